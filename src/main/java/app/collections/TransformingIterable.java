/*
 * Lazily maps a sequence: each source element goes through the transform only when an iterator
 * reaches it, and every iterator() call starts a fresh pass over the source.
 */
package app.collections;

import function.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformingIterable<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transform;

    public TransformingIterable(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        return new TransformingIterator(this);
    }
}
