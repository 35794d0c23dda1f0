/*
 * Pairs a url string with an image string; both may be absent.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaVideoInfoConfig(
    val url: String? = null,
    val image: String? = null,
)
