package executor;

import priority.Priority;

/**
 * A named unit of work for the thread library's pools. Subclasses put the work in execute(); run()
 * calls it, so a task can be handed to any executor.
 */
public abstract class ExecutorTask implements Runnable {
    public final String name;
    public final Priority priority;

    public ExecutorTask(String name) {
        this(name, Priority.NORMAL);
    }

    public ExecutorTask(String name, Priority priority) {
        this.name = name;
        this.priority = priority;
    }

    public abstract void execute();

    /** Called when the pool task running this one is cancelled before it ran. */
    public void onCancel() {
    }

    @Override
    public final void run() {
        execute();
    }

    @Override
    public String toString() {
        return name;
    }
}
