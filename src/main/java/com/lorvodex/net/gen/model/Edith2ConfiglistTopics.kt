/*
 * Holds one topic entry as four optional strings, each defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistTopics (

    val id: String? = null,

    val link: String? = null,

    val name: String? = null,

    val pageId: String? = null

)
