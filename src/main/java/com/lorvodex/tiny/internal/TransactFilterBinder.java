package com.lorvodex.tiny.internal;

/** A binder-transaction filter: the interface name, the code range and the codes to watch. */
public final class TransactFilterBinder {
    public final String name;
    public final long start;
    public final long end;
    public final int[] codes;

    public TransactFilterBinder(String name, long start, long end, int[] codes) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.codes = codes;
    }
}
