/*
 * Describes one file entry with six optional fields, each of which defaults to null when omitted.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaOneKeyFileDTO(
    val fileId: String? = null,
    val index: Int? = null,
    val startTime: Int? = null,
    val endTime: Int? = null,
    val type: Int? = null,
    val isHighlight: Boolean? = null
)
