/*
 * Topic record; id, name and pageId are required, link defaults to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistTopic(val id: String?, val name: String?, val pageId: String?, val link : String? = null)
