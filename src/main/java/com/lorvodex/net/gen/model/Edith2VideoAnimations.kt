/*
 * Wraps an optional array of per-category animation groups.
 */
package com.lorvodex.net.gen.model

data class Edith2VideoAnimations(
        val videoAnimationOfCategory: Array<Edith2VideoAnimationModel>? = null
)
