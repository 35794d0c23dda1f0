/*
 * Holds three optional strings, gender, sourceUrl and sourceUrlMd5, each null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistSourceGenderMaps (
    val gender: String? = null,
    val sourceUrl: String? = null,
    val sourceUrlMd5: String? = null
)
