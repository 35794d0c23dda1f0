package com.lorvodex.tiny.internal;

/** Runs a Dispatcher call (the given arguments: id first) on the thread it is posted to. */
public final class DispatchTask implements Runnable {
    private final Object[] args;
    private final int kind;

    public DispatchTask(Object[] args, int kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void run() {
        Dispatcher.a(kind, args);
    }
}
