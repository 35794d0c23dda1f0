/*
 * Hosts engine video output in a TextureView: at construction it asks XavWindowProcess for an
 * output window handle, then forwards each SurfaceTexture callback (available, size change,
 * destroyed) and each view size change to that handle, along with a Surface wrapping the texture.
 * The handle stays 0 in layout-editor mode or after detach, and the callbacks skip forwarding
 * while it is 0. Detaching closes the window and releases the Surface under surfaceLock unless
 * reuse is enabled, in which case the handle and Surface survive for a later attach. Fill mode and
 * color-space mode are clamped to known values before they reach the window.
 */
package com.lorvodex.library.videoedit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.util.concurrent.locks.ReentrantLock;

public class XavTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Output-window handle from createOutputWindow; 0 means there is none, either in edit mode or
     * after onDetachedFromWindow closed it.
     */
    public long handle = 0L;
    /**
     * Held by onDetachedFromWindow while it closes the window and releases the Surface; the
     * texture callbacks do not take it.
     */
    public final ReentrantLock surfaceLock = new ReentrantLock();

    public final String backgroundColor = "#000000";

    /**
     * Initial value passed to createOutputWindow; setFillMode later keeps it within 0..3.
     */
    public int fillMode = 1;
    public XavWindowProcess windowProcess = null;
    /**
     * Wraps the SurfaceTexture from onSurfaceTextureAvailable; null before that and after destroy
     * or detach.
     */
    public Surface surface;
    /**
     * When true, detaching keeps the handle, the Surface and the listener alive.
     */
    public boolean enableReuseView = false;// 是否支持复用View


    /**
     * 色彩空间
     */
    public int colorSpaceWindowMode = 0;

    // 加载失败时忽略
    static {
        // Each library loads in its own try, so one that is missing does not stop the others or
        // class initialization; a native method whose library did not load throws
        // UnsatisfiedLinkError when called.
        try {
            System.loadLibrary("c++_shared");
        } catch (Throwable ignored) {}
        try {
            System.loadLibrary("InsightWrapper");
        } catch (Throwable ignored) {}
        try {
            System.loadLibrary("zeusEngine");
        } catch (Throwable ignored) {}
        try {
            System.loadLibrary("ares");
        } catch (Throwable ignored) {}
    }

    public XavTextureView(Context context) {
        super(context);
        initialize();
    }

    public XavTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public XavTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    // 各种地方都可能调用到的初始化
    public final void initialize() {
        // Assigned before the handle is created because createOutputWindow goes through it; the
        // listener is registered even in edit mode, and each callback filters edit mode itself.
        windowProcess = new XavWindowProcess();
        setSurfaceTextureListener(this);
        if (!isInEditMode()) {
            // Skipped in layout-editor previews, so handle stays 0 and every texture callback
            // below does nothing.
            handle = windowProcess.createOutputWindow(fillMode);
        }
    }

    public Rect getActualDrawingArea() {
        // Returns an all-zero Rect when there is no window instead of calling the window process.
        if (handle == 0L) return new Rect();
        final Rect rect = new Rect();
        windowProcess.getActualDrawingArea(handle, rect);
        return rect;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getFillMode() {
        return fillMode;
    }

    public long getInternalObject() {
        return handle;
    }

    public Matrix getTransformMatrix() {
        // Passes handle even when it is 0; each call returns a new Matrix filled by the window
        // process.
        return windowProcess.getTransformMatrix(handle);
    }

    // View的生命周期
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    // 关闭输出窗口，解注册回调函数
    @Override
    public final void onDetachedFromWindow() {

        // With reuse enabled nothing is torn down, so the view can be re-attached and keep
        // rendering into its existing window.
        if (!enableReuseView) {
            surfaceLock.lock();
            // Only a live window is closed; zeroing the handle makes later callbacks and a second
            // detach skip it.
            if (!isInEditMode() && handle != 0L) {
                windowProcess.closeOutputWindow(handle);
                handle = 0L;
            }
            // No destroy callback reaches this view once its listener is removed below.
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
            surfaceLock.unlock();
            // After this no texture callbacks reach the view, and they stay off unless initialize
            // is called again.
            setSurfaceTextureListener(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!isInEditMode() && handle != 0L) {
            // Tells the window the view's new pixel size before the superclass handles the change.
            windowProcess.notifyWindowSizeChanged(w, h, handle);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    final public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                                int height) {
        // Zero-sized textures are ignored; no Surface is created then, so the later destroy
        // callback does nothing.
        if (!isInEditMode() && width >= 1 && height >= 1 && handle != 0L) {
            this.surface = new Surface(surface);
            // Windows that report color refinement also receive colorSpaceWindowMode; others take
            // the plain path, which sends mode 0.
            if (windowProcess.isVideoColorRefine(handle)) {
                windowProcess.notifySurfaceChangedWithMode(handle, this.surface, width, height, colorSpaceWindowMode);
            } else {
                windowProcess.notifySurfaceChanged(handle, this.surface, width, height);
            }
        }
    }

    @Override
    final public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (!isInEditMode() && handle != 0L && this.surface != null) {
            windowProcess.notifySurfaceDestroyed(handle, this.surface);
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    final public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                                  int height) {
        // Reuses the Surface created when the texture became available; the new size is forwarded
        // as given.
        if (!isInEditMode() && handle != 0L) {
            if (windowProcess.isVideoColorRefine(handle)) {
                windowProcess.notifySurfaceChangedWithMode(handle, this.surface, width, height, colorSpaceWindowMode);
            } else {
                windowProcess.notifySurfaceChanged(handle, this.surface, width, height);
            }
        }
    }

    @Override
    final public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setColorSpaceWindowMode(int mode) {
        // Any mode other than 0 or 1 falls back to 0, so 5 becomes 0; the value is sent even when
        // it is unchanged and even while handle is 0.
        int newMode = 0;
        if (mode == 0 || mode == 1) {
            newMode = mode;
        }
        this.colorSpaceWindowMode = newMode;
        windowProcess.setColorSpaceMode(newMode, handle);
    }

    /**
     * 复用View场景,设置是否允许复用
     */
    public void setEnableReuseView(boolean enableReuseView) {
        this.enableReuseView = enableReuseView;
    }


    public void setFillMode(int fillMode) {
        // Values outside 0..3 become 0, so 7 becomes 0; if the result equals the current mode,
        // nothing is sent to the window.
        int newMode = 0;
        if (fillMode == 0 || fillMode == 1
                || fillMode == 2
                || fillMode == 3) {
            newMode = fillMode;
        }
        if (newMode == this.fillMode) return;
        this.fillMode = newMode;
        windowProcess.setFillMode(newMode, handle);
    }

    public void setTransformMatrix(Matrix mat) {
        // A null matrix is dropped here, before it reaches the window process.
        if (mat == null) return;
        windowProcess.setTransformMatrix(handle, mat);
    }
}
