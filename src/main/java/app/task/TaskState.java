package app.task;

/**
 * @notes
 * Task 当前的状态，初始化 INIT==0
 */
public enum TaskState {
    INIT,
    INQUEUE,
    /**
     * 定时或延时任务开始运行,
     * Future.isPeriodic() == true 后进入PERIOD_RUNNING状态
     */
    PERIOD_RUNNING,
    /**
     * PoolTask compares ordinals against RUNNING; reordering changes how cancel and run behave.
     */
    RUNNING,
    REJECTED,
    /**
     * TASK成功完成的状态
     */
    COMPLETE,
    EXCEPTION,
    CANCELED
}
