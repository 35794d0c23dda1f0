package com.lorvodex.cyvefen.benchmark;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import app.bench.DeviceBenchThread;
import log.Logger2;

/**
 * Creates a surfaceless OpenGL ES 2 context on the GL thread. On success it schedules the first
 * benchmark round. On failure it marks the runner as failed and stops the thread.
 */
public final class EglInitTask implements Runnable {
    public final GpuBenchmarkRunner runner;

    public EglInitTask(GpuBenchmarkRunner runner) {
        this.runner = runner;
    }

    public final void run() {
        Logger2.error("GpuBench", "启动gl线程");
        GpuBenchmarkRunner gpuRunner0 = runner;
        DeviceBenchThread thread0 = gpuRunner0.glThread;
        EGLDisplay display0 = EGL14.eglGetDisplay(0);
        thread0.display = display0;
        // This stays 0 unless the display, initialize, config choice and context creation all
        // succeed. Any failure falls through to the failure branch.
        int eglStatus = 0;
        if (display0 == EGL14.EGL_NO_DISPLAY) {
        } else {
            int[] version = new int[2];
            // The major version is written to index 0 and the minor version to index 1 of the same
            // array.
            if (!EGL14.eglInitialize(display0, version, 0, version, 1)) {
            } else {
                EGLConfig[] config = new EGLConfig[1];
                int[] configCount = new int[1];
                int[] configSpec = new int[]{EGL14.EGL_RED_SIZE, 8,
                        EGL14.EGL_GREEN_SIZE, 8,
                        EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        EGL14.EGL_NONE};
                if (!EGL14.eglChooseConfig(thread0.display, configSpec, 0, config, 0, config.length, configCount, 0)) {
                } else {
                    EGLContext eGLContext = EGL14.eglCreateContext(thread0.display, config[0], EGL14.EGL_NO_CONTEXT,
                            new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
                    thread0.context = eGLContext;
                    EGLDisplay display1 = thread0.display;
                    // No draw or read surface is bound. This only makes the context current on
                    // this thread, which is where every step runs.
                    EGL14.eglMakeCurrent(display1, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, eGLContext);

                    eglStatus = 1;
                }
            }
        }
        if (eglStatus != 0) {
            GpuBenchmarkRunner gpuRunner1 = runner;
            // For a fresh runner this is 0, so the sequence starts at the first step.
            int perfStatus = gpuRunner1.completedRounds;
            gpuRunner1.handler.postDelayed(new BenchmarkStepTask(gpuRunner1, perfStatus), 500L);
        } else {
            Logger2.error("GpuBench", "egl 环境初始化失败，停止bench流程");
            GpuBenchmarkRunner gpuRunner2 = runner;
            gpuRunner2.running = false;
            gpuRunner2.glInitFailed = true;
            gpuRunner2.glThread.interrupt();
        }
    }
}
