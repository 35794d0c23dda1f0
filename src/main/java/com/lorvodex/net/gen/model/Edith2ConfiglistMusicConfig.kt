/*
 * Four required non-null strings; none has a default, so all four must be passed.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistMusicConfig(
    val cdColor: String,
    val singer: String,
    val performer: String,
    val cdIcon: String
) {
}
