/*
 * Draw package entry with an optional type, id, name, download url and md5.
 */
package com.lorvodex.net.gen.model

data class Edith2DrawPackage(
    val drawType: Int? = null,
    val url: String? = null,
    val md5: String? = null,
    val id: Int? = null,
    val name: String? = null
)
