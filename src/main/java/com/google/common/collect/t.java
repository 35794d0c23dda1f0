/*
 * Fixed list holding exactly one non-null element b; get, subList, toString and the spliterator
 * all answer from that single field, and iteration is built by g_5 from b.
 */
package com.google.common.collect;

import java.util.Collections;
import java.util.Iterator;
import java.util.Spliterator;
import app.util.AppUtils;

public final class t<E> extends h_2<E> {
    public final transient E b;

    public t(E element) {
        // getClass throws NullPointerException for a null element, so b is never null afterwards.
        element.getClass();
        this.b = element;
    }

    @Override
    public final v_2<E> g_5() {
        return (v_2<E>) new m_2(this.b);
    }

    @Override
    public final E get(int index) {
        AppUtils.requireValidIndex(index, 1);
        return this.b;
    }

    @Override
    public final Iterator iterator() {
        return g_5();
    }

    @Override
    public final h_2<E> subList(int fromIndex, int toIndex) {
        AppUtils.requirePositionRange(fromIndex, toIndex, 1);
        // Equal bounds, for example (1,1), return the shared r_2.c; unequal bounds, for example
        // (0,1), return this list itself.
        return fromIndex == toIndex ? r_2.c : this;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final Spliterator<E> spliterator() {
        return Collections.singleton(this.b).spliterator();
    }

    @Override
    public final String toString() {
        return "[" + this.b.toString() + "]";
    }
}
