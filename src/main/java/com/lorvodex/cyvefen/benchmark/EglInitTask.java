/*
 * Builds the EGL state the benchmark steps run in. It gets the default display, initializes it,
 * picks an 8-bit RGB config that supports ES 2, then creates an ES 2 context and makes it current
 * without any surface. Display and context are stored on the runner's GL thread. Success schedules
 * the first step 500 ms later, and a failure at any stage stops the runner and interrupts that
 * thread.
 */
package com.lorvodex.cyvefen.benchmark;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import app.bench.DeviceBenchThread;
import log.Logger2;

public final class EglInitTask implements Runnable {
    public final GpuBenchmarkRunner runner;

    public EglInitTask(GpuBenchmarkRunner runner) {
        this.runner = runner;
    }

    public final void run() {
        Logger2.error("GpuBench", "启动gl线程");
        DeviceBenchThread glThread = runner.glThread;
        EGLDisplay display = EGL14.eglGetDisplay(0);
        glThread.display = display;
        // Stays 0 unless every stage succeeds; each failed check falls into an empty branch and
        // reaches the failure path at the end.
        int eglStatus = 0;
        if (display == EGL14.EGL_NO_DISPLAY) {
        } else {
            int[] version = new int[2];
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            } else {
                EGLConfig[] config = new EGLConfig[1];
                int[] configCount = new int[1];
                int[] configSpec = new int[]{EGL14.EGL_RED_SIZE, 8,
                        EGL14.EGL_GREEN_SIZE, 8,
                        EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        EGL14.EGL_NONE};
                if (!EGL14.eglChooseConfig(glThread.display, configSpec, 0, config, 0, config.length, configCount, 0)) {
                } else {
                    EGLContext eglContext = EGL14.eglCreateContext(glThread.display, config[0], EGL14.EGL_NO_CONTEXT,
                            new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
                    glThread.context = eglContext;
                    EGL14.eglMakeCurrent(glThread.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, eglContext);

                    eglStatus = 1;
                }
            }
        }
        if (eglStatus != 0) {
            // For a fresh runner completedRounds is 0, so the sequence starts at the first step.
            runner.handler.postDelayed(new BenchmarkStepTask(runner, runner.completedRounds), 500L);
        } else {
            Logger2.error("GpuBench", "egl 环境初始化失败，停止bench流程");
            // Clearing running makes the runner's handler treat any later message as a cancel.
            runner.running = false;
            runner.glInitFailed = true;
            runner.glThread.interrupt();
        }
    }
}
