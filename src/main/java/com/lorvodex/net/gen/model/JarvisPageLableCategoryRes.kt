package com.lorvodex.net.gen.model

/** JarvisPageLableCategoryRes */
data class JarvisPageLableCategoryRes (
    val categories: Array<JarvisPageLableCategory>? = null
)
