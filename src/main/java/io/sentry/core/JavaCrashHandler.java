/*
 * Records crashes that no Java code caught: initialize reserves spare memory and installs the
 * singleton as the default uncaught-exception handler. The first crash, taken under a class-wide
 * lock, runs the full path, which builds an EventInfo, writes it to an event file, adds details
 * and writes it again. If that path throws, the reserve is released and recordSimpleEvent writes a
 * smaller retry event under the same id. The crash then goes to the previously installed handler;
 * the public handleException records the same way without the crashed flag or forwarding.
 */
package io.sentry.core;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Keep;

import com.facebook.imagepipeline.cache.m;

import crashflag.CrashFlags;
import eventid.EventIdGenerator;
import id.CrashSource;
import id.CrashStage;
import io.sentry.common.info.BackTrace;
import io.sentry.common.info.ErrorInfo;
import io.sentry.common.info.EventInfo;
import io.sentry.common.info.EventType;
import recovery.RecoveryCounter;
import rn.RecoveryState;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对 Java 层无法捕获到的异常，利用 JavaCrashHandler 设为默认的处理异常的方式。
 *
 * 当发生崩溃时，会自动调用JavaCrashHandler#uncaughtException方法
 */
@SuppressLint("StaticFieldLeak")
@Keep
public class JavaCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Reserve of four 512 KiB blocks, 2 MiB in all, held from initialize until the full path
     * fails, so the fallback has that room to allocate in.
     */
    private static final int MEMORY_PLACEHOLDER_SIZE = 512 * 1024; // 512K
    private static final int MEMORY_PLACEHOLDER_COUNT = 4;
    private static final JavaCrashHandler instance = new JavaCrashHandler();

    /**
     * Default handler replaced by initialize; uncaughtException forwards the first crash to it
     * after recording, unless it is null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    /**
     * Static and never cleared; once the first uncaughtException sets it, every later call exits
     * under the lock instead of recording.
     */
    private static boolean crashed = false;
    private final List<byte[]> memoryPlaceholder = new ArrayList<>();

    /**
     * One-shot switch set by testHandleExceptionErrorEnableOnce; the next uncaughtException clears
     * it and throws before the full path, so the fallback runs.
     */
    private static boolean testHandleExceptionErrorOnce = false;

    // 开始异常处理
    public void handleException(Thread t, Throwable e) {
        // Class-wide lock shared with uncaughtException, so two reports never record at the same
        // time.
        synchronized (this.getClass()) {
            try {
                // Drawn outside the inner try so the fallback reuses the failed attempt's id.
                String eventId = EventIdGenerator.newEventId();
                try {
                    handleException(t, e, eventId);
                } catch (Throwable err) {
                    // 开始回调上报解决不了的异常处理逻辑
                    Log.e("sentry", "JavaCrashHandler handleException failed", err);
                    // Releases the memory reserve before the fallback allocates its own event.
                    freeMemoryPlaceholder();
                    try {
                        recordSimpleEvent(t, e, eventId, err);
                        Log.e("sentry", "JavaCrashHandler handleExceptionFallback success");
                    } catch (Throwable fallbackError) {
                        Log.e("sentry", "JavaCrashHandler handleExceptionFallback fail", fallbackError);
                    }
                }
            } catch (Throwable ignored) { }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (crashed) {
            EventIdGenerator.newEventId();
        }
        synchronized (this.getClass()) {
            if (crashed) {
                // Any crash after the first ends the process with status 1, without recording or
                // forwarding it.
                System.exit(1);
                return;
            }
            // Set before recording, so a crash from another thread arriving meanwhile blocks on
            // the lock and then exits.
            crashed = true;
            try {
                String eventId = EventIdGenerator.newEventId();
                try {
                    if (testHandleExceptionErrorOnce) {
                        testHandleExceptionErrorOnce = false;
                        throw new NullPointerException("Sentry testHandleExceptionError");
                    }
                    handleException(t, e, eventId);
                } catch (Throwable err) {
                    // 开始回调上报解决不了的异常处理逻辑
                    Log.e("sentry", "JavaCrashHandler handleException failed", err);
                    freeMemoryPlaceholder();
                    try {
                        recordSimpleEvent(t, e, eventId, err);
                        Log.e("sentry", "JavaCrashHandler handleExceptionFallback success");
                    } catch (Throwable fallbackError) {
                        Log.e("sentry", "JavaCrashHandler handleExceptionFallback fail", fallbackError);
                    }
                }
            } catch (Throwable ignored) { }
            // Runs last, inside the lock, whether the full path, the fallback or neither
            // succeeded.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

    private JavaCrashHandler() {
    }

    public static JavaCrashHandler getInstance() {
        return instance;
    }

    private void initMemoryPlaceholder() {
        // Cleared first, so calling this again still holds exactly four blocks rather than adding
        // four more.
        memoryPlaceholder.clear();
        for (int i = 0; i < MEMORY_PLACEHOLDER_COUNT; i++) {
            memoryPlaceholder.add(new byte[MEMORY_PLACEHOLDER_SIZE]);
        }
    }

    private void freeMemoryPlaceholder() {
        memoryPlaceholder.clear();
        System.gc();
    }

    /**
     * Maps a throwable's class, package, message and frames into an ErrorInfo; a
     * NullPointerException, for example, gives errorType NullPointerException and errorMode
     * java.lang.
     */
    private ErrorInfo createErrorInfo(Throwable throwable) {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.errorType = throwable.getClass().getSimpleName();
        Package pkg = throwable.getClass().getPackage();
        if (pkg != null) {
            errorInfo.errorMode = pkg.getName();
        }
        errorInfo.errorMessage = throwable.getMessage();
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if (stackTraceElements != null) {
            List<BackTrace> backTraces = new ArrayList<>();
            for (StackTraceElement stack : stackTraceElements) {
                BackTrace backTrace = new BackTrace();
                backTrace.module = stack.getClassName();
                backTrace.fileName = stack.getFileName();
                backTrace.methodName = stack.getMethodName();
                // Line numbers are stored as text, so a negative value such as -2 for a native
                // frame becomes the string -2.
                backTrace.lineNum = String.valueOf(stack.getLineNumber());
                backTrace.isNative = stack.isNativeMethod();
                backTraces.add(backTrace);
            }
            errorInfo.backtrace = backTraces;
        }
        // Only hit when getStackTrace returned null; callers can rely on a non-null, possibly
        // empty backtrace.
        if (errorInfo.backtrace == null) errorInfo.backtrace = new ArrayList<>();
        return errorInfo;
    }

    /**
     * Fallback recorder: builds the event by hand, attaches err as a secondary error and writes a
     * new event file, but writes nothing when e is null.
     */
    private void recordSimpleEvent(Thread t, Throwable e, String eventId, Throwable err) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.eventId = eventId;
        // Base fields are read straight from the config getters rather than through fillBaseInfo,
        // which the full path uses.
        eventInfo.isOversea = SentryCoreConfig.isOversea();
        eventInfo.sdkVersion = "2.9.0.0.1";
        eventInfo.startTime = SentryCoreConfig.getAppStartTime();
        eventInfo.crashTime = new Date().getTime();
        eventInfo.eventType = EventType.JAVA.getName();
        eventInfo.deviceId = SentryCoreConfig.getDeviceId();
        eventInfo.deviceLevel = SentryExtendConfig.getDeviceLevel();

        eventInfo.userId = SentryExtendConfig.getUserId();
        eventInfo.userName = SentryExtendConfig.getUserName();
        eventInfo.appId = SentryCoreConfig.getAppId();
        eventInfo.appVersionName = SentryCoreConfig.getAppVersionName();
        eventInfo.appVersionCode = SentryCoreConfig.getAppVersionCode();
        eventInfo.appUpdateVersionCode = SentryCoreConfig.getAppUpdateVersionCode();
        eventInfo.channel = SentryExtendConfig.getChannel();
        eventInfo.appBuildId = SentryExtendConfig.getAppBuildId();
        eventInfo.hostAbi = SentryExtendConfig.getHostAbi();

        eventInfo.inForeground = SentryExtendConfig.inForeground();
        eventInfo.rnResourcesInfo = SentryExtendConfig.getRnInfo();
        eventInfo.addTags(SentryExtendConfig.getExtras());

        // Lifecycle data is taken only with privacy consent, and then the current screen name is
        // set empty.
        if (SentryCoreConfig.isPrivacyPolicyGranted()) {
            eventInfo.activityLifecycle = SentryExtendConfig.getActivityLifecycle();
            eventInfo.currentShowAcName = "";
        }

        eventInfo.errorInfo = new ErrorInfo();
        eventInfo.errorInfo.processId = SentryCoreConfig.getProcessId();
        eventInfo.errorInfo.processName = SentryCoreConfig.getProcessName();
        if (t != null) {
            eventInfo.errorInfo.threadId = t.getId();
            eventInfo.errorInfo.threadName = t.getName();
            eventInfo.errorInfo.priority = t.getPriority();
            try {
                eventInfo.errorInfo.isMainThread = Looper.getMainLooper().getThread().getId() == t.getId();
            } catch (Throwable ex) {
                // ignore
            }
        }

        if (e != null) {
            eventInfo.errorInfo.errorType = e.getClass().getSimpleName();
            Package pkg = e.getClass().getPackage();
            if (pkg != null) {
                eventInfo.errorInfo.errorMode = pkg.getName();
            }
            eventInfo.errorInfo.errorMessage = e.getMessage();
            // 所有的堆栈信息
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            if (stackTraceElements != null) {
                List<BackTrace> backTraces = new ArrayList<>();
                for (StackTraceElement stack : stackTraceElements) {
                    BackTrace backTrace = new BackTrace();
                    backTrace.module = stack.getClassName();
                    backTrace.fileName = stack.getFileName();
                    backTrace.methodName = stack.getMethodName();
                    backTrace.lineNum = String.valueOf(stack.getLineNumber());
                    backTrace.isNative = stack.isNativeMethod();
                    backTraces.add(backTrace);
                }
                eventInfo.errorInfo.backtrace = backTraces;
            }
            // Guarded separately so a failure while attaching err or the tag still lets the file
            // be written.
            try {
                if (err != null) {
                    ErrorInfo fallbackErrorInfo = createErrorInfo(err);
                    // err's message gets a fixed label in front; a null message becomes the label
                    // followed by null.
                    fallbackErrorInfo.errorMessage = "业务方忽略：" + fallbackErrorInfo.errorMessage;
                    List<ErrorInfo> fallbackErrorInfoList = new ArrayList<>();
                    fallbackErrorInfoList.add(fallbackErrorInfo);
                    eventInfo.outerErrorInfoList = fallbackErrorInfoList;
                }
                Map<String, String> fallbackExtras = eventInfo.tags;
                if (fallbackExtras == null) {
                    fallbackExtras = new HashMap<>();
                }
                // Every event written by this fallback carries javaRetry=true, added to the
                // existing tags map or to a new one when there is none.
                fallbackExtras.put("javaRetry", "true");
                eventInfo.tags = fallbackExtras;
            } catch (Throwable ex) {
                // ignore
            }

            File eventFile = CrashEventUtil.writeEventFile(eventInfo, null);
            if (eventFile != null && CrashEventUtil.checkEventFile(eventFile)) {
                eventFile.getAbsolutePath();
                SentryCoreConfig.getCrashCallback();
            } else {
                SentryCoreConfig.getCrashCallback();
            }
        }
    }

    public static void testHandleExceptionErrorEnableOnce() {
        testHandleExceptionErrorOnce = true;
    }

    /**
     * Fills the memory reserve, then captures the current default handler and replaces it with
     * this one; crashes reach this handler only after this runs.
     */
    public void initialize() {
        initMemoryPlaceholder();
        //获取系统默认UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 开启监听该类
        try {
            Thread.setDefaultUncaughtExceptionHandler(this);
        } catch (Exception e) {
            Log.e("sentry", "JavaCrashHandler setDefaultUncaughtExceptionHandler failed", e);
        }
    }

    // 开始处理异常
    private void handleException(Thread t, Throwable e, String eventId) {
        // Full recording path; any exception here propagates to the caller, which switches to
        // recordSimpleEvent under the same event id.
        final CrashSource crashSource = CrashSource.CRASH_UNCAUGHT_EXCEPTION_HANDLER;
        m.i(crashSource, CrashStage.CRASH_NEW);

        Date crashTime = new Date();
        // The Java-crash flag and the native handler's notice are set before any file work, so
        // they hold even if writing fails later.
        CrashFlags.javaCrashed.set(true);
        NativeHandler.getInstance().notifyJavaCrashed();
        EventType eventType = EventType.JAVA;
        CrashTypeRecorder.record(eventType);

        EventInfo eventInfo = new EventInfo();
        eventInfo.eventId = eventId;
        eventInfo.isOversea = SentryCoreConfig.isOversea();
        CrashEventUtil.fillBaseInfo(eventInfo, eventType, SentryCoreConfig.getAppStartTime(), crashTime.getTime());

        eventInfo.errorInfo = new ErrorInfo();
        eventInfo.errorInfo.processId = SentryCoreConfig.getProcessId();
        eventInfo.errorInfo.processName = SentryCoreConfig.getProcessName();
        if (t != null) {
            eventInfo.errorInfo.threadId = t.getId();
            eventInfo.errorInfo.threadName = t.getName();
            eventInfo.errorInfo.priority = t.getPriority();
            try {
                eventInfo.errorInfo.isMainThread = Looper.getMainLooper().getThread().getId() == t.getId();
            } catch (Throwable ex) {
                // ignore
            }
        }

        List<ErrorInfo> errorInfoList = new ArrayList<>();
        CrashEventUtil.collectErrorInfos(e, errorInfoList);
        // The first entry collected from e becomes the main error and the rest go to
        // outerErrorInfoList; an empty list makes remove(0) throw, sending the caller to the
        // fallback.
        ErrorInfo errorInfo = errorInfoList.remove(0);
        eventInfo.errorInfo.errorType = errorInfo.errorType;
        eventInfo.errorInfo.errorMode = errorInfo.errorMode;
        eventInfo.errorInfo.errorMessage = errorInfo.errorMessage;
        eventInfo.errorInfo.backtrace = errorInfo.backtrace;
        eventInfo.outerErrorInfoList = errorInfoList;

        int successRecoveryCount = RecoveryCounter.successCount;
        // The pending recovery type is read, then overwritten with the literal reset, so the next
        // crash reports reset unless it is set again meanwhile.
        String lastRecoveryType = RecoveryState.recoveryType;
        RecoveryState.recoveryType = "reset";
        eventInfo.addTag("recoveryType", lastRecoveryType);

        // Written before the slow detail collection, so a file with the core crash data exists
        // even if that collection fails.
        File eventFile = CrashEventUtil.writeEventFile(eventInfo, null);
        if (eventFile != null && eventFile.exists()) {
            m.i(crashSource, CrashStage.CRASH_STORED);
        }

        // Device, logcat, file descriptor and process details are read only with privacy consent,
        // after the first write.
        if (SentryCoreConfig.isPrivacyPolicyGranted()) {
            CrashEventUtil.collectPrivacyDetails(eventInfo);
            CrashEventUtil.collectRuntimeDetails(eventInfo);
            CrashEventUtil.collectExtraDetails(eventInfo);
            eventInfo.fdInfo = CrashEventUtil.readFdInfo();
            eventInfo.logcatMain = CrashEventUtil.readLogcatMain();
            eventInfo.logcatSystem = CrashEventUtil.readLogcatSystem();
            eventInfo.logcatEvent = CrashEventUtil.readLogcatEvent();
            eventInfo.processStatus = CrashEventUtil.readProcessStatus();
            eventInfo.processLimits = CrashEventUtil.readProcessLimits();
            eventInfo.processSummary = CrashEventUtil.readProcessSummary();
        }
        m.i(crashSource, CrashStage.CRASH_PARSED);

        CrashEventUtil.writeEventFile(eventInfo, eventFile);

        // Only a file that passes checkEventFile gets the CRASH_STORED stage and the preference
        // step; onEventRecorded runs either way.
        if (eventFile != null && CrashEventUtil.checkEventFile(eventFile)) {
            m.i(crashSource, CrashStage.CRASH_STORED);
            CrashEventUtil.onEventRecorded(eventInfo);
            // When PreferenceStore.applyTo reports a change to the event, the file is written a
            // third time so it matches.
            if (PreferenceStore.applyTo(eventInfo)) {
                CrashEventUtil.writeEventFile(eventInfo, eventFile);
            }

            final String filePath = eventFile.getAbsolutePath();
            SentryCoreConfig.getCrashCallback();
        } else {
            CrashEventUtil.onEventRecorded(eventInfo);
            SentryCoreConfig.getCrashCallback();
        }
    }

}
