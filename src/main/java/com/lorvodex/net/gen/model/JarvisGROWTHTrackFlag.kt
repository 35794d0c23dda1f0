package com.lorvodex.net.gen.model

/**
 * @param flag 		标记
 */
public data class JarvisGROWTHTrackFlag(
    public val flag: String? = null
)
