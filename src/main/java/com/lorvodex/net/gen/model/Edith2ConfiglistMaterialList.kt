/*
 * Both properties are non-null with no defaults, so each must be given when constructing.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistMaterialList(
    val materialId: String,
    val materialJsonInfos: String
) {
}
