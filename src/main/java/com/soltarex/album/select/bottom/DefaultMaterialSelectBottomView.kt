/*
 * Bottom bar for the material selection page. It enables the go-next button only once the
 * selection reaches the configured minimum, and labels the button by album source with the
 * selected count. On confirmation it returns the items as the activity result, posts their URIs on
 * the event bus, then finishes the activity. Until setConfig2 runs, pageCfg is null and
 * minSelectCount is 0, so the button stays enabled with the default label.
 */
package com.soltarex.album.select.bottom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import bus.EventBus
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.api.data.MaterialSelectPageCfg
import com.soltarex.album.api.ui.NoSlotBottomGoNextView
import com.lorvodex.utils.core.ResourceUtils
import app.event.DefaultImageResultEvent
import skin.res.SkinResources
import java.util.ArrayList
import java.util.LinkedList

/**
 * 默认的底部预览视图
 */
class DefaultMaterialSelectBottomView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyle: Int = 0) :
    NoSlotBottomGoNextView(context, attr, defStyle) {

    /**
     * The cast throws ClassCastException at construction if the view is inflated with a context
     * that is not an AppCompatActivity.
     */
    private val activity = context as AppCompatActivity
    private var pageCfg: MaterialSelectPageCfg? = null
    private var minSelectCount = 0



    override fun hasSelectableItems(list: LinkedList<Item>): Boolean {
        setGoNextEnabled(list.size >= minSelectCount)
        val goNextText = when (pageCfg?.albumSource) {
            "chat_album" -> SkinResources.getString(R.string.capa_edit_go_next_chat)
            "xybridge" -> {
                ResourceUtils.getString(com.soltarex.album.R.string.capa_edit_go_next_upload)
            }

            else -> {
                SkinResources.getString(R.string.capa_edit_go_next)

            }
        }
        // The chosen string is used as a format pattern with the selected count as its only
        // argument, so each variant must accept one integer.
        setGoNextText(String.format(goNextText, list.size))
        return updateSelectedItems(list)
    }


    override fun setConfig2(cfg: MaterialSelectPageCfg) {
        config = cfg

        pageCfg = cfg
        minSelectCount = cfg.minSelectCount

        // 设置抬头提示的 View
        val tips = "可选${cfg.maxSelectCount}张图片"
        selectTipsView?.let {
            it.text = tips
        }
    }


    override fun onSelectionConfirmed(list: LinkedList<Item>) {
        // activity的结果返回
        val intent = Intent()
        intent.putParcelableArrayListExtra("album_select_result", ArrayList(list))
        // The result must be set before finish() for the caller to receive the list.
        activity.setResult(Activity.RESULT_OK, intent)
        // 没有 contentUri 时使用本地文件路径
        val uris = list.map { item ->
            val uri = item.getFileCompat().contentUri
            if (uri.isEmpty()) {
                "file://${item.path}"
            } else {
                uri
            }
        }
        // 发送选择结果事件
        EventBus.post(DefaultImageResultEvent(ArrayList(uris)))
        activity.finish()

    }

    override fun getRecyclerViewBottomPadding(): Int {
        return 200
    }



}
