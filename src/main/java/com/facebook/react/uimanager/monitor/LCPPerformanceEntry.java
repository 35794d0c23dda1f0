/*
 * Describes one measured LCP candidate: its content type and weight, visible and original area,
 * score, timing and on-screen rect. The type and weight constants are public static ints that are
 * not final.
 */
package com.facebook.react.uimanager.monitor;

import android.graphics.Rect;

public class LCPPerformanceEntry {
    public static int TYPE_TEXT=3;
    public static int TYPE_IMAGE=1;
    public static int TYPE_VIDEO=2;
    public static int TYPE_MAP_POI=4;
    public static int TYPE_MAP_LOGISTICS=5;
    public static int TYPE_CNY_MAP_POI=6;

    public static int WEIGHT_TEXT=1;
    public static int WEIGHT_IMAGE=3;
    public static int WEIGHT_VIDEO=4;
    public static int WEIGHT_MAP_POI=4;
    public static int WEIGHT_MAP_LOGISTICS=4;

    public int type;
    /**
     * visualArea times weight; for example, a 200×100 visible image with weight 3 scores 60000.
     */
    public int score;
    public String message;
    public long finishTime;

    /**
     * A value of 0 means not yet measured, and the monitor refills the measurement fields while it
     * stays 0.
     */
    public int visualArea;
    public int originalArea;

    public int weight;

    public long viewCreateTime;
    public long viewLoadEndTime;

    Rect rect;

    @Override
    public String toString() {
        return "LCPPerformanceEntry{" +
                "type=" + type +
                ", score=" + score +
                ", message='" + message + '\'' +
                ", finishTime=" + finishTime +
                ", visualArea=" + visualArea +
                ", originalArea=" + originalArea +
                ", weight=" + weight +
                ", rect=" + rect +
                '}';
    }
}
