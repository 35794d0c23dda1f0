/*
 * Wraps an engine output window identified by a long handle. Public methods reorder arguments and
 * supply fixed defaults, then call a private native-style method. Some of those are real native
 * methods, some delegate to XavEngine (create, close, color refinement, color-space mode), and
 * some have empty bodies, so surface-changed, surface-destroyed and background-alpha calls have no
 * effect here. The class keeps no state of its own, and every call needs the handle returned by
 * createOutputWindow.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.Surface;

import com.lorvodex.library.videoedit.engine.XavEngine;

public class XavWindowProcess {

    public final boolean isVideoColorRefine(long handle) {
        return nativeGetVideoColorRefine(handle);
    }

    private native void nativeClearVideoFrame(long handle);

    private void nativeCloseOutputWindow(long handle) { XavEngine.closeWindow(handle); }

    /**
     * The flags argument is accepted, but only fillMode reaches XavEngine.createWindow.
     */
    private long nativeCreateOutputWindow(int fillMode, int flags) { return XavEngine.createWindow(fillMode); }

    private native boolean nativeGetActualDrawingArea(long handle, Rect rect);

    private native void nativeGetTransformMatrix(long handle, Matrix matrix);

    private boolean nativeGetVideoColorRefine(long handle) { return XavEngine.isColorRefine(handle); }

    private void nativeNotifySurfaceChanged(long handle, Surface surface, int width, int height, int colorSpaceMode) { }

    private void nativeNotifySurfaceDestroyed(long handle, Surface surface) { }

    private native void nativeNotifyWindowSizeChanged(long handle, int width, int height);

    private void nativeSetBackgroundAlpha(long handle, float alpha) { }

    private native void nativeSetBackgroundColor(long handle, float red, float green, float blue);

    private void nativeSetColorSpaceWindowMode(long handle, int colorSpaceMode) { XavEngine.setColorSpaceMode(handle, colorSpaceMode); }

    private native void nativeSetDecodeToSurface(long handle, boolean flag);

    private native void nativeSetIsFromAPPLETS(long handle);

    private native void nativeSetIsSurfaceView(long handle, boolean isSurfaceView);

    private native void nativeSetTransformMatrix(long handle, Matrix matrix);

    private native void nativeSetWindowFillMode(long handle, int fillMode);

    /*
    * end native function
    */
    public final void closeOutputWindow(long handle) {
        nativeCloseOutputWindow(handle);
    }

    public final long createOutputWindow(int fillMode) {
        // Always 0, and the current nativeCreateOutputWindow does not forward it.
        int flags = 0;
        return nativeCreateOutputWindow(fillMode, flags);
    }

    public final void getActualDrawingArea(long handle, Rect rect) {
        nativeGetActualDrawingArea(handle, rect);
    }

    public final Matrix getTransformMatrix(long handle) {
        // The native call fills this Matrix in place; a new instance is returned on each call, so
        // a caller may modify it freely.
        Matrix matrix = new Matrix();
        matrix.reset();
        nativeGetTransformMatrix(handle, matrix);
        return matrix;
    }

    public final void notifySurfaceChanged(long handle, Surface surface, int w, int h) {
        // A plain surface change always sends color-space mode 0; notifySurfaceChangedWithMode
        // passes the caller's mode through the same native method.
        int colorSpace = 0;
        nativeNotifySurfaceChanged(handle, surface, w, h, colorSpace);
    }

    public final void notifySurfaceChangedWithMode(long handle, Surface surface, int width, int height, int colorSpaceMode) {
        nativeNotifySurfaceChanged(handle, surface, width, height, colorSpaceMode);
    }

    public final void notifySurfaceDestroyed(long handle, Surface surface) {
        nativeNotifySurfaceDestroyed(handle, surface);
    }

    /**
     * Takes the size before the handle, while the native method takes the handle first.
     */
    public final void notifyWindowSizeChanged(int w, int h, long handle) {
        nativeNotifyWindowSizeChanged(handle, w, h);
    }

    public final void resetBackgroundAlpha(long handle) {
        // Resetting means setting alpha to 0.0.
        float alpha = 0.0f;
        nativeSetBackgroundAlpha(handle, alpha);
    }

    public final void setColorSpaceMode(int colorSpace, long handle) {
        nativeSetColorSpaceWindowMode(handle, colorSpace);
    }

    public final void setDecodeToSurface(long windowHandle, boolean flag) {
        nativeSetDecodeToSurface(windowHandle, flag);
    }

    public final void setSurfaceView(long windowHandle) {
        nativeSetIsSurfaceView(windowHandle, true);
    }

    public final void setTransformMatrix(long handle, Matrix matrix) {
        // Null matrices stop here, so the native setter never receives one.
        if (matrix == null) return;
        nativeSetTransformMatrix(handle, matrix);
    }

    public final void setFillMode(int fillMode, long handle) {
        nativeSetWindowFillMode(handle, fillMode);
    }
}
