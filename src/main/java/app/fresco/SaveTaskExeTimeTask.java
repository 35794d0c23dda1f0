/*
 * An executor task named "saveTaskExeTimeInfo". Its execute wraps the given SaveTaskExeTimeAction
 * in a NamedTask and passes it to ApmManager.runTask, together with the PoolType held in store.
 */
package app.fresco;

import app.apm.SaveTaskExeTimeAction;

import executor.ExecutorTask;
import naming.NamedTask;

import app.task.PoolType;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SaveTaskExeTimeTask extends ExecutorTask {
    public final String taskName;
    public final Function0<Unit> action;
    public final PoolType store;

    public SaveTaskExeTimeTask(PoolType store, SaveTaskExeTimeAction action) {
        super("saveTaskExeTimeInfo");
        this.taskName = "saveTaskExeTimeInfo";
        this.action = action;
        this.store = store;
    }

    @Override
    public final void execute() {
        ApmManager.runTask(new NamedTask(this.action, this.taskName), this.store);
    }

}
