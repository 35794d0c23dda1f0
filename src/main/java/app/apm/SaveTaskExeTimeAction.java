package app.apm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import task.cache.TaskInfoCache;

/**
 * Saves the pools' task execution times through the given task store.
 */
public final class SaveTaskExeTimeAction implements Function0<Unit> {
    public final TaskInfoCache store;

    public SaveTaskExeTimeAction(TaskInfoCache store) {
        this.store = store;
    }

    @Override
    public Unit invoke() {
        store.saveTaskInfo();
        return Unit.INSTANCE;
    }
}
