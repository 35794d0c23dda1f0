/*
 * Orders DotPoints by ascending sequenceIndex and maps a null index to Integer.MAX_VALUE, so
 * unnumbered dots sort after numbered ones.
 */
package app.dots;

import java.util.Comparator;

public final class DotOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Integer firstIndex = ((DotPoint) first).sequenceIndex;
        if (firstIndex == null) {
            firstIndex = Integer.MAX_VALUE;
        }
        Integer firstOrder = Integer.valueOf(firstIndex.intValue());
        Integer secondIndex = ((DotPoint) second).sequenceIndex;
        return kotlin.comparisons.ComparisonsKt.compareValues(firstOrder, Integer.valueOf(secondIndex == null ? Integer.MAX_VALUE : secondIndex.intValue()));
    }
}
