package app.fresco;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import apm.ApmConfig;
import app.jank.LifecycleCallback;
import app.lifecycle.LifecycleListener;
import app.task.PoolType;

/**
 * State and timing helpers of the thread library's monitoring (APM): start time, foreground state,
 * debug flags, traced and timed blocks, background runs, and the count of rejected tasks.
 */
public final class ApmManager {

    private static final String TAG = "ApmManager";
    private static final ApmManager INSTANCE = new ApmManager();
    private static final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "apm-bg");
        thread.setDaemon(true);
        return thread;
    });

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int sdkInt = Build.VERSION.SDK_INT;
    /** Uptime (ms) when the application started the thread library. */
    public static long startUptime = SystemClock.uptimeMillis();
    public static volatile boolean isBackground;
    public static boolean isDebugMode;
    public static boolean verboseLogging;
    public static volatile boolean isInitialized;
    public static volatile boolean hasFinished;
    public static String appName = "";
    public static long lastProcessingTime;
    public static int queueCount;
    /** Told of app lifecycle events and of task failures in release builds. */
    public static LifecycleCallback callback;

    /** Monitoring settings. */
    public static ApmConfig config = new ApmConfig();
    /** Passes app lifecycle steps on to the callback, when one is set. */
    private static final LifecycleListener lifecycleListener = new LifecycleListener() {
        @Override
        public void onForeground() {
            if (callback != null) callback.onAppForeground();
        }

        @Override
        public void onBackground() {
            if (callback != null) callback.onAppBackground();
        }

        @Override
        public void onAppEnter() {
            if (callback != null) callback.onAppStart();
        }

        @Override
        public void onAppExit() {
            if (callback != null) callback.onAppExit();
        }
    };

    private final AtomicInteger rejections = new AtomicInteger();

    private ApmManager() {
    }

    public static ApmManager getInstance() {
        return INSTANCE;
    }

    /** Counts a task a pool rejected. */
    public void recordRejection() {
        rejections.incrementAndGet();
    }

    /** Runs the block inside a system trace section of the name. */
    public static void trace(String name, Function0<?> block) {
        Trace.beginSection(name);
        try {
            block.invoke();
        } finally {
            Trace.endSection();
        }
    }

    /** Runs the block and logs how long it took. */
    public static void runTimed(String name, Function0<?> block) {
        long start = SystemClock.uptimeMillis();
        try {
            block.invoke();
        } finally {
            if (verboseLogging || isDebugMode) {
                Log.d(TAG, name + " took " + (SystemClock.uptimeMillis() - start) + "ms");
            }
        }
    }

    /** Runs the block on a background thread under the name. */
    public static void execute(String name, Function0<?> block) {
        background.execute(() -> trace(name, block));
    }

    public static void execute(Runnable task) {
        background.execute(task);
    }

    public static LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public static LifecycleCallback getLifecycleCallback() {
        return callback;
    }

    /** Runs the task on the background threads. */
    public static void submit(Runnable task) {
        submit(task, PoolType.BG);
    }

    /** Runs the task on the main thread for MAIN_THREAD, else on the background threads. */
    public static void submit(Runnable task, PoolType poolType) {
        if (poolType == PoolType.MAIN_THREAD) {
            mainHandler.post(task);
        } else {
            background.execute(task);
        }
    }

    public static void runTask(Runnable task, PoolType poolType) {
        submit(task, poolType);
    }
}
