/*
 * Picker list item of type "capture", which the adapter maps to the factory registered under that
 * type.
 */
package com.soltarex.album.select.ui.item

import com.soltarex.album.api.data.Item
import config3.TabType

class CaptureItem : Item(), TabType {

    override fun getType(): String = TYPE

    companion object {
        const val TYPE = "capture"
    }
}
