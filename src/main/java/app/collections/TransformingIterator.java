/*
 * Walks one pass over the owning iterable's source and applies its transform to each element as it
 * is pulled; removal is refused because the view is read-only.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import function.Function1;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, KMappedMarker {
    public final Iterator sourceIterator;
    public final TransformingIterable owner;

    public TransformingIterator(TransformingIterable iterable) {
        this.owner = iterable;
        // The source iterator is taken once here, so this object serves a single pass; a second
        // pass needs a new iterator() call on the owner.
        this.sourceIterator = iterable.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public final Object next() {
        Object rawElement = this.sourceIterator.next();
        return ((Function1) this.owner.transform).invoke(rawElement);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
