/*
 * Set of exactly one non-null element d whose hash is computed on first request and cached in e; k
 * reports whether that cache is filled.
 */
package com.google.common.collect;

import java.util.Iterator;

public final class u_2<E> extends i<E> {
    public transient int e;
    public final transient E d;

    public u_2(E element) {
        // Fails with NullPointerException on null, so contains and hashCode can call methods on d
        // without a check.
        element.getClass();
        this.d = element;
    }

    @Override
    public final int a(Object[] target) {
        // target needs a length of at least 1; the element goes to index 0 and 1 is the count
        // written.
        target[0] = this.d;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.d.equals(obj);
    }

    @Override
    public final v_2<E> g_5() {
        return (v_2<E>) new m_2(this.d);
    }

    @Override
    public final int hashCode() {
        int cached = this.e;
        // Zero means not yet computed, so an element whose hash is 0 is rehashed on every call and
        // k stays false.
        if (cached != 0) {
            return cached;
        }
        int hashCode = this.d.hashCode();
        this.e = hashCode;
        return hashCode;
    }

    @Override
    public final Iterator iterator() {
        return g_5();
    }

    @Override
    public final boolean k() {
        return this.e != 0;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.d.toString() + "]";
    }
}
