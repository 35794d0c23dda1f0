/*
 * Tracks one view watched for LCP. It holds the view through a weak reference so tracking does not
 * keep the view alive, and stamps its creation time on construction. The monitor fills in the
 * completion time, entry, message and removed/ignore flags later.
 */
package com.facebook.react.uimanager.monitor;

import android.view.View;

import java.lang.ref.WeakReference;

public class LCPNode {

    private final WeakReference<View> viewRef;
    public int key;
    public LCPPerformanceEntry entry;
    long mStartTime = 0;
    /**
     * Wall-clock milliseconds, where 0 means not completed yet; the monitor's completion callback
     * acts only while this is 0.
     */
    long mCompleteTime = 0;
    // 当前节点view的业务唯一标识
    String message = "";
    boolean removed = false;
    boolean ignore = false;

    public LCPNode(View view, int key) {
        this.viewRef = new WeakReference<>(view);
        this.key = key;
        mStartTime = System.currentTimeMillis();
    }

    public View getView() {
        return viewRef.get();
    }

    @Override
    public String toString() {
        return "LCPNode{" +
                "key=" + key +
                ", view=" + getView() +
                ", mCompleteTime=" + mCompleteTime +
                ", entry=" + entry +
                '}';
    }
}
