/*
 * Follows every activity of the app through Android lifecycle callbacks to tell when the app is
 * entered, exited, moved to the background or brought back to the foreground, and dispatches each
 * of these as a LifecycleEvent. Two counters drive the decisions: activities alive between create
 * and destroy, and activities started between start and stop; a configuration change is kept from
 * counting as a background or foreground switch. dispatchLifecycleEvent notifies the queued
 * listeners and ApmManager's listener, adds up foreground, background and lifetime durations in
 * uptime milliseconds, and on going to the background submits queued tasks from TaskRegistry. All
 * state is static and unsynchronized, relying on Android delivering the callbacks on the main
 * thread.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.lorvodex.utils.XYUtilsCenter;

import apm.ApmConfig;
import app.device.MediaHelper;
import app.fresco.ApmManager;
import app.task.TaskHolder;
import app.task.TaskRegistry;
import app.threads.LightThreadPoolExecutor;
import app.threads.PoolStats;
import app.threads.ThreadPoolRegistry;
import app.threads2.PoolMonitor;
import app.threads2.ThreadDebugUtils;
import executor.ExecutorTask;
import priority.Priority;
import report.MonitorReport;
import task.cache.TaskInfoCache;
import taskqueue.TaskPriority;
import threadlib.CollectionUtils;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Single instance to register as the lifecycle callback; all tracked state is static, so any
     * other instance would share it.
     */
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    /**
     * Extra listeners, called before ApmManager's own listener on every event; the concurrent
     * queue lets listeners be added or removed while an event is being dispatched without a
     * ConcurrentModificationException.
     */
    public static final ConcurrentLinkedQueue<LifecycleListener> listeners =
            new ConcurrentLinkedQueue<>();
    
    /**
     * Activities between onActivityStarted and onActivityStopped; reaching zero outside a
     * configuration change means the app went to the background.
     */
    public static int startedActivityCount;
    /**
     * Activities between create and destroy; the step from 0 to 1 fires APP_ENTER and the step
     * back to 0 fires APP_EXIT.
     */
    public static int aliveActivityCount;
    /**
     * Starts false, so the first start in the process fires no BG_TO_FG; only FG_TO_BG sets it
     * true.
     */
    public static boolean inBackground;
    /**
     * Refreshed only in onActivityStopped from the stopping activity, so it stays set through the
     * recreate that follows a rotation and suppresses BG_TO_FG for the new activity's start.
     */
    public static boolean changingConfigurations;
    
    /**
     * Simple class names, updated on both create and resume; after activity A is created and then
     * resumed, both fields read A, because resume copies the name that create just stored.
     */
    public static String currentActivityName = "NULL";
    public static String previousActivityName = "NULL";
    
    public static long lastForegroundStartTime;
    /**
     * Uptime of the latest FG_TO_BG; it stays zero until the first one, which keeps BG_TO_FG from
     * counting background time from zero.
     */
    public static long foregroundStoppedTime;
    /**
     * Running totals in milliseconds; the summary at the end of each dispatch turns them into
     * whole seconds.
     */
    public static long totalForegroundTime;
    public static long totalBackgroundTime;
    /**
     * Grows on each APP_EXIT by the time since the last foreground start, not since process start.
     */
    public static long totalAppLifetime;
    
    static {
        ApmConfig config = ApmManager.config;
        // Seeding here means APP_ENTER keeps this value, since it only fills the field in while it
        // is still zero.
        lastForegroundStartTime = ApmManager.startUptime;
        // Every priority resolves to the same task priority, which is not used further.
        Priority priority = (2 & 2) != 0 ? Priority.NORMAL : null;
        switch (priority) {
            case HIGH: {
                TaskPriority taskPriority = TaskPriority.EXTRA_LOW;
                break;
            }
            case NORMAL: {
                TaskPriority taskPriority = TaskPriority.EXTRA_LOW;
                break;
            }
            case LOW: {
                TaskPriority taskPriority = TaskPriority.EXTRA_LOW;
                break;
            }
            default: {
                TaskPriority taskPriority = TaskPriority.EXTRA_LOW;
                break;
            }
        }
    }
    
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        aliveActivityCount++;
        // Only the first live activity counts as entering the app; later creates just update the
        // names.
        if (aliveActivityCount == 1) {
            dispatchLifecycleEvent(activity, LifecycleEvent.APP_ENTER);
        }
        // Shifts the name history before recording the new activity.
        previousActivityName = currentActivityName;
        currentActivityName = activity.getClass().getSimpleName();
    }
    
    @Override
    public final void onActivityDestroyed(Activity activity) {
        aliveActivityCount--;
        // A configuration change that recreates the only activity destroys the old one before
        // creating the new one, so the count briefly reaches zero and APP_EXIT is followed by
        // APP_ENTER.
        if (aliveActivityCount == 0) {
            dispatchLifecycleEvent(activity, LifecycleEvent.APP_EXIT);
        }
    }
    
    @Override
    public final void onActivityPaused(Activity activity) {
    }
    
    @Override
    public final void onActivityResumed(Activity activity) {
        // Thread pool state dump, only when enabled.
        if (CollectionUtils.debugEnabled) {
            PoolMonitor poolMonitor = PoolMonitor.INSTANCE;
            poolMonitor.getClass();
            // Whole seconds since ApmManager.startUptime, truncated: 12,345 ms gives 12.
            long elapsedSeconds = (SystemClock.uptimeMillis() - ApmManager.startUptime) / 1000;
            ThreadDebugUtils.getActiveThreadCount();
            ThreadDebugUtils.countProcessThreads(android.os.Process.myPid());
            // Pool sizes are refreshed before each round, so the full and the compact logging each
            // read current values.
            PoolMonitor.refreshPoolSizes();
            
            // First round logs full stats for the monitor's own snapshot and for all registered
            // snapshots; the second round below logs the same sources in compact form.
            Iterator<PoolStats> poolIterator = poolMonitor.snapshotPools().iterator();
            while (poolIterator.hasNext()) {
                poolIterator.next().logFull();
            }
            Iterator<PoolStats> allIterator = PoolMonitor.getAllSnapshots().iterator();
            while (allIterator.hasNext()) {
                allIterator.next().logFull();
            }
            PoolMonitor.refreshPoolSizes();
            
            Iterator<PoolStats> compactIterator = poolMonitor.snapshotPools().iterator();
            while (compactIterator.hasNext()) {
                compactIterator.next().logCompact();
            }
            Iterator<PoolStats> allCompactIterator = PoolMonitor.getAllSnapshots().iterator();
            while (allCompactIterator.hasNext()) {
                allCompactIterator.next().logCompact();
            }
            
            PoolMonitor.INSTANCE.getClass();
            long elapsedSecondsMono = (SystemClock.uptimeMillis() - ApmManager.startUptime) / 1000;
            ThreadDebugUtils.getActiveThreadCount();
            ThreadDebugUtils.countProcessThreads(android.os.Process.myPid());
            PoolMonitor.refreshPoolSizes();
            
            ArrayList<MonitorReport> reports = new ArrayList<>();
            // A failure while building reports is logged and ends this loop, keeping the reports
            // built so far; the custom pools below are still processed.
            try {
                Iterator<LightThreadPoolExecutor<?>> cpuPoolIter = ThreadPoolRegistry.defaultThreadPools.iterator();
                while (cpuPoolIter.hasNext()) {
                    reports.add(PoolMonitor.buildInfo(cpuPoolIter.next()));
                }
            } catch (Throwable e) {
                MediaHelper.logThrowable(e);
            }
            for (MonitorReport report : reports) {
                report.toString();
            }
            
            ArrayList<MonitorReport> asyncReports = new ArrayList<>();
            try {
                Iterator<LightThreadPoolExecutor<?>> asyncPoolIter = ThreadPoolRegistry.customDefaultThreadPools.iterator();
                while (asyncPoolIter.hasNext()) {
                    asyncReports.add(PoolMonitor.buildInfo(asyncPoolIter.next()));
                }
            } catch (Throwable e) {
                MediaHelper.logThrowable(e);
            }
            for (MonitorReport report : asyncReports) {
                report.toString();
            }
            
            TaskInfoCache.INSTANCE.logPoolInfo();
        }
        // Runs whether or not the dump is enabled.
        previousActivityName = currentActivityName;
        currentActivityName = activity.getClass().getSimpleName();
    }
    
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    
    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // While a configuration change is in progress, the recreated activity's start is not
        // treated as a return from the background.
        if (!changingConfigurations) {
            if (inBackground) {
                inBackground = false;
                dispatchLifecycleEvent(activity, LifecycleEvent.BG_TO_FG);
            }
        }
    }
    
    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivityCount--;
        // True when the stopping activity is being recreated for a configuration change; then no
        // background switch is reported for this stop.
        changingConfigurations = activity.isChangingConfigurations();
        if (!changingConfigurations) {
            // Example: with A and B started the count is 2; stopping A leaves 1 and nothing fires,
            // stopping B leaves 0 and FG_TO_BG fires; the inBackground check keeps it from firing
            // twice.
            if (startedActivityCount <= 0 && !inBackground) {
                inBackground = true;
                dispatchLifecycleEvent(activity, LifecycleEvent.FG_TO_BG);
            }
            
            if (inBackground) {
                ApmConfig config = ApmManager.config;
            }
        }
    }
    
    /**
     * Public, so events can be dispatched from outside the callbacks; queued listeners run first,
     * then ApmManager's listener, and the summary at the end runs for every event.
     */
    public static void dispatchLifecycleEvent(Activity activity, LifecycleEvent event) {
        switch (event) {
            case APP_ENTER:
                // An earlier start time, including the seed from ApmManager.startUptime, is kept.
                if (lastForegroundStartTime == 0) {
                    lastForegroundStartTime = SystemClock.uptimeMillis();
                }
                for (LifecycleListener listener : listeners) {
                    listener.onAppEnter();
                }
                ApmManager.getLifecycleListener().onAppEnter();
                break;
            case APP_EXIT:
                // Example: last foreground start at 20,000 ms and exit at 95,000 ms adds 75,000
                // ms.
                totalAppLifetime += SystemClock.uptimeMillis() - lastForegroundStartTime;
                for (LifecycleListener listener : listeners) {
                    listener.onAppExit();
                }
                // Task info is saved after the queued listeners and before ApmManager's listener
                // runs.
                TaskInfoCache.INSTANCE.saveTaskInfo();
                ApmManager.getLifecycleListener().onAppExit();
                break;
            case BG_TO_FG:
                lastForegroundStartTime = SystemClock.uptimeMillis();
                // Example: stopped at 50,000 ms and back at 65,000 ms adds 15,000 ms; with no
                // earlier stop nothing is added.
                if (foregroundStoppedTime > 0) {
                    totalBackgroundTime += lastForegroundStartTime - foregroundStoppedTime;
                }
                for (LifecycleListener listener : listeners) {
                    listener.onForeground();
                }
                ApmManager.getLifecycleListener().onForeground();
                // Set only after every listener ran, so listeners still see the previous value of
                // ApmManager.isBackground.
                ApmManager.isBackground = false;
                break;
            case FG_TO_BG:
                foregroundStoppedTime = SystemClock.uptimeMillis();
                // Example: foreground since 20,000 ms and stopped at 50,000 ms adds 30,000 ms.
                if (lastForegroundStartTime > 0) {
                    totalForegroundTime += foregroundStoppedTime - lastForegroundStartTime;
                }
                for (LifecycleListener listener : listeners) {
                    listener.onBackground();
                }
                ApmManager.getLifecycleListener().onBackground();
                ApmManager.isBackground = true;
                
                // Holding the TaskRegistry.INSTANCE lock keeps code that locks the same object
                // from changing the queues while they are drained; holders with a null task are
                // skipped.
                synchronized (TaskRegistry.INSTANCE) {
                    Application app = XYUtilsCenter.application;
                    Iterator<TaskHolder> holderIter = TaskRegistry.pendingQueue.iterator();
                    while (holderIter.hasNext()) {
                        TaskHolder holder = holderIter.next();
                        ExecutorTask task = holder.value;
                        if (task != null) {
                            ApmManager.submit(task);
                        }
                    }
                    // Cleared after submission so the same holders are not submitted again on the
                    // next background switch; finishedQueue below is submitted but kept.
                    TaskRegistry.pendingQueue.clear();
                    
                    Iterator<TaskHolder> finishedIter = TaskRegistry.finishedQueue.iterator();
                    while (finishedIter.hasNext()) {
                        TaskHolder holder = finishedIter.next();
                        ExecutorTask task = holder.value;
                        if (task != null) {
                            ApmManager.submit(task);
                        }
                    }
                }
                break;
        }
        
        // Summary values are computed but not printed.
        PrintStream out = System.out;
        event.toString();
        long foregroundSeconds = totalForegroundTime / 1000;
        long backgroundSeconds = totalBackgroundTime / 1000;
        out.getClass();
    }
}
