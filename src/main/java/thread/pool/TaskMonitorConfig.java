package thread.pool;

import com.google.gson.annotations.SerializedName;

/**
 * 用于评估单个线程池的任务执行情况.
 */
public final class TaskMonitorConfig {
    /**
     * 最小任务数。
     */
    @SerializedName("min_task_num")
    private int minTaskNum;
    /**
     * 最小任务比例。
     */
    @SerializedName("min_task_ratio")
    private float minTaskRatio;
    /**
     * 最小平均任务耗时。
     */
    @SerializedName("min_avg_task_run_time")
    private int minAvgTaskRunTime;
    /**
     * 最大任务耗时的下限。
     */
    @SerializedName("min_max_task_run_time")
    private int minMaxTaskRunTime;
}
