/*
 * Holds four optional strings that are read from and written to a JSON object.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaMusicConfig(
    val cdColor: String?,
    val singer: String?,
    val performer: String?,
    val cdIcon: String?
)
