package tasks;

import flow.TaskGraph;

/** Holds the app's startup task graph. */
public final class TaskRegistry {
    public static final TaskGraph graph = new TaskGraph();
}
