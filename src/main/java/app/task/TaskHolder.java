/*
 * Holds one ExecutorTask reference in a final field.
 */
package app.task;

import executor.ExecutorTask;

public final class TaskHolder {

    public final ExecutorTask value;

    public TaskHolder(ExecutorTask value) {
        this.value = value;
    }
}
