/*
 * Response that wraps a single optional image template info object.
 */
package com.lorvodex.net.gen.model

data class Edith2ImageTemplateByIdResp(
    val imageTemplateItemDto: Edith2ImageTemplateInfo? = null
)
