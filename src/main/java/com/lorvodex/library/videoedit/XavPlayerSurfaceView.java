/*
 * Shows player output inside a FrameLayout by hosting a child SurfaceView whose size is fitted to
 * a requested aspect ratio. Attaching to a window opens a native output window through
 * XavWindowProcess, then borrows an XavAVPlayer from the pool and hands it the listeners and this
 * view. Detaching pauses the player, remembers its timeline position, closes the native window and
 * returns the player to the pool. The SurfaceHolder callback passes surface changes and
 * destruction to the native window and seeks back to the remembered position on each surface
 * change. nativeWindow is nonzero only between attach and detach, and the callbacks skip native
 * calls when it is zero.
 */
package com.lorvodex.library.videoedit;

import pool.XavAVPlayerPoolUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;
import com.lorvodex.library.videoedit.callback.IXavPreviewDetectionListener;

import log.Logger2;

/**
 * 显示画面的View
 */
public class XavPlayerSurfaceView extends FrameLayout {
    /**
     * Child that supplies the drawing surface; it is created in initView and sized by
     * applyAspectRatio.
     */
    public SurfaceView surfaceView;
    /**
     * Handle returned by createOutputWindow; 0 means no native window is open, and the surface
     * callbacks check this before calling into native code.
     */
    public long nativeWindow = 0;

    public XavWindowProcess windowProcess = null;

    /**
     * Desired width-to-height ratio of the picture; any value that is not positive makes the
     * surface fill the view.
     */
    public float aspectRatio = 0;
    /**
     * Timeline position captured on detach and sought to on each surfaceChanged; it stays 0 until
     * the first detach.
     */
    public long savedPosition = 0;
    public IXavPlaybackListener playbackListener;
    public IXavPreviewDetectionListener previewDetectionListener;
    public final boolean ready = true;
    /**
     * Only 0 or 1 are stored; the mode is passed to the native window on attach and with each
     * surface change.
     */
    public int colorSpaceMode = 0;

    public final int windowType = 1;
    public XavAVPlayer player = null;

    public XavPlayerSurfaceView(Context context) {
        super(context);
        initView();
    }

    public XavPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public XavPlayerSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Letterboxes the SurfaceView: the side that would overflow is shortened so the child keeps
     * aspectRatio, and the child is centered. For a 1080x1920 view and ratio 16/9 (about 1.778),
     * viewRatio is 0.5625, so the width stays 1080 and the height becomes (int)(1080 / 1.778) =
     * 607. For a 1920x1080 view and ratio 1.0, viewRatio 1.778 is larger, so the child becomes
     * 1080x1080. Nothing happens until the view has a nonzero size.
     */
    public final void applyAspectRatio() {
        if (surfaceView != null && !(this.aspectRatio <= 0)) {
            int w = getWidth();
            int h = getHeight();
            if (w > 0 && h > 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
                float viewRatio = w * 1.0f / h;
                int innerW, innerH;
                if (viewRatio > this.aspectRatio) {
                    innerW = (int) (h * this.aspectRatio);
                    innerH = h;
                } else {
                    innerW = w;
                    innerH = (int) (w / this.aspectRatio);
                }
                layoutParams.width = innerW;
                layoutParams.height = innerH;
                layoutParams.gravity = Gravity.CENTER;
                surfaceView.setLayoutParams(layoutParams);
            }

        }

    }

    /**
     * Any value other than 0 or 1 falls back to 0. The new mode reaches the native window only on
     * the next attach or surfaceChanged. The log prints the requested value, not the stored one.
     */
    public void setColorSpaceWindowMode(int colorSpaceMode) {
        if (colorSpaceMode == 0 ||
                colorSpaceMode == 1) {
            this.colorSpaceMode = colorSpaceMode;
        } else {
            this.colorSpaceMode = 0;
        }
        Logger2.debug("XavPlayerSurfaceView", "setColorSpaceWindowMode: setColorSpaceWindowMode: " + colorSpaceMode);
    }

    /**
     * Returns 0 until a player has been taken from the pool on attach.
     */
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    /**
     * Borrows a player and binds it to this view. Listeners are copied at this moment, so
     * setListener and setPreviewDetectionListener reach a player only if they are called before
     * attach or before the player is recreated.
     */
    public final void createPlayer() {
        player = XavAVPlayerPoolUtil.Holder.INSTANCE.getFromPool(16);
        player.setPlaybackListener(playbackListener);
        player.setPreviewDetectionListener(previewDetectionListener);
        player.attachSurfaceView(this);
    }

    public long getInternalObject() {
        return nativeWindow;
    }

    public final void initView() {
        windowProcess = new XavWindowProcess();
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(surfaceCallback);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(surfaceView, layoutParams);
        Logger2.debug("XavPlayerSurfaceView", "initView: initView");
    }

    public final void logInfoIsNull() {
        Logger2.error("XavPlayerSurfaceView", "info is null");

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.debug("XavPlayerSurfaceView", "onAttachedToWindow");
        // The native window has to exist before the color mode and decode flag are set on it and
        // before the player attaches.
        nativeWindow = windowProcess.createOutputWindow(windowType);
        windowProcess.setColorSpaceMode(colorSpaceMode, nativeWindow);
        windowProcess.setDecodeToSurface(nativeWindow, false);
        logInfoIsNull();
        createPlayer();
        Logger2.debug("XavPlayerSurfaceView", "onAttachedToWindow: onAttachedToWindow");

    }

    @Override
    public final void onDetachedFromWindow() {
        // Pauses before reading the position; when the timeline is not valid, the saved position
        // falls back to 0.
        if (player != null) {
            player.pause();
            Logger2.debug("XavAVPlayer", "xav get current position");
            savedPosition = player.isTimelineValid() ? player.timeline.getCurrentPosition() : 0;
        }
        // The player is detached from this view before its native window is closed.
        if (!isInEditMode() && nativeWindow != 0) {
            Logger2.debug("XavPlayerSurfaceView", "onDetachedFromWindow");
            player.detachSurfaceView(this);
            Logger2.debug("XavPlayerSurfaceView", "closeOutputWindow");
            windowProcess.closeOutputWindow(nativeWindow);
        }
        // Releases the player's resources, then returns it to the pool for later getFromPool
        // calls.
        if (player != null) {
            player.reclaimResources();
            XavAVPlayerPoolUtil.Holder.INSTANCE.recycle(player);
        }
        // Zeroing the handle makes the surface callbacks skip native calls once the view is
        // detached.
        nativeWindow = 0;

        super.onDetachedFromWindow();
        Logger2.debug("XavPlayerSurfaceView", "onDetachedFromWindow: onDetachedFromWindow");

    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-fits only when the layout bounds changed and a positive ratio is set.
        if (changed && aspectRatio > 0 && surfaceView != null) {
            applyAspectRatio();
        }
    }

    /**
     * NaN, zero and negative ratios all take the fill branch because the test is !(aspectRatio >
     * 0). On an unmeasured view the ratio is only stored, and onLayout applies it once the bounds
     * are known.
     */
    public void setAspectRatio(float aspectRatio) {
        Logger2.debug("XavPlayerSurfaceView", "setAspectRatio: setAspectRatio: " + aspectRatio);
        this.aspectRatio = aspectRatio;
        if (surfaceView == null) return;
        if (!(aspectRatio > 0)) {//撑满屏幕
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            surfaceView.setLayoutParams(layoutParams);
            return;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        applyAspectRatio();
    }

    /**
     * Only stores the listener; a player receives it in createPlayer.
     */
    public void setListener(IXavPlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setPreviewDetectionListener(IXavPreviewDetectionListener previewDetectionListener) {
        this.previewDetectionListener = previewDetectionListener;
    }

    /**
     * Connects SurfaceHolder events to the native window and the player.
     */
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (nativeWindow != 0) {
                // Passes the new surface and size with the current color mode, then returns
                // playback to the remembered position.
                windowProcess.notifySurfaceChangedWithMode(nativeWindow, holder.getSurface(), width, height, colorSpaceMode);
                if (player != null) {
                    player.seek(savedPosition);
                }
            }
            Logger2.debug("XavPlayerSurfaceView", "surfaceChanged: surfaceChanged");
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logger2.debug("XavPlayerSurfaceView", "surfaceCreated and set translucent not z order top");
            // A media-overlay surface sits above other regular surface views of the window but
            // still behind the window itself.
            surfaceView.setZOrderMediaOverlay(true);
            Logger2.debug("XavPlayerSurfaceView", "surfaceCreated: surfaceCreated");
            // A pooled player that is no longer valid is replaced with a freshly borrowed one.
            if (player != null && !player.isValid()) {
                createPlayer();
            }
            logInfoIsNull();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Skipped once the native window has been closed on detach.
            if (nativeWindow != 0) {
                windowProcess.notifySurfaceDestroyed(nativeWindow, holder.getSurface());
            }
            Logger2.debug("XavPlayerSurfaceView", "surfaceDestroyed: surfaceDestroyed");
        }
    };


}
