/*
 * An executor task that, when executed, wraps its action in a NamedTask labelled
 * "FasterFresco_Bg_Task". It submits that task to the background pool at normal priority rather
 * than running the action on the calling thread.
 */
package app.fresco;

import executor.ExecutorTask;
import naming.NamedTask;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import taskqueue.TaskPriority;

import app.threads.LightThreadPoolExecutor;
import app.threads.ThreadPoolRegistry;

public final class FasterFrescoBgTask extends ExecutorTask {
    public final String taskName;
    public final Function0<Unit> action;

    public FasterFrescoBgTask(Function0 action) {
        super("FasterFresco_Bg_Task");
        this.taskName = "FasterFresco_Bg_Task";
        this.action = action;
    }

    @Override
    public final void execute() {
        NamedTask runnable = new NamedTask(this.action, this.taskName);
        LightThreadPoolExecutor.executeWithTrace(ThreadPoolRegistry.BG_POOL, runnable, TaskPriority.NORMAL, true);
    }

}
