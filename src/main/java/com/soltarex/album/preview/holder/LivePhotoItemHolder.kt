/*
 * Backs one live-photo page of a RecyclerView preview, holding the bound item, its play view, the
 * live tag and the mute icon, all assigned from outside. When the preview opens,
 * onPreviewTransition hands the item, the play view and its cover image to a scale-in transition.
 * adjustMuteIconLocation2 works out a bottom margin for the mute icon from the video's letterbox
 * band and the bottom bar height, and applies it either at once or by animation. updateLiveToggle
 * switches the tag between its live and closed looks and shows the mute icon only when it is
 * enabled and live. onDestroy tears down the subscriptions, pending callbacks and the player.
 */
package com.soltarex.album.preview.holder

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.HolderRunnable
import app.callback.SwitchFunction0
import skin.res.SkinResources
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.live.view.LivePhotoPlayView
import com.soltarex.album.preview.view.CoordinateInfo
import com.soltarex.album.preview.view.MaterialPreviewActivity
import com.soltarex.album.preview.view.PreviewAnimationCallback
import com.soltarex.album.preview.view.SmartTouchLayout
import app.device.MediaHelper
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.max
import log.Logger2
import app.album.repo.DispatchFunction
import material.select.SelectState
import viewutils.showIf
import transition.PreviewTransitions
import app.imagecache.BitmapLruCache
import util.DimensionUtils

internal class LivePhotoItemHolder(view: View) : RecyclerView.ViewHolder(view), PreviewAnimationCallback {

    companion object {

        private const val TAG = "LivePhotoItemHolder"

        const val DEFAULT_INDEX = -1
    }

    var item: Item? = null
    val rootView: View = view
    /**
     * Starts at -1, the same value as DEFAULT_INDEX.
     */
    var index = -1
    var mediaId = ""
    var playView: LivePhotoPlayView? = null
    var liveTagText: TextView? = null
    var muteIconView: ImageView? = null

    // 为 true 时才显示并调整静音按钮
    var enabled = false

    var autoPlay = true

    var hideRunnable: HolderRunnable? = null

    /**
     * Both containers are cleared rather than disposed in onDestroy, so RxJava lets them take new
     * disposables afterwards.
     */
    val primaryScheduler = CompositeDisposable()

    val secondaryScheduler = CompositeDisposable()

    override fun onPreviewTransition(
        activity: MaterialPreviewActivity,
        info: CoordinateInfo,
        cache: BitmapLruCache?,
        scale: Float,
        scaleMode: SmartTouchLayout.ScaleMode,
    ) {

        Logger2.debug(
            TAG,
            "scaleToOpen() called with: activity = $activity, coordinateInfo = $info, " +
                "cache = $cache, scale = $scale, scaleMode = $scaleMode",
        )

        // Returns without animating if the holder has no item or play view bound yet.
        val currentItem = item ?: return
        val currentPlayView = playView ?: return
        val coverView = currentPlayView.findViewById<ImageView>(R.id.coverView)

        PreviewTransitions.animateScaleIn(
            activity,
            currentPlayView,
            info,
            cache,
            scale,
            currentItem,
            SwitchFunction0(coverView, 0),
            DispatchFunction(coverView, 2),
        )
    }

    internal fun onDestroy() {
        Logger2.debug(TAG, "LivePhotoItemHolder: onDestroy execute $this")
        primaryScheduler.clear()
        secondaryScheduler.clear()

        val currentPlayView = playView
        if (currentPlayView != null) {
            currentPlayView.removeCallbacks(hideRunnable)
            // 释放 LivePhoto 播放器相关资源
            Logger2.info("LivePhotoPlayView", "onDestroy called")
            // The listener is detached before release, so no player events reach the old listener
            // while the player is torn down.
            currentPlayView.player?.setListener(null)
            currentPlayView.removeCallbacks(currentPlayView.pendingRunnable)
            // runCatching swallows any exception from release so destruction still finishes; if
            // release throws, the player and data source references are not cleared.
            runCatching {
                currentPlayView.player?.release()
                currentPlayView.player = null
                if (currentPlayView.mDataSource != null) {
                    currentPlayView.mDataSource = null
                }
            }
        }
    }

    fun adjustMuteIconLocation2(animation: Boolean) {
        // 未启用或者静音按钮是隐藏的情况下，不处理
        if (!enabled) {
            return
        }

        // Returns only when the icon exists and is not visible; a null icon falls through, and the
        // safe calls below then change nothing.
        if (muteIconView != null && muteIconView?.visibility != View.VISIBLE) {
            return
        }

        // 获取视频宽高
        val videoWidth = item?.width ?: 0
        val videoHeight = item?.height ?: 0

        // 获取视频展示的宽度和高度
        val viewWidth = playView!!.measuredWidth
        // Throws if playView has not been set.
        val viewHeight = playView!!.measuredHeight

        Logger2.debug(
            TAG,
            "adjustMuteIconLocation() width is $videoWidth, height is $videoHeight," +
                " viewWidth is $viewWidth,  viewHeight is $viewHeight",
        )
        // 视频出现黑边的时候，计算视频缩放的距离
        val cover = ((viewHeight - videoHeight.toFloat() / videoWidth * viewWidth) / 2).toInt()
        val coverHeight = cover + DimensionUtils.applyDimension(
            1,
            16f,
        ).toInt()

        // 获取 bottomBar 的实际高度
        val bottomBarHeight =
            if (SelectState.callback?.items.isNullOrEmpty()) {
                DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f).toInt() +
                    DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f).toInt()
            } else {
                DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148f).toInt() +
                    DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f).toInt()
            }
        // 获取最终的高度
        val finalHeight = max(coverHeight, bottomBarHeight)

        val layoutParams = muteIconView?.layoutParams
        // Gravity and margins are only set through FrameLayout params; any other type gives null.
        val frameLayoutParams = if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams
        } else {
            null
        }

        frameLayoutParams?.gravity = Gravity.END or Gravity.BOTTOM
        // -1 marks missing params, so the animated branch is skipped for them.
        val lastBottomHeight = frameLayoutParams?.bottomMargin ?: -1

        // Animates over 300 ms from the current bottom margin to the new one.
        if (animation && lastBottomHeight != -1) {
            // 从原来的底部边距动画过渡到新的边距
            val animator = ValueAnimator.ofInt(lastBottomHeight, finalHeight)
            animator.duration = 300
            // Each frame writes the value into the same params object and reassigns it so the icon
            // lays out again.
            animator.addUpdateListener(MarginUpdateListener(frameLayoutParams, this))
            animator.start()
        } else {
            // 更新位置
            frameLayoutParams?.bottomMargin = finalHeight
            muteIconView?.layoutParams = frameLayoutParams
        }
    }

    fun updateLiveToggle(liveTagView: TextView, isLive: Boolean) {
        val context = liveTagView.context
        if (isLive) {
            // Live shows the logo text with the live icon; otherwise the close text with the
            // closed-tag icon, both icons drawn at the start edge.
            liveTagView.text = context.getString(R.string.live_photo_logo)
            liveTagView.setCompoundDrawablesWithIntrinsicBounds(
                SkinResources.getDrawable(R.drawable.capa_album_live_photo_48), null, null, null,
            )
        } else {
            liveTagView.text = context.getString(R.string.capa_close)
            liveTagView.setCompoundDrawablesWithIntrinsicBounds(
                SkinResources.getDrawable(R.drawable.capa_live_photo_tag_close),
                null, null, null,
            )
        }
        muteIconView?.apply {
            // The mute icon is shown only if the holder is enabled and the photo is live.
            showIf(enabled && isLive)
        }
    }

    private class MarginUpdateListener(
        private val frameLayoutParams: FrameLayout.LayoutParams?,
        private val holder: LivePhotoItemHolder,
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The value is an Int because the animator was built with ofInt.
            val bottomHeight = animation.animatedValue as Int
            frameLayoutParams?.bottomMargin = bottomHeight
            holder.muteIconView?.layoutParams = frameLayoutParams
        }
    }
}
