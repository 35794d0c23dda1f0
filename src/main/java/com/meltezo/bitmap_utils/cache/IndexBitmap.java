/*
 * Pairs a Bitmap with an index from a static AtomicInteger; getAndIncrement gives the first
 * wrapper 0, the next 1, and so on, across threads.
 */
package com.meltezo.bitmap_utils.cache;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Bitmap 的包裹类，里面加了一个唯一 id 值。
 */
public class IndexBitmap {
    public static AtomicInteger indexGenerator = new AtomicInteger();

    public int index = 0;

    public Bitmap bitmap;

    public IndexBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        index = indexGenerator.getAndIncrement();
    }
}
