package apm;

/** Monitoring settings of the thread library. */
public final class ApmConfig {

    public final TaskMonitorSettings taskMonitorConfig = new TaskMonitorSettings();

    /** When the task statistics are written to disk. */
    public static final class TaskMonitorSettings {
        /** Seconds the app must have been up (outside debug) before task statistics are saved. */
        public int minAppUseTimeInSecForTaskMonitor = 60;
    }
}
