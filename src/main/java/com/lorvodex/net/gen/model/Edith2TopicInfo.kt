/*
 * Holds a topic's optional id, link, name and pageId strings.
 */
package com.lorvodex.net.gen.model

public data class Edith2TopicInfo(
	 public val id : String? = null,
	 public val link : String? = null,
	 public val name : String? = null,
	 public val pageId : String? = null
)
