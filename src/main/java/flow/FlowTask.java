package flow;

import android.os.Handler;
import android.os.Looper;

import app.ui.TaskDispatcher;

import java.util.Arrays;
import java.util.List;

/**
 * A named startup task of the task graph. state: 0 waiting, 1 running, 2 done. Its action runs
 * once, on the main thread, after every task it depends on is done.
 */
public class FlowTask {
    public final String name;
    public final List<String> dependsOn;
    public Runnable action;
    public volatile int state;

    public FlowTask(String name, Runnable action, String... dependsOn) {
        this.name = name;
        this.action = action;
        this.dependsOn = Arrays.asList(dependsOn);
    }

    /** Posts the action (TaskDispatcher kind 13) unless the task has started already. */
    public synchronized void start() {
        if (state != 0) {
            return;
        }
        state = 1;
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, 13));
    }
}
