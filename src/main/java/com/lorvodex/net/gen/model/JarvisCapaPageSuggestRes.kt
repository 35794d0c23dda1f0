/*
 * Holds four optional result arrays. equals and hashCode treat each array by reference, not by
 * content.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaPageSuggestRes(
    val users: Array<JarvisCapaUserInfo>? = null,
    val locations: Array<JarvisCapaLocationInfo>? = null,
    val goods: Array<JarvisCapaGoodInfo>? = null,
    val liveLessons: Array<JarvisLiveProductInfo>? = null
)
