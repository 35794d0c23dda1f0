/*
 * Pairs two optional string counts, creations and useCount, nested inside JarvisCapaIdeaUserInfo.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaIdeaUserInfoImageTemplateUserInfo(
    val creations: String? = null,
    val useCount: String? = null
)
