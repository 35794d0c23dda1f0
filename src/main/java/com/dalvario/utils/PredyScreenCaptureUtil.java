/*
 * Lazily creates one shared Handler on a background HandlerThread and reschedules a
 * CaptureReleaseTask each time that handler is requested. Separately, it computes where one view
 * lies relative to another on screen. CaptureCallback declares how a capture reports either a
 * bitmap or an error message.
 */
package com.dalvario.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Keep;

import java.util.Objects;

import app.json.tokens.CaptureReleaseTask;
import app.json.tokens.PredyLog;

public final class PredyScreenCaptureUtil {

    @Keep
    public interface CaptureCallback {
        @Keep
        void onCaptureComplete(Bitmap bitmap);
        @Keep
        void onCaptureFailed(String errorMessage);
    }

    /**
     * Synchronized so that concurrent first calls start only one HandlerThread. Each call removes
     * every pending callback and message on the handler, including the release task from an
     * earlier call, and then posts a new one, so the release runs 60000 ms after the latest call.
     */
    public static synchronized Handler getCaptureHandler() {
        if (captureHandler == null) {
            HandlerThread handlerThread = new HandlerThread("PixelCopyCallback");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            captureHandler = new Handler(looper);
        }
        Objects.toString(captureHandler);
        PredyLog.logLevel.ordinal();
        PredyLog.LogLevel2.PREDY_LOG_DEBUG.ordinal();
        // 移除所有回调和消息
        captureHandler.removeCallbacksAndMessages(null);
        // 发送延时任务（单位：毫秒）
        captureHandler.postDelayed(new CaptureReleaseTask(0), 60000);
        return captureHandler;
    }

    /**
     * Null until the first getCaptureHandler call.
     */
    public static Handler captureHandler = null;

    /**
     * Returns null if either view is null. The rect's size is the first view's measured bounds
     * mapped through its transform matrix, and its origin is the difference between the two views'
     * screen locations. For example, screen positions (300,500) and (100,200) with a 200x100
     * unscaled view give Rect(200,300,400,400).
     */
    public static Rect getRelativeRect(View viewTouchL, View viewTouchBL) {
        if (viewTouchL == null || viewTouchBL == null) {
            return null;
        }

        int viewTouchLWidth = viewTouchL.getMeasuredWidth();
        int viewTouchLHeight = viewTouchL.getMeasuredHeight();

        Matrix matrix = viewTouchL.getMatrix();
        RectF rectF = new RectF(0, 0, viewTouchLWidth, viewTouchLHeight);
        matrix.mapRect(rectF);
        int[] locationViewTouchL = new int[2];
        viewTouchL.getLocationOnScreen(locationViewTouchL);

        int[] locationViewTouchBL = new int[2];
        viewTouchBL.getLocationOnScreen(locationViewTouchBL);

        int left = locationViewTouchL[0] - locationViewTouchBL[0];
        int top = locationViewTouchL[1] - locationViewTouchBL[1];
        // The casts truncate the mapped width and height, so a width of 150.7 adds 150.
        int right = left + (int) rectF.width();
        int bottom = top + (int) rectF.height();

        return new Rect(left, top, right, bottom);
    }
}
