package naming;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action under a name; the pools read the name for their task statistics.
 */
public final class NamedTask implements Runnable {
    public final Function0<Unit> action;
    public final String name;

    public NamedTask(Function0<Unit> action, String name) {
        this.action = action;
        this.name = name;
    }

    @Override
    public void run() {
        action.invoke();
    }

    @Override
    public String toString() {
        return name;
    }
}
