package com.meltezo.bitmap_utils.prefetch

import com.meltezo.bitmap_utils.callbck.PrefetchToDiskCallback

/**
 * 预拉取请求
 */
internal class PrefetchRequest(
    /**
     * 请求的url
     */
    val imgUrl: String,

    /**
     * 请求的类型
     */
    val imgType: String?,

    /**
     * 业务场景
     */
    val bizScene: String?,

    /**
     * 回调
     */
    val callback: PrefetchToDiskCallback,
)
