/*
 * Only attentionRelation has a default, so callers must pass all four string fields, even when
 * they are null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistUserInfo (

    val userId: String?,

    val userImage: String?,

    val nickname: String?,

    val useButton: String?,

    val attentionRelation: Int? = null

)
