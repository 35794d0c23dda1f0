/*
 * Eight nullable fields, all null by default, mixing Double, String, Int, Boolean and Int-array
 * values.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistFragments(
    val duration: Double? = null,
    val scale: String? = null,
    val tipMsg: String? = null,
    val metaHeight: Int? = null,
    val metaWidth: Int? = null,
    val threeDimensionalPhoto: Boolean? = null,
    val abilities: Array<Int>? = null,
    val extraCvJson: String? = null
)
