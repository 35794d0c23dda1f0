/*
 * Describes a font by four required values plus an optional play start time and duration.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaEffectFont(
    val id: BigDecimal,
    val name: String,
    val sourcePackageUrl: String,
    val sourcePackageMd5: String,
    val playStartTime: BigDecimal? = null,
    val playDuration: BigDecimal? = null
)
