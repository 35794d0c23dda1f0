/*
 * Converts between Priority values and stored ints. toValue reads the HashMap, and fromValue reads
 * a SparseArray derived from it, so both directions always agree. A Priority with no entry makes
 * toValue throw IllegalStateException, and an int with no entry makes fromValue throw
 * IllegalArgumentException.
 */
package app.priority;

import android.util.SparseArray;

import app.event2.Priority;
import app.hash.HashUtils;

import java.util.HashMap;

/**
 * Two-way lookup between Priority and the ints 0, 1 and 2. Both tables are filled once, when the
 * class loads, and then only read.
 */
public final class PriorityMapping {

    public static final SparseArray<Priority> priorityByValue;

    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        valueByPriority = hashMap;
        priorityByValue = new SparseArray<>();
        // The reverse table is built from the forward one, so a pair added to the HashMap serves
        // both directions. HashMap key order is unspecified, and SparseArray.append still places
        // out-of-order keys correctly.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = valueByPriority.get(priority);
        if (num == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return num.intValue();
    }

    public static Priority fromValue(int i) {
        // SparseArray.get returns null for an unmapped key, which is what routes the lookup to the
        // exception below. For example, 3 fails.
        Priority priority = priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(HashUtils.concat("Unknown Priority for value ", i));
    }
}
