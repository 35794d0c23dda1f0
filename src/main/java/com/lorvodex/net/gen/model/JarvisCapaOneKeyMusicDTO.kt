/*
 * Describes one music track with nine optional fields, among them the Int fields startTime,
 * endTime and duration and a Boolean isHighlight, all defaulting to null.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaOneKeyMusicDTO(
    val id: String? = null,
    val url: String? = null,
    val md5: String? = null,
    val name: String? = null,
    val startTime: Int? = null,
    val endTime: Int? = null,
    val duration: Int? = null,
    val img: String? = null,
    val isHighlight: Boolean? = null
)
