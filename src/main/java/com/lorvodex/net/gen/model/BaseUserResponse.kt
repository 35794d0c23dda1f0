/*
 * Holds a user record of nullable strings, booleans and one Int field, redOfficialVerifyType.
 * Every field defaults to null, so callers can build it with any subset of named arguments.
 */
package com.lorvodex.net.gen.model

data class BaseUserResponse (

    val id: String? = null,

    val name: String? = null,

    val desc: String? = null,

    val image: String? = null,

    val imageSizeLarge: String? = null,

    val followed: Boolean? = null,

    val redOfficialVerified: Boolean? = null,

    val redOfficialVerifyType: Int? = null,

    val showRedOfficialVerifyIcon: Boolean? = null,

    val groupId: String? = null,

    val redId: String? = null,

    val userid: String? = null,

    val nickname: String? = null,

    val images: String? = null
)
