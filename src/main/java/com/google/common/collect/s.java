/*
 * Holds a fixed set in two arrays: d keeps the elements and e is a hash table probed with mask f,
 * while g is the set's hash, supplied by the caller rather than computed. Size, copying, iteration
 * and the spliterator read d; only contains reads e.
 */
package com.google.common.collect;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import sh.EditPanelRecomposer;
import app.util.AppUtils;

public final class s<E> extends i<E> {
    /**
     * Shared empty instance: its table is null, so contains returns false without probing.
     */
    public static final s<Object> h = new s<>(new Object[0], null, 0, 0);

    public final transient Object[] d;
    public final transient int g;
    public final transient int f;
    public final transient Object[] e;

    /**
     * Arguments arrive as hashCode then mask but are stored in g and f; passing them in the other
     * order breaks both contains and hashCode.
     */
    public s(Object[] elements, Object[] table, int hashCode, int mask) {
        this.d = elements;
        this.e = table;
        this.f = mask;
        this.g = hashCode;
    }

    @Override
    public final int a(Object[] target) {
        Object[] elements = this.d;
        // Copies every element to the start of target, which needs room for d.length entries; the
        // return value is the count written.
        System.arraycopy(elements, 0, target, 0, elements.length);
        return 0 + elements.length;
    }

    @Override
    public final Object[] b() {
        // Hands out the internal array itself, so a caller that writes into it changes this set.
        return this.d;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] table = this.e;
        boolean found = false;
        if (obj != null && table != null) {
            // Linear probing through the hash table, wrapped by the mask
            int smear = EditPanelRecomposer.smear(obj.hashCode());
            // Probing stops at the first null slot or at a match, so the table must keep at least
            // one empty slot. Example: mask 7 and smeared hash 13 start at slot 5, then try 6 and
            // 7, and 8 & 7 = 0 wraps to the front.
            while (true) {
                smear &= this.f;
                Object candidate = table[smear];
                if (candidate == null) {
                    break;
                } else if (candidate.equals(obj)) {
                    found = true;
                    break;
                } else {
                    smear++;
                }
            }
        }
        return found;
    }

    @Override
    public final int d() {
        return this.d.length;
    }

    @Override
    public final int e() {
        return 0;
    }

    @Override
    public final v_2<E> g_5() {
        Object[] elements = this.d;
        int length = elements.length;
        AppUtils.requireCondition(length >= 0);
        AppUtils.requirePositionRange(0, length + 0, elements.length);
        AppUtils.requirePositionIndex(0, length);
        return length == 0 ? n.e : new n<>(elements, length, 0);
    }

    @Override
    public final int hashCode() {
        return this.g;
    }

    @Override
    public final Iterator iterator() {
        return g_5();
    }

    @Override
    public final int size() {
        return this.d.length;
    }

    @Override
    public final Spliterator<E> spliterator() {
        return Spliterators.spliterator(this.d, 1297);
    }
}
