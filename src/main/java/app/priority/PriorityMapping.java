package app.priority;

import android.util.SparseArray;

import app.event2.Priority2;
import app.hash.HashUtils;

import java.util.HashMap;

/**
 * Two-way lookup between Priority2 and the ints 0, 1 and 2. Both tables are filled once, when the
 * class loads, and then only read.
 */
public final class PriorityMapping {

    public static final SparseArray<Priority2> priorityByValue;

    public static final HashMap<Priority2, Integer> valueByPriority;

    static {
        HashMap<Priority2, Integer> hashMap = new HashMap<>();
        hashMap.put(Priority2.DEFAULT, 0);
        hashMap.put(Priority2.VERY_LOW, 1);
        hashMap.put(Priority2.HIGHEST, 2);
        valueByPriority = hashMap;
        priorityByValue = new SparseArray<>();
        // append falls back to a sorted insert when a key is not the largest so far, so HashMap's
        // unspecified key order still gives a correct lookup.
        for (Priority2 priority2 : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority2).intValue(), priority2);
        }
    }

    /**
     * Example: HIGHEST gives 2. A constant missing from the map, or null, throws
     * IllegalStateException.
     */
    public static int toValue(Priority2 priority2) {
        Integer num = valueByPriority.get(priority2);
        if (num == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority2);
        }
        return num.intValue();
    }

    /**
     * Example: 2 gives HIGHEST. Any value other than 0, 1 or 2 throws IllegalArgumentException.
     */
    public static Priority2 fromValue(int i) {
        Priority2 priority2 = priorityByValue.get(i);
        if (priority2 != null) {
            return priority2;
        }
        throw new IllegalArgumentException(HashUtils.concat("Unknown Priority for value ", i));
    }
}
