/*
 * Releases the EGL state built by EglInitTask in order: it first makes no context current, then
 * destroys the context and terminates the display, and finally interrupts the GL thread.
 */
package com.lorvodex.cyvefen.benchmark;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import app.bench.DeviceBenchThread;

public final class EglReleaseTask implements Runnable {
    public final GpuBenchmarkRunner runner;

    public EglReleaseTask(GpuBenchmarkRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        DeviceBenchThread thread = runner.glThread;
        EGLDisplay display = thread.display;
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(thread.display, thread.context);
        EGL14.eglTerminate(thread.display);
        runner.glThread.interrupt();
    }
}
