/*
 * Adapts a Kotlin one-argument function to java.util.function.Function and casts each result to
 * Bitmap, so it can serve as the loader that ConcurrentHashMap.computeIfAbsent takes.
 */
package headphones;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import app.callback.PanelDispatchFunction;

import java.util.function.Function;

public final class BitmapLoadAdapter implements Function {
    public final Function1 mapper;

    public BitmapLoadAdapter(PanelDispatchFunction function1) {
        this.mapper = function1;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return (Bitmap) this.mapper.invoke(obj);
    }
}
