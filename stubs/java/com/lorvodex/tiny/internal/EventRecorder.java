/*
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
package com.lorvodex.tiny.internal;

public final class EventRecorder {

    public static final EventRecorder INSTANCE = new EventRecorder();

    public void record(int first, int second, float value, long start, long end) {
        throw new UnsupportedOperationException("EventRecorder.record");
    }
}
