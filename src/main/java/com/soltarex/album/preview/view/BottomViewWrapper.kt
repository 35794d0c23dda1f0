/*
 * Wraps a view so its layout-param height and width can be read and written through trueHeight and
 * trueWidth accessors, which @Keep shields from renaming so they can still be found by name. Each
 * setter requests a new layout so the change shows. The getters return the layout parameter rather
 * than the measured size, so they can return negative constants such as MATCH_PARENT.
 */
package com.soltarex.album.preview.view

import android.view.View
import androidx.annotation.Keep

@Keep
internal class BottomViewWrapper(private val mTarget: View) {

    // 获取实际的高度
    fun getTrueHeight(): Int {
        return mTarget.layoutParams.height
    }
    // 设置实际的高度
    fun setTrueHeight(height: Int) {
        mTarget.layoutParams.height = height
        mTarget.requestLayout()
    }
    // 获取实际的宽度
    fun getTrueWidth(): Int {
        return mTarget.layoutParams.width
    }
    // 设置实际的宽度
    fun setTrueWidth(width: Int) {
        mTarget.layoutParams.width = width
        mTarget.requestLayout()
    }
}
