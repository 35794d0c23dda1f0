package app.grid;

import kotlin.jvm.functions.Function1;

/** Stable grid key of an item: its text form (a String, which a lazy grid can save). */
public final class KeyFunction implements Function1<Object, Object> {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return String.valueOf(item);
    }
}
