/*
 * Holds one sideslip image: its URL and its user, both nullable.
 */
package com.lorvodex.net.gen.model

data class JarvisImageTemplateSlieSlipImage(
    val imageUrl: String? = null,
    val user: Jarvisuser? = null
)
