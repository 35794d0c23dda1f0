/*
 * Two optional strings, both defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2CapaTabDto(
    val tab: String? = null,
    val text: String? = null,
)
