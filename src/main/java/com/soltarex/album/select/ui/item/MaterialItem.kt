package com.soltarex.album.select.ui.item

import com.soltarex.album.api.data.Item
import config3.TabType

/**
 * 素材媒体项
 *
 * 继承 Item，实现 TabType 接口
 */
class MaterialItem : Item(), TabType {

    /** Whether this picker item is a live photo (its live switch toggles enabled). */
    @JvmField var isLivePhoto = false

    // TabType 接口实现

    override fun getType(): String = TYPE


    companion object {

        /**
         * Must match a registered factory type, or the adapter's view type lookup fails.
         */
        const val TYPE = "material"
    }
}
