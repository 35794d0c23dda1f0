/*
 * Orders map entries by their keys as strings; every element passed in must be a Map.Entry whose
 * key is a non-null String.
 */
package devkit.actions;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        // The cast throws ClassCastException for any element that is not such an entry.
        String s1 = (String) ((Map.Entry<?, ?>) t1).getKey();
        String s2 = (String) ((Map.Entry<?, ?>) t2).getKey();
        return kotlin.comparisons.ComparisonsKt.compareValues(s1.toString(), s2.toString());
    }
}
