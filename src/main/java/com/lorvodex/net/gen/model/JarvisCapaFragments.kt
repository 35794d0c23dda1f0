/*
 * Plain holder for five optional values, all defaulting to null.
 */
package com.lorvodex.net.gen.model

public data class JarvisCapaFragments(
    public val duration: Double? = null,
    public val scale: String? = null,
    public val tipMsg: String? = null,
    public val metaHeight: Int? = null,
    public val metaWidth: Int? = null
)
