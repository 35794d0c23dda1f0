/*
 * Both fields are nullable yet have no defaults, so callers must pass each one explicitly.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaLicense(
    val url: String?,
    val md5: String?
)
