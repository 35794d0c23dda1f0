/*
 * Shows player output on a TextureView, binding a pooled XavAVPlayer to the file at filePath, or
 * at secondaryPath when the first path yields no file info. Attaching opens a native output window
 * and loads the player. The SurfaceTexture callbacks then wrap the texture in a Surface, hand it
 * to the native window with or without the color mode, and seek to the remembered position.
 * Detaching pauses playback, saves that position, detaches the player, closes the native window
 * and returns the player to the pool. nativeWindow is nonzero only between attach and detach.
 */
package com.lorvodex.library.videoedit;

import pool.XavAVPlayerPoolUtil;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;
import com.lorvodex.library.videoedit.callback.IXavPreviewDetectionListener;
import com.lorvodex.library.videoedit.media.XavAVFileInfo;
import com.lorvodex.library.videoedit.utils.XavAVFileInfoUtil;

import log.Logger2;

/**
 * 显示画面的View
 */
public class XavPlayerView extends TextureView  implements TextureView.SurfaceTextureListener{
    /**
     * Wraps the current SurfaceTexture; it is created in onSurfaceTextureAvailable and released
     * when the texture is destroyed.
     */
    public Surface surface;
    public long nativeWindow = 0;
    public XavWindowProcess windowProcess = null;
    public final int windowType = 1;
    /**
     * Both paths are read only by loadResource, which runs on attach or when the player turns
     * invalid, so they have to be set before then.
     */
    public String filePath = "";
    public String secondaryPath = "";
    /**
     * Saved by savePosition and sought to when a texture becomes available; it is 0 until the
     * first detach.
     */
    public long savedPosition = 0;
    public IXavPlaybackListener playbackListener;
    public IXavPreviewDetectionListener previewDetectionListener;
    public int colorSpaceMode = 0;
    public XavAVPlayer player = null;

    // Load the native libraries; a missing library is ignored
    static {
        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable err) {
        }
        try {
            System.loadLibrary("InsightWrapper");
        } catch (Throwable err) {
        }
        try {
            System.loadLibrary("zeusEngine");
        } catch (Throwable err) {
        }

        try {
            System.loadLibrary("ares");
        } catch (Throwable err) {
        }
    }



    /**
     * Each constructor creates the window helper and registers this view for its own
     * SurfaceTexture events.
     */
    public XavPlayerView(Context context) {
        super(context);
        windowProcess = new XavWindowProcess();
        setSurfaceTextureListener(this);
    }

    public XavPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowProcess = new XavWindowProcess();
        setSurfaceTextureListener(this);
    }

    public XavPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        windowProcess = new XavWindowProcess();
        setSurfaceTextureListener(this);
    }

    /**
     * Drops any background drawable instead of handing it to TextureView, which does not support
     * backgrounds.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {

    }


    /**
     * Values other than 0 or 1 become 0. The mode is applied on attach and in surface
     * notifications that carry it.
     */
    public void setColorSpaceWindowMode(int colorSpaceMode) {
        if (colorSpaceMode == 0 ||
                colorSpaceMode == 1) {
            this.colorSpaceMode = colorSpaceMode;
        } else {
            this.colorSpaceMode = 0;
        }
    }



    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    public long getInternalObject() {
        return nativeWindow;
    }

    @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();
        Logger2.debug("XavPlayerView", "onAttachedToWindow");
            // loadResource runs after the native window is created and before the window's
            // background alpha and color mode are set.
            nativeWindow = windowProcess.createOutputWindow(windowType);
            loadResource();
            windowProcess.resetBackgroundAlpha(nativeWindow);
            windowProcess.setColorSpaceMode(colorSpaceMode, nativeWindow);

        }

        @Override
        public final void onDetachedFromWindow() {
            // The position is saved while the player is still attached, before the window closes.
            savePosition();
            if (!isInEditMode() && nativeWindow != 0) {
                Logger2.debug("XavPlayerView", "onDetachedFromWindow");
                player.detachPlayerView(this);
                Logger2.debug("XavPlayerView", "closeOutputWindow");
                windowProcess.closeOutputWindow(nativeWindow);
            }
            // Releases the player's resources and returns it to the pool for the next getFromPool
            // call.
            player.reclaimResources();
            XavAVPlayerPoolUtil.Holder.INSTANCE.recycle(player);
            nativeWindow = 0;

            super.onDetachedFromWindow();
        }

        /**
         * Borrows a pooled player, builds a timeline from the file info, and binds listeners and
         * this view to it. The timeline uses info.filePath, so when filePath yields no info but
         * secondaryPath does, the timeline comes from the secondary file. When neither path yields
         * info, no timeline or duration is assigned.
         */
        public final void loadResource() {
            player = XavAVPlayerPoolUtil.Holder.INSTANCE.getFromPool(16);
            Logger2.debug("XavAVPlayer", "xav load resource " + filePath);
            XavAVFileInfo.IoDirection outputType = XavAVFileInfo.IoDirection.OUT_UnKnown;
            XavAVFileInfo info = XavAVFileInfoUtil.getAVFileInfoFromFile(filePath, outputType);
            if (info == null) {
                info = XavAVFileInfoUtil.getAVFileInfoFromFile(secondaryPath, outputType);
            }
            if (info != null) {
                player.timelineDuration = info.duration;
                XavEditTimeline timeline = XavEditTimeline.createTimelineByFile(info.filePath, info.duration);
                player.timeline = timeline;
                if (timeline != null) {
                    timeline.invalidObject();
                }
            }

            // Listeners are copied here, so setting them later affects only players loaded
            // afterwards.
            player.setPlaybackListener(playbackListener);
            player.setPreviewDetectionListener(previewDetectionListener);
            player.attachPlayerView(this);

        }

        /**
         * Does nothing without a player. Otherwise it pauses before reading the position and saves
         * 0 when the timeline is not valid.
         */
        public final void savePosition() {
            if (player == null) {
                return;
            }
            player.pause();
            Logger2.debug("XavAVPlayer", "xav get current position");
            savedPosition = player.isTimelineValid() ? player.timeline.getCurrentPosition() : 0;
        }

        public void setListener(IXavPlaybackListener playbackListener) {
            this.playbackListener = playbackListener;
        }

        public void setPreviewDetectionListener(IXavPreviewDetectionListener previewDetectionListener) {
            this.previewDetectionListener = previewDetectionListener;
        }


    @Override
    public final void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is made only for a nonzero size while the native window is open, and any
        // previous Surface is released first.
        if (width >= 1 && height >= 1) {
            if (nativeWindow != 0) {
                if (surface != null) {
                    surface.release();
                }
                surface = new Surface(surfaceTexture);
            }

        }
        // isVideoColorRefine chooses between the call that carries colorSpaceMode and the plain
        // one; size changes make the same choice.
        if (windowProcess.isVideoColorRefine(nativeWindow)) {
            windowProcess.notifySurfaceChangedWithMode(nativeWindow, surface, width, height, colorSpaceMode);
        } else {
            windowProcess.notifySurfaceChanged(nativeWindow, surface, width, height);
        }
        // Playback returns to the position saved on the last detach.
        player.seek(savedPosition);
        Logger2.debug("XavPlayerView", "onSurfaceTextureAvailable");
        // Non-opaque, so pixels the renderer leaves transparent show what is behind the view.
        setOpaque(false);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true tells TextureView to release the SurfaceTexture itself. The wrapping
        // Surface is released here and set to null, so the next availability creates a fresh one.
        if (surface != null) {
            if (nativeWindow != 0) {
                windowProcess.notifySurfaceDestroyed(nativeWindow, surface);
            }
            surface.release();
            surface = null;
            Logger2.debug("XavPlayerView", "onSurfaceTextureDestroyed");
        }

        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

        // Resizes are forwarded only while the native window is open.
        if (nativeWindow != 0) {
            if (windowProcess.isVideoColorRefine(nativeWindow)) {
                windowProcess.notifySurfaceChangedWithMode(nativeWindow, surface, width, height, colorSpaceMode);
            } else {
                windowProcess.notifySurfaceChanged(nativeWindow, surface, width, height);
            }
            Logger2.debug("XavPlayerView", "onSurfaceTextureSizeChanged");
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Logger2.debug("XavPlayerView", "onSurfaceTextureUpdated");
        // Runs on every frame update. A player that has become invalid is replaced by loading the
        // resource again with a new pooled player.
        if (player != null && !player.isValid()) {
            Logger2.debug("XavPlayerView", "surface update and create player if xavplay is invalid");
            loadResource();
        }
    }


}
