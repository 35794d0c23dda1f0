/*
 * Holds an optional Double time and Int beat, both null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2LgsqBeatsModel(
    val time: Double? = null,
    val beat: Int? = null
)
