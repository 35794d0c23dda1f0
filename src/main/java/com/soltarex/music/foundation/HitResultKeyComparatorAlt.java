/*
 * Orders this package's own MainCableAnchor type by ascending t, casting each raw argument to that
 * type before comparing.
 */
package com.soltarex.music.foundation;

import com.soltarex.music.foundation.MainCableAnchor;

import java.util.Comparator;

public final class HitResultKeyComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MainCableAnchor) obj).t,
                ((MainCableAnchor) obj2).t);
    }
}
