/*
 * Measures frame rate by counting Choreographer frame callbacks from startRecordFps until the
 * first frame after stopRecordFps. It then reports frames per second from a background
 * HandlerThread. The holder class creates one shared instance lazily. Each start resets the
 * counters. The callback re-posts itself every frame while isRecording is true. On the first frame
 * after that turns false, it stores endTime and posts run to the worker handler.
 */
package com.meltezo.bitmap_utils.performance;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.Choreographer;

import com.meltezo.bitmap_utils.log.BitmapLog;

public class FPSMonitor implements Choreographer.FrameCallback, Runnable {


    private FPSMonitor() {
    }

    public static FPSMonitor instance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        private static final FPSMonitor INSTANCE = new FPSMonitor();

        private InstanceHolder() {
        }
    }


    private long startTime = -1L;
    private long endTime = -1L;
    private long vSyncCount = 0;
    private HandlerThread handlerThread;
    private Handler workHandler;
    /**
     * Written by the synchronized start and stop methods and read by doFrame on the Choreographer
     * thread.
     */
    private volatile boolean isRecording = false;


    @Override
    public void doFrame(long frameTimeNanos) {
        // The first frame after a start fixes startTime, because startRecordFps re-arms it with
        // -1.
        if (startTime == -1L) {
            startTime = frameTimeNanos;
        }
        ++vSyncCount;

        if(!isRecording){
            endTime = frameTimeNanos;
            workHandler.post(this);
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public void run() {
        // Converts nanoseconds to milliseconds. For example, 120 frames over 2_000_000_000 ns
        // gives duration 2000, and 120 * 1000f / 2000 gives 60 fps.
        long duration = (endTime - startTime) / 1_000_000;
        BitmapLog.d("------------------------ FrescoUtils, frame = " + vSyncCount * 1000f / duration + " duration = " + duration);
    }

    public synchronized void startRecordFps() {
        if(isRecording){
            return;
        }

        BitmapLog.d("FPSMonitor.startRecordFps()");
        if(handlerThread == null){
            handlerThread = new HandlerThread("fps monitor thread");
            handlerThread.start();
            workHandler = new Handler(handlerThread.getLooper());
        }

        isRecording = true;
        startTime = -1L;
        endTime = -1L;
        vSyncCount = 0;

        // Removing first keeps this callback from being queued twice if one from an earlier run is
        // still pending.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    public synchronized void stopRecordFps(){
        isRecording = false;
    }
}
