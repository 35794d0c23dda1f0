/*
 * Immutable snapshot of one thread pool's figures, filled entirely through the constructor. Two
 * printers write it to standard output as one padded line: logFull prints every group and
 * logCompact a shorter subset. executeTimeMs, limit and maxTimeMs have no constructor parameter
 * and are fixed at -1, so they print as -1ms or -1.
 */
package app.threads;

import app.ascii.sticker.EditorHelpers;

import app.hash.HashUtils;


import java.util.Arrays;

public final class PoolStats {

    public final String name;
    public final int corePoolSize;
    public final int maxPoolSize;
    public final int activeCount;
    public final int queueCapacity;
    public final long keepAliveTime;
    public final int queueTimeMs;
    public final int executeTimeMs;
    public final int idleTimeMs;
    public final float loadPercent;
    public final int activeTasks;
    public final int completedTasks;
    public final int rejectedCount;
    public final int limit;
    public final int timeout;
    public final int totalTimeMs;
    public final int maxTimeMs;
    public final int avgTimeMs;
    public final int queueLength;
    public final int threadCount;
    public final int taskCount;
    public final int scheduledCount;
    public final int errorCount;
    public final int cancelCount;
    public final int retryCount;
    public final float percent;

    /**
     * Takes 23 positional arguments, most of them ints, so swapped arguments still compile. The
     * parameter order skips the three fixed fields and puts idleTimeMs straight after queueTimeMs.
     */
    public PoolStats(String name, int corePoolSize, int maxPoolSize, int activeCount, int queueCapacity,
                     long keepAliveTime, int queueTimeMs, int idleTimeMs, float loadPercent,
                     int activeTasks, int completedTasks, int rejectedCount, int timeout,
                     int totalTimeMs, int avgTimeMs, int queueLength, int threadCount, int taskCount,
                     int scheduledCount, int errorCount, int cancelCount, int retryCount, float percent) {
        this.name = name;
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.activeCount = activeCount;
        this.queueCapacity = queueCapacity;
        this.keepAliveTime = keepAliveTime;
        this.queueTimeMs = queueTimeMs;
        this.executeTimeMs = -1;
        this.idleTimeMs = idleTimeMs;
        this.loadPercent = loadPercent;
        this.activeTasks = activeTasks;
        this.completedTasks = completedTasks;
        this.rejectedCount = rejectedCount;
        this.limit = -1;
        this.timeout = timeout;
        this.totalTimeMs = totalTimeMs;
        this.maxTimeMs = -1;
        this.avgTimeMs = avgTimeMs;
        this.queueLength = queueLength;
        this.threadCount = threadCount;
        this.taskCount = taskCount;
        this.scheduledCount = scheduledCount;
        this.errorCount = errorCount;
        this.cancelCount = cancelCount;
        this.retryCount = retryCount;
        this.percent = percent;
    }

    /**
     * Prints five columns, each a label such as size = followed by a bracketed group. A spec such
     * as %-18s left-justifies and pads to that width but never truncates, so a longer group pushes
     * the later columns right. For example, an 8-character first column gets 10 trailing spaces,
     * and size follows with no separating space.
     */
    public final void logFull() {
        // The groups in order are: pool sizing ending with keepAliveTime; task counts ending with
        // timeout; timing and load ending with limit; and totals ending with percent. Each group
        // is started in a StringBuilder and passed to a helper together with its last field and
        // closing text. Arrays.copyOf with length 5 copies the five-element array unchanged, and
        // the copy is passed as the varargs.
        System.out.println(String.format("%-18ssize = %-21s tnum = %-31s qtime = %-45s etime = %-30s", Arrays.copyOf(new Object[]{
                EditorHelpers.appendTwoAndBuild(new StringBuilder(), this.name, ", "),
                HashUtils.build(new StringBuilder("[ ").append(this.corePoolSize).append(", ").append(this.maxPoolSize).append(", ")
                        .append(this.activeCount).append(", ").append(this.queueCapacity).append(", "), this.keepAliveTime, "], "),
                HashUtils.appendIntAndBuild(new StringBuilder("[ ").append(this.activeTasks).append(", ").append(this.queueLength)
                        .append(", ").append(this.threadCount).append(", ").append(this.taskCount).append(", ")
                        .append(this.scheduledCount).append(", "), this.timeout, " ],"),
                HashUtils.appendIntAndBuild(new StringBuilder("[ ").append(this.queueTimeMs).append("ms, ").append(this.executeTimeMs)
                        .append("ms, ").append(this.idleTimeMs).append("ms, ").append(this.completedTasks).append(", ")
                        .append(this.loadPercent).append("%, ").append(this.rejectedCount).append(", "), this.limit, " ],"),
                HashUtils.appendFloatAndBuild(new StringBuilder("[ ").append(this.totalTimeMs).append("ms, ").append(this.maxTimeMs)
                        .append("ms, ").append(this.avgTimeMs).append("ms, ").append(this.errorCount).append(", ")
                        .append(this.cancelCount).append(", ").append(this.retryCount).append(", "), this.percent, "% ]")}, 5)));
    }

    /**
     * Same layout as logFull but with wider name and size columns and fewer fields. The tnum group
     * holds only activeTasks. qtime drops the execute time, rejectedCount and limit. etime keeps
     * only totalTimeMs, avgTimeMs and percent.
     */
    public final void logCompact() {
        System.out.println(String.format("%-25ssize = %-28s tnum = %-15s qtime = %-35s etime = %-40s", Arrays.copyOf(new Object[]{
                EditorHelpers.appendTwoAndBuild(new StringBuilder(), this.name, ", "),
                HashUtils.build(new StringBuilder("[ ").append(this.corePoolSize).append(", ").append(this.maxPoolSize).append(", ")
                        .append(this.activeCount).append(", ").append(this.queueCapacity).append(", "), this.keepAliveTime, "], "),
                HashUtils.appendIntAndBuild(new StringBuilder("[ "), this.activeTasks, " ], "),
                HashUtils.appendFloatAndBuild(new StringBuilder("[ ").append(this.queueTimeMs).append("ms, ").append(this.idleTimeMs)
                        .append("ms, ").append(this.completedTasks).append(", "), this.loadPercent, "% ], "),
                HashUtils.appendFloatAndBuild(new StringBuilder("[ ").append(this.totalTimeMs).append("ms, ").append(this.avgTimeMs)
                        .append("ms, "), this.percent, "% ]")}, 5)));
    }
}
