package com.lorvodex.net.gen.model

/** 
 * 话题配置信息
 *
 * @param id topicId
 * @param link 话题跳转链接
 * @param name 话题
 * @param pageId 话题页id
 */
data class JarvisCapaPhotoAlbumTopic(

    val id: String? = null,

    val link: String? = null,

    val name: String? = null,

    val pageId: String? = null

)
