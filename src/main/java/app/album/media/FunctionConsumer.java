/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted value is passed
 * straight to the stored callback, and the callback's return value is discarded.
 */
package app.album.media;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    /**
     * Picks a branch in accept, but every branch makes the same call, so any value, including ones
     * outside 0 to 17, behaves identically.
     */
    public final int kind;
    /**
     * Receives each accepted value unchanged; any exception it throws propagates out of accept to
     * the RxJava caller.
     */
    public final Function1 callback;

    public FunctionConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // For example, kind 3 reaches its case and kind 42 reaches default, and both make a single
        // callback.invoke(obj) and return.
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            // Values not matched above, such as negative kinds, land here and still invoke the
            // callback.
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
