package com.lorvodex.net.gen.model

/** JarvisPageLableCategory */
data class JarvisPageLableCategory (
    val name: String?,
    val type: String?,
    val suggested: Boolean? = null,
    val searchPlaceholder: String? = null
)
