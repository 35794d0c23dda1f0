/*
 * Orders CableCurves.MainCableAnchor objects by ascending t; each raw argument is cast, so any
 * other element type throws ClassCastException.
 */
package com.soltarex.music.foundation;

import com.soltarex.music.foundation.CableCurves.MainCableAnchor;

import java.util.Comparator;

public final class HitResultKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MainCableAnchor) obj).t,
                ((MainCableAnchor) obj2).t);
    }
}
