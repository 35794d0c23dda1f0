/*
 * Holds one location entry, including BigDecimal coordinates and a nested JarvisTopicInfo; every
 * field is nullable with a null default, so partial payloads still construct.
 */
package com.lorvodex.net.gen.model

data class JarvisLocationDescInfo(
    val locationId: String? = null,
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val link: String? = null,
    val followed: Boolean? = null,
    val latitude: java.math.BigDecimal? = null,
    val longitude: java.math.BigDecimal? = null,
    val poiType: java.math.BigDecimal? = null,
    val canScore: Boolean? = null,
    val topic: JarvisTopicInfo? = null,
    val uiType: String? = null
)
