/*
 * Immutable holder for one level entry; every property is nullable and defaults to null.
 */
package com.lorvodex.net.gen.model

data class Edith2Level(
    val desc: String? = null,
    val icon: String? = null,
    val image: String? = null,
    val imageLink: String? = null,
    val levelName: String? = null,
    val link: String? = null,
    val number: Int? = null,
    val title: String? = null
)
