/*
 * Holds one product review entry, and every field defaults to null. Equality compares ratingIcons
 * by array reference, not by its contents.
 */
package com.lorvodex.net.gen.model

@Suppress("unused", "ClassName")
data class NoteProductReview(
    val title: String? = null,
    val itemId: String? = null,
    val mainItemId: String? = null,
    val packageId: String? = null,
    val image: String? = null,
    val rating: Int? = null,
    val ratingDesc: String? = null,
    val ratingIcons: Array<String>? = null,
    val selectedDesc: String? = null,
    val link: String? = null
)
