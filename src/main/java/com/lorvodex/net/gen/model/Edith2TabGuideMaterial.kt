/*
 * Plain value holder for a guide item's five optional text fields, all null by default.
 */
package com.lorvodex.net.gen.model

public data class Edith2TabGuideMaterial(
	 public val link : String? = null,
	 public val title : String? = null,
	 public val subTitle : String? = null,
	 public val text : String? = null,
	 public val icon : String? = null
)
