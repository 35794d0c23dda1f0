package com.lorvodex.net.gen.model

/** 
 * 作者信息对象
 *
 * @param userId userId
 * @param userImage user微信二维码或头像，非必须字段
 * @param nickname 昵称
 * @param useButton 按钮文案
 */
data class JarvisCapaPhotoAlbumUserInfo(

    val userId: String? = null,

    val userImage: String? = null,

    val nickname: String? = null,

    val useButton: String? = null

)
