/*
 * Wraps an optional array of transition category entries, null when not passed.
 */
package com.lorvodex.net.gen.model

data class Edith2TransitionCategoryInfoRes(
        val transitionCategoryInfoList: Array<Edith2TransitionCategoryInfo>? = null
)
