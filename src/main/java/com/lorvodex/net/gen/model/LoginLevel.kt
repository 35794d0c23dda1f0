/*
 * Value holder for one login level entry; every field is optional and defaults to null.
 */
package com.lorvodex.net.gen.model

data class LoginLevel(
    val desc: String? = null,
    val icon: String? = null,
    val image: String? = null,
    val imageLink: String? = null,
    val levelName: String? = null,
    val link: String? = null,
    val number: Int? = null,
    val title: String? = null
)
