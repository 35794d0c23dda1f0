/*
 * Optional live-tab corner settings; remarkId uses BigDecimal for arbitrary numeric precision.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaCapaBusinessConfigLiveTabConfig(val showCorner: Boolean ? = null, val cornerRemark: String ? = null, val remarkId: BigDecimal ? = null)
