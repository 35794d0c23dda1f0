package com.lorvodex.tiny.internal;

import java.util.concurrent.CountDownLatch;

public class LatchCallback implements BundleBuilder.Marker {
    public final CountDownLatch latch;
    public final String[] results;

    public LatchCallback(String[] results, CountDownLatch latch) {
        this.results = results;
        this.latch = latch;
    }

    public void onResult(String result) throws Throwable {
        this.results[0] = result;
        LatchHandles.voidResult.invoke(this.latch);
    }
}
