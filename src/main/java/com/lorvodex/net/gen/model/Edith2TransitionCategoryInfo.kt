/*
 * Holds a transition category's optional name, numeric id and array of transitions.
 */
package com.lorvodex.net.gen.model

public data class Edith2TransitionCategoryInfo(
	 public val name : String? = null,
	 public val categoryId : Int? = null,
	 public val transitionInfoList : Array<Edith2ConfiglistTransition>? = null
)
