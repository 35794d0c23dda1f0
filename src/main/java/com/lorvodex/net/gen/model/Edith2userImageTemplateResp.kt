/*
 * Pairs an optional hasNext Boolean with an optional image-template array; the generated equals
 * compares that array by reference, not by its contents.
 */
package com.lorvodex.net.gen.model

data class Edith2userImageTemplateResp(val hasNext: Boolean? = null, val imageTemplates:
        Array<Edith2ImageTemplateInfo>? = null)
