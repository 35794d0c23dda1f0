/*
 * Renders engine output straight into a SurfaceView and opens the native output window when the
 * view is constructed, not on attach. The view acts as its own SurfaceHolder callback and forwards
 * surface changes, surface destruction and view size changes to the native window. Fill mode,
 * transform matrix and color mode are pushed to the same window handle. Color mode 2 also asks
 * Android 15 and later for HDR headroom on the SurfaceView. Unless reuse is enabled, detaching
 * closes the native window under the lock and unregisters the callback.
 */
package com.lorvodex.library.videoedit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorvodex.library.videoedit.globalModel.REGlobalConfig;

import java.lang.reflect.Method;
import java.util.concurrent.locks.ReentrantLock;

import log.Logger2;

/**
 * 显示画面的View
 */
public class XavSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public XavWindowProcess windowProcess = null;
    public long nativeWindow = 0;
    public final String backgroundColor = "#000000";
    /**
     * Guards the closing and zeroing of nativeWindow in onDetachedFromWindow.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * When true, detaching keeps the native window open and the callback registered, so the view
     * can be attached again with the same window.
     */
    public boolean reuseEnabled = false;
    /**
     * Starts at 1, which is also the value passed to createOutputWindow in initWindow; setFillMode
     * accepts 0 to 3.
     */
    public int fillMode = 1;
    public int colorSpaceMode = 0;// 判断是否更改sdr/hdr
    /**
     * Read once from the global config when the view is created and used for color mode 2.
     */
    public final float hdrHeadroom = REGlobalConfig.getHdrLightValue();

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


    public XavSurfaceView(Context context) {
        super(context);
        initWindow();
    }

    public XavSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindow();
    }

    public XavSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWindow();
    }

    public final void initWindow() {
        windowProcess = new XavWindowProcess();
        getHolder().addCallback(this);
        // Layout-editor previews get no native window, so nativeWindow stays 0 and every native
        // call guarded by it is skipped.
        if (!isInEditMode()) {
            nativeWindow = windowProcess.createOutputWindow(fillMode);
            windowProcess.setSurfaceView(nativeWindow);
        }
    }

    /**
     * Requests HDR headroom by calling SurfaceView.setDesiredHdrHeadroom through reflection. The
     * request is silently dropped for negative values, below Android 15, while detached, or while
     * the holder's surface is invalid. Reflection failures are only logged.
     */
    public final void applyHdrHeadroom(float value) {
        if (value < 0) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        if (!isAttachedToWindow()) {
            return;
        }

        Surface surface = getHolder().getSurface();
        if (surface == null || !surface.isValid()) {
            return;
        }
        try {
            Method method = SurfaceView.class.getDeclaredMethod(
                    "setDesiredHdrHeadroom", float.class);
            method.setAccessible(true);
            method.invoke(this, value);
        } catch (Exception e) {
            Logger2.errorThrowable("XavSurfaceView","setDesiredHdrHeadroom 反射调用失败：" + e.getMessage(),e);
        }
    }

    public void setColorSpaceWindowMode(int colorSpaceMode) {
        // Modes outside 0 to 2 become 0.
        if (colorSpaceMode != 0 && colorSpaceMode != 1 && colorSpaceMode != 2) {
            colorSpaceMode = 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {// Android 15+
            // Mode 2 asks for the configured headroom, and modes 0 and 1 ask for 1.0.
            // applyHdrHeadroom skips detached or surfaceless views, so surfaceChanged re-applies
            // the headroom for mode 2.
            if (colorSpaceMode == 2) {
                float value = hdrHeadroom;
                applyHdrHeadroom(value);
                Logger2.error("XavSurfaceView","setDesiredHdrHeadroom " + value);
            } else {
                applyHdrHeadroom(1f);
                Logger2.error("XavSurfaceView","setDesiredHdrHeadroom 1.0");
            }
        }


        // The native window receives the mode now and again with each surface change.
        this.colorSpaceMode = colorSpaceMode;
        windowProcess.setColorSpaceMode(this.colorSpaceMode, nativeWindow);
    }
    public String getBackgroundColor() {
        return backgroundColor;
    }
    public void setFillMode(int fillMode) {
        // Values outside 0 to 3 become 0, and an unchanged mode is not sent to the native window
        // again.
        if (fillMode != 0 && fillMode != 1 && fillMode != 2 && fillMode != 3) {
            fillMode = 0;
        }
        if (fillMode == this.fillMode) {
            return;
        }
        this.fillMode = fillMode;
        windowProcess.setFillMode(fillMode, nativeWindow);
    }

    public int getFillMode() {
        return fillMode;
    }

    /**
     * Returns an empty Rect without a native window; otherwise the native side fills dst.
     */
    public Rect getActualDrawingArea() {
        if (nativeWindow == 0) {
            return new Rect();
        }
        Rect dst = new Rect();
        windowProcess.getActualDrawingArea(nativeWindow, dst);
        return dst;
    }

    /**
     * A null matrix is ignored and the current transform is kept.
     */
    public void setTransformMatrix(Matrix matrix) {
        if (matrix == null) {
            return;
        }
        windowProcess.setTransformMatrix(nativeWindow, matrix);
    }

    public Matrix getTransformMatrix() {
        return windowProcess.getTransformMatrix(nativeWindow);
    }

    public void setEnableReuseView(boolean reuse) {
        reuseEnabled = reuse;
    }

    public long getInternalObject() {
        return nativeWindow;
    }

    @Override
    public final void onDetachedFromWindow() {
        // With reuse enabled, the window and the callback survive detach.
        if (!reuseEnabled) {
            final ReentrantLock l = lock;
            l.lock();
            if (!isInEditMode() && nativeWindow != 0) {
                windowProcess.closeOutputWindow(nativeWindow);
            }
            // Zeroed under the lock so later callbacks see no window.
            nativeWindow = 0;
            l.unlock();
            // Once unregistered, this view no longer receives surface events.
            getHolder().removeCallback(this);

        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The native window learns the new view size before the superclass handles it.
        if (!isInEditMode() && nativeWindow != 0) {
            windowProcess.notifyWindowSizeChanged(w, h, nativeWindow);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, final int w, final int h) {
        Logger2.error("XavSurfaceView","surfaceChanged");
        // Zero-sized surfaces and a closed window are skipped. For mode 2 on Android 15 and later,
        // the headroom is requested again now that the surface is valid, before the native window
        // is told about the surface.
        if (!isInEditMode() && w >= 1 && h >= 1 && nativeWindow != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid() && colorSpaceMode == 2) {
                applyHdrHeadroom(hdrHeadroom);
                Logger2.error("XavSurfaceView","setDesiredHdrHeadroom in surface changed");
            }
            windowProcess.notifySurfaceChangedWithMode(nativeWindow, surfaceHolder.getSurface(), w, h, colorSpaceMode);
        }

    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Logger2.error("XavSurfaceView","surfaceCreated");
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger2.error("XavSurfaceView","surfaceDestroyed");
        // Forwarded only while a native window is open.
        if (!isInEditMode() && nativeWindow != 0) {
            windowProcess.notifySurfaceDestroyed(nativeWindow, surfaceHolder.getSurface());
        }
    }

}
