/*
 * Wraps an XavPlayerView inflated from a layout inside a FrameLayout and passes play, seek,
 * duration and playing-state calls to its player, each falling back to a no-op or a default when
 * the view or player is missing. On every attach to a window, it installs a PlaybackEventForwarder
 * built with this view as the player listener, plus a DeviceUtils preview-detection listener.
 * Losing window focus pauses playback, and regaining focus does not resume it. playBackListener is
 * only stored here, either through the field or through setPlayBackListener.
 */
package com.soltarex.album.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soltarex.album.R
import com.lorvodex.library.videoedit.XavPlayerView
import app.device.DeviceUtils
import log.Logger2

class CapaLocalVideoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    @JvmField var xavPlayerView: XavPlayerView?
    @JvmField var attached = false
    @JvmField var playBackListener: PlayBackListener? = null

    /**
     * False when either the player view or its player is absent.
     */
    val isPlaying: Boolean
        get() = xavPlayerView?.player?.isPlaying() ?: false

    /**
     * xavPlayerView stays null if the layout lacks the surface view, and every player call below then
     * does nothing.
     */
    init {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.capa_local_video_player, this) as FrameLayout?
        xavPlayerView = inflate?.findViewById(R.id.video_preview_surfaceview)
    }

    fun playFromPosition(ms: Long) {
        Logger2.debug(TAG, "playFromPosition called, position is $ms")
        xavPlayerView?.player?.play(ms)
    }

    fun seekTo(position: Long) {
        Logger2.debug(TAG, "seek called, position is $position")
        xavPlayerView?.player?.seek(position)
    }

    fun getVideoDuration(): Long {
        // Returns 0 when the player view is absent.
        return xavPlayerView?.duration ?: 0
    }

    override fun onAttachedToWindow() {
        Logger2.debug(TAG, "onAttachedToWindow called")
        // attached is set back to false on every attach, before the superclass runs.
        attached = false
        super.onAttachedToWindow()
        // A new forwarder wrapping this view replaces the player listener each time the view is
        // attached.
        xavPlayerView?.setListener(PlaybackEventForwarder(this))
        xavPlayerView?.setPreviewDetectionListener(DeviceUtils())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.debug(TAG, "onDetachedFromWindow called")
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            Logger2.debug(TAG, "onWindowFocusChanged hasWindowFocus is false")
            Logger2.debug(TAG, "onWindowFocusChanged xavPlayer?.pause()")
            // Only loss of focus is handled; the player stays paused until something else calls
            // play.
            xavPlayerView?.player?.pause()
        }
    }

    fun setPlayBackListener(playBackListener: PlayBackListener?) {
        Logger2.debug(TAG, "setPlayBackListener called")
        this.playBackListener = playBackListener
    }

    companion object {

        private const val TAG = "CapaLocalVideoPlayView"
    }

    interface PlayBackListener {

        fun onPlayStart()

        fun onPlayPause()

        fun onPlayComplete()

        fun onPlayProgress(position: Long)
    }

    fun setPosition(pos: Int) {
        // Only logs the value; nothing is stored.
        Logger2.debug(TAG, "init set pos $pos")
    }
}
