/*
 * Pairs a nullable `title` with a nullable `id`, both defaulting to null, so
 * `Edith2ConfiglistNewTitles()` is valid.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistNewTitles(
    val title: String? = null,
    val id: String? = null
) {
}
