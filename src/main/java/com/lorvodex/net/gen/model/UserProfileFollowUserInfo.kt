/*
 * Holds one user profile record with an optional nested live entry. Every field defaults to null.
 */
package com.lorvodex.net.gen.model

@Suppress("unused", "ClassName")
data class UserProfileFollowUserInfo(
    val userid: String? = null,
    val nickname: String? = null,
    val desc: String? = null,
    val images: String? = null,
    val fstatus: String? = null,
    val redOfficialVerifyType: Int? = null,
    val fans: Int? = null,
    val likes: Int? = null,
    val ndiscovery: Int? = null,
    val live: UserProfileUserLiveInfo? = null
)
