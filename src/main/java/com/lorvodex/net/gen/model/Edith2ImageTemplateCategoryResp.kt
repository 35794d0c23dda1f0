/*
 * Category list response with an optional category array and a numeric count.
 */
package com.lorvodex.net.gen.model

data class Edith2ImageTemplateCategoryResp(
    val imageTemplateCategories: Array<Edith2ImageTemplateCategory>? = null,
    val count: java.math.BigDecimal? = null
)
