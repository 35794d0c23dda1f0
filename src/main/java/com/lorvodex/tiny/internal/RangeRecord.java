package com.lorvodex.tiny.internal;

public class RangeRecord extends ComponentBase {
    public long timestamp;

    public int offset;

    public int length;

    public RangeRecord() {
        setComponent(Component.RANGE);
    }
}
