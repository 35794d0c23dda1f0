/*
 * Holds a user's profile and usage data; most values, counts included, are nullable strings, while
 * attentionRelation and ideaCreatorTypes hold integers and the image template figures nest in
 * their own type.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaIdeaUserInfo(
    val wallet: String? = null,
    val creations: String? = null,
    val useCount: String? = null,
    val imageTemplateUserInfo: JarvisCapaIdeaUserInfoImageTemplateUserInfo? = null,
    val totalCreations: String? = null,
    val totalUseCount: String? = null,
    val nickname: String? = null,
    val imageB: String? = null,
    val imageS: String? = null,
    val levelImg: String? = null,
    val levelId: String? = null,
    val ruleDescriptionUrl: String? = null,
    val attentionRelation: Int? = null,
    val resume: String? = null,
    val ideaCreatorTypes: Array<Int?>? = null
)
