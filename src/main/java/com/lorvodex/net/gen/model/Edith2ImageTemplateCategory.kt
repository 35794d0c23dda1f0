/*
 * Image template category with an optional numeric id and weight and a name.
 */
package com.lorvodex.net.gen.model

data class Edith2ImageTemplateCategory(
    val id: java.math.BigDecimal? = null,
    val name: String? = null,
    val weight: java.math.BigDecimal? = null
)
