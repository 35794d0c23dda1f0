/*
 * Holds a snapshot of a thread's id, name, priority and state, and turns a list of such snapshots
 * into one text line per thread, sorted by id.
 */
package io.sentry.common.info;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class ThreadSimple {

    private long id;
    private String name;
    /**
     * Kept as text: the constructor converts the int priority, so 5 becomes "5".
     */
    private String priority;
    private String state;

    public ThreadSimple(long id, String name, int priority, String state) {
        this.id = id;
        this.name = name;
        this.priority = String.valueOf(priority);
        this.state = state;
    }

    public long getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getPriority() {
        return priority;
    }
    public String getState() {
        return state;
    }

    @Override
    public String toString() {
        // Priority is left out; id 12 named main in state RUNNABLE prints as id=[12]  name=[main]
        // state=[RUNNABLE].
        return String.format("id=[%s]  name=[%s]  state=[%s]", id, name, state);
    }

    public static int compareById(ThreadSimple lhs, ThreadSimple rhs) {
        return compareThreadIds(lhs, rhs);
    }
    private static int compareThreadIds(ThreadSimple lhs, ThreadSimple rhs) {
        return (int)(lhs.id - rhs.id);
    }

    /**
     * Sorts the caller's list in place before formatting, and returns null rather than an empty
     * list for null or empty input.
     */
    public static List<String> listToString(List<ThreadSimple> threads) {
        if (threads == null || threads.isEmpty()) {
            return null;
        }
        // 按照id排序
        Collections.sort(threads, ThreadSimple::compareById);
        List<String> temp = new ArrayList<>();
        for (ThreadSimple simple : threads) {
            temp.add(simple.toString());
        }
        return temp;
    }
}
