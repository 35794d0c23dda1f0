/*
 * Inflates the bottom bar layout and wires its two buttons. The view-original button only logs
 * when clicked. The download button logs, then passes currentImageUrl to onDownloadClickListener,
 * doing nothing if either of them is null. The URL and the listener can be set either through the
 * public fields or through the setters, which write the same fields. The button lookups use safe
 * calls, so a layout missing either button id leaves that button unwired instead of failing.
 */
package com.soltarex.album.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.soltarex.album.R
import com.lorvodex.ui.roudview.RoundLinearLayout
import log.Logger2

/**
 * Chat图片预览页面底部操作条，提供查看原图和下载图片的按钮
 */
class ChatImagePreviewBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ChatImagePreviewBottomBar"
    }

    // 当前图片URL
    @JvmField var currentImageUrl: String? = null

    // 下载按钮点击监听器
    @JvmField var onDownloadClickListener: ((String) -> Unit)? = null

    init {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.chat_image_preview_bottom_bar, this, true)

        // 初始化视图
        val viewOriginalImageBtn = findViewById<RoundLinearLayout>(R.id.viewOriginalImageBtn)
        val viewOriginalImageText = findViewById<TextView>(R.id.viewOriginalImageText)
        val downloadImageBtn = findViewById<RoundLinearLayout>(R.id.downloadImageBtn)

        // 查看原图按钮点击事件
        viewOriginalImageBtn?.setOnClickListener {
            Logger2.debug(TAG, "查看原图按钮点击")
            // TODO: 实现查看原图功能
        }

        // 下载按钮点击事件
        downloadImageBtn?.setOnClickListener {
            Logger2.debug(TAG, "下载按钮点击")
            // Clicks while no URL is set are ignored.
            currentImageUrl?.let { url ->
                onDownloadClickListener?.invoke(url)
            }
        }
    }

    /**
     * 设置当前图片URL
     */
    fun setCurrentImageUrl(url: String?) {
        currentImageUrl = url
        Logger2.debug(TAG, "设置当前图片URL: $url")
    }

    /**
     * 设置下载按钮点击监听器
     */
    fun setOnDownloadClickListener(listener: ((String) -> Unit)?) {
        onDownloadClickListener = listener
    }
}
