package flow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The startup tasks by name. Actions added before the graph is initialized wait in
 * pendingActions (TaskDispatcher kind 12 runs them).
 */
public final class TaskGraph {
    public final Map<String, FlowTask> tasks = new LinkedHashMap<>();
    public final List<Runnable> pendingActions = new ArrayList<>();
    public volatile boolean initialized;

    /** Starts the task once all it depends on are done; checkCompleted starts it otherwise. */
    public void execute(FlowTask task) {
        for (String name : task.dependsOn) {
            FlowTask dependency = tasks.get(name);
            if (dependency == null || dependency.state != 2) {
                return;
            }
        }
        task.start();
    }

    /** A name not in the graph gets a task with no action, which only marks a point. */
    public synchronized FlowTask findTask(String name) {
        FlowTask task = tasks.get(name);
        if (task == null) {
            task = new FlowTask(name, null);
            tasks.put(name, task);
        }
        return task;
    }

    /** Called when a task is done: starts the waiting tasks that are ready now. */
    public void checkCompleted() {
        for (FlowTask task : new ArrayList<>(tasks.values())) {
            if (task.state == 0) {
                execute(task);
            }
        }
    }
}
