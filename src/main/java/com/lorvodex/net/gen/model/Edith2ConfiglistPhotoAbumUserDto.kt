/*
 * Holds four nullable String fields, userId, userImage, nickname and useButton, each null by
 * default.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistPhotoAbumUserDto(
    val userId: String? = null,
    val userImage: String? = null,
    val nickname: String? = null,
    val useButton: String? = null
)
