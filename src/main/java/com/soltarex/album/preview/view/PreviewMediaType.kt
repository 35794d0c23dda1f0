/*
 * Enum of the possible classifications for one media file. Each constant carries a mutable
 * optional toast message, which showToast displays only when it is set and non-empty.
 */
package com.soltarex.album.preview.view

import app.toast.ToastHelper

/**
 * desc : 单个媒体文件类型
 */
enum class PreviewMediaType(
    var toastMsg : String? = null
) {
    // 图片，正常张数
    IMAGE_MEDIA_NORMAL,

    // 视频，正常张数
    VIDEO_MEDIA_NORMAL,

    // 视频，张数过少
    VIDEO_MEDIA_TOO_LESS,

    // 视频，张数过多
    VIDEO_MEDIA_TOO_MORE,

    // 不是图片也不是视频
    MEDIA_NOT_VALID;

    // 正常的媒体
    val isNormalMedia: Boolean
        get() {
            return this == IMAGE_MEDIA_NORMAL || this == VIDEO_MEDIA_NORMAL
        }

    fun showToast() {
        if (!toastMsg.isNullOrEmpty()) {
            // toastMsg is a var on a single enum constant, so a message set once stays for every
            // later showToast call on that constant.
            ToastHelper.showText(toastMsg!!)
        }
    }

    companion object
}
