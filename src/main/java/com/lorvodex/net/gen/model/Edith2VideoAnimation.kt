/*
 * Describes one video animation entry with a numeric id and weight, a name, icon and resource
 * URLs, and the resource's MD5. Every property is optional and null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2VideoAnimation(
    /**
     * * 视频动画id
     */
    val id: Int? = null,
    /**
     * * 视频动画名
     */
    val name: String? = null,
    /**
     * * 视频动画权重
     */
    val weight: Int? = null,
    /**
     * * 视频动画图标url
     */
    val iconUrl: String? = null,
    /**
     * * 视频动画资源文件url
     */
    val resourceUrl: String? = null,
    /**
     * * 视频动画资源md5值
     */
    val resourceMd5: String? = null
)
