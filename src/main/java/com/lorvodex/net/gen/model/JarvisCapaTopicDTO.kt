/*
 * Topic reference with id, name, link and page id, all null by default.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaTopicDTO(
    val id: String?=null,
    val name: String?=null,
    val link: String?=null,
    val pageId: String?=null,
)
