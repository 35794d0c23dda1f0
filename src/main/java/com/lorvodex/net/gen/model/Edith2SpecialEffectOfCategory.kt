package com.lorvodex.net.gen.model

/**
 * 特效分类响应
 * @property specialEffectOfCategory 特效分类列表
 */
data class Edith2SpecialEffectOfCategory(
    val specialEffectOfCategory: Array<Edith2SpecialEffectCategory>? = null
)
