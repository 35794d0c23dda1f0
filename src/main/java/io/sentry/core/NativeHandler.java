/*
 * Connects a native crash and ANR reporter to Java. initialize loads three native libraries and
 * passes app, device and config values to nativeInit. The static callbacks, which native code
 * invokes, turn its output into event files that are saved, enriched and flushed. Native crashes
 * arrive through crashCallback. ANRs begin with traceStartCallback, which hands out an event id,
 * and end with traceCallback for that same id. Both use either the AnrMonitor record path or, when
 * that monitor is off, anrHandleInfoMap with background ProcessErrorWatcher threads that call
 * handleAnrStart and handleAnrTrace.
 */
package io.sentry.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import anr.AnrHandleInfo;
import anr.AnrMonitor;
import anr.AnrRecord;
import generator.IdGenerator;
import id.CrashSource;
import id.CrashStage;
import io.sentry.common.info.ErrorInfo;
import io.sentry.common.info.EventInfo;
import io.sentry.common.info.EventType;
import io.sentry.common.info.ThreadSimple;
import io.sentry.common.info.ThreadSimpleInfo;
import io.sentry.plus.dispatcher.DispatchFlags;
import io.sentry.plus.dispatcher.DispatchLimits;
import listener.ProcessErrorListener;
import task.AnrTask;
import watchdog.AnrCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

@SuppressLint("StaticFieldLeak")
@Keep
class NativeHandler {
    private static final String TAG = "sentry";

    /**
     * Set only after nativeInit returns 0; every public method except the two test triggers checks
     * it before calling native code.
     */
    private boolean initNativeLibOk = false;
    /**
     * Maps an event id from traceStartCallback to the ANR state shared by handleAnrStart,
     * traceCallback and handleAnrTrace; entries are removed at the end of handleAnrTrace.
     */
    private static ConcurrentHashMap<String, AnrHandleInfo> anrHandleInfoMap = new ConcurrentHashMap<>();

    /**
     * Created eagerly, so every caller of getInstance shares one flag and one cached ABI.
     */
    private static final NativeHandler instance = new NativeHandler();

    private NativeHandler() {

    }

    public static NativeHandler getInstance() {
        return instance;
    }

    /**
     * Returns 0 on success, -2 when any native library fails to load and -3 when nativeInit
     * returns nonzero or throws.
     */
    public int initialize(boolean enableAnr) {
        SentryCoreConfig.getLibLoader();
        try {
            // All three libraries must load before nativeInit; a failure in any of them returns
            // early and leaves initNativeLibOk false.
            System.loadLibrary("sentry");
            System.loadLibrary("sentry-record");
            System.loadLibrary("sentry-fd-monitor");
        } catch (Throwable e) {
            Log.e(TAG, "NativeHandler System.loadLibrary failed", e);
            return -2;
        }

        try {
            // The consent value sent to native code is kept so that updatePrivacyPolicyGranted can
            // later tell whether it has changed since init.
            currentPrivacyPolicyGranted = SentryCoreConfig.isPrivacyPolicyGranted();
            // Arguments are positional and must match the nativeInit declaration; the three hex
            // literals go to exceptionStackSize, logCatSize and processInfoSize.
            int result = nativeInit(IdGenerator.next(), "2.9.0.0.1", Build.VERSION.SDK_INT, SentryCoreConfig.getAppId(), SentryCoreConfig.getAppVersionName(), SentryCoreConfig.getAppVersionCode(), SentryCoreConfig.getAppUpdateVersionCode(), SentryCoreConfig.getDeviceId(), SentryCoreConfig.getLogDir(), SentryCoreConfig.getApplication().getApplicationInfo().nativeLibraryDir, SentryCoreConfig.getProcessId(), SentryCoreConfig.getProcessName(), 0x32, 0x32, 0xc8, enableAnr, SentryCoreConfig.isDebug(), currentPrivacyPolicyGranted, SentryCoreConfig.isFilterAnr(), SentryCoreConfig.isEnableXdlHook(), SentryCoreConfig.isOversea());
            if (result != 0) {
                Log.e(TAG, "NativeHandler init failed");
                return -3;
            }
            initNativeLibOk = true;
            return 0;
        } catch (Throwable e) {
            Log.e(TAG, "NativeHandler init failed", e);
            return -3;
        }
    }

    // invoked from native code with the path of the written event
    private static void crashCallback(String configJson, boolean anr, String threadName) {
        // A null or empty path means there is nothing to read, so the callback does nothing.
        if (TextUtils.isEmpty(configJson)) {
            return;
        }

        // configJson is used as a file path: the event is read from it here and later written back
        // to new File(configJson).
        EventInfo event = EventCache.INSTANCE.readEvent(configJson);
        // The do/while(false) lets each null check break straight to the end without saving
        // anything.
        do {
            if (null == event) {
                break;
            }

            ErrorInfo errorInfo = event.errorInfo;
            if (null == errorInfo) {
                break;
            }
            event.isOversea = SentryCoreConfig.isOversea();
            EventStats.INSTANCE.record(EventType.NATIVE);

            if (null == event.tags) {
                event.tags = new HashMap<>();
            }

            // Tags the event so that saved files show it passed through this Java callback.
            event.tags.put("nativeReflectCallback", "success");

            EventWriter.prepareEvent(event);

            // Only fills in Java traces when the native side left none; an existing trace is never
            // replaced.
            if (TextUtils.isEmpty(errorInfo.javaTraces)) {
                StackTraceElement[] traces = getStacktraceByThreadName(anr, threadName);
                if (traces != null && traces.length != 0) {
                    StringBuilder buffer = new StringBuilder();
                    buffer.append("Java Stacktrace:\n");
                    for (StackTraceElement element : traces) {
                        buffer.append("  ").append(element.getFileName()).append(" in ").append(element.getMethodName()).append(" at line ").append(element.getLineNumber()).append("\n");
                    }
                    errorInfo.javaTraces = buffer.toString();
                } else {
                    errorInfo.javaTraces = null;
                }
            }

            // Memory, system and Java thread details are added only with privacy consent; without
            // it the event is saved with native data and the Java trace alone.
            if (SentryCoreConfig.isPrivacyPolicyGranted()) {
                EventWriter.fillMemoryInfo(event);
                EventWriter.fillSystemInfo(event);

                // 记录java线程信息
                if (null == event.threadSimpleInfo || event.threadSimpleInfo.threadSimpleCount == 0) {
                    event.threadSimpleInfo = new ThreadSimpleInfo();
                    event.threadSimpleInfo.threadSimpleList = new ArrayList<>();
                    Map<Thread, StackTraceElement[]> threadsAndTraces = Thread.getAllStackTraces();
                    // The count holds the total number of live threads, even when the list below
                    // is cut short.
                    event.threadSimpleInfo.threadSimpleCount = threadsAndTraces.size();
                    int count = 0;
                    Set<Thread> threads = threadsAndTraces.keySet();
                    for (Thread thread : threads) {
                        if (!(thread instanceof Thread)) {
                            continue;
                        }
                        ThreadSimple threadSimple = new ThreadSimple(
                                thread.getId(),
                                thread.getName(),
                                thread.getPriority(),
                                thread.getState().name()
                        );
                        event.threadSimpleInfo.threadSimpleList.add(threadSimple);
                        count++;
                        // count rises after each add, so the loop stops once 1025 threads are
                        // listed.
                        if (count > 1024) {
                            break;
                        }
                    }
                }
            }

            // Writes the enriched event back to the path native code provided; the returned file
            // is the target for the later re-saves.
            File eventFile = EventWriter.save(event, new File(configJson));

            EventWriter.flush(event);

            // update, save again
            if (PreferenceStore.needsUpdate(event)) {
                EventWriter.save(event, eventFile);
            }

            // A second conditional re-save, applied only with consent, when EventWriter reports
            // the event changed after flushing.
            if (SentryCoreConfig.isPrivacyPolicyGranted() && EventWriter.shouldReSave(event)) {
                EventWriter.save(event, eventFile);
            }

            String savedPath = null;
            if (eventFile != null) {
                savedPath = eventFile.getAbsolutePath();
            }

            SentryCoreConfig.getCrashCallback();

        } while (false);
    }

    /**
     * With anr true it returns the trace of the thread named exactly "main"; otherwise it returns
     * the first thread whose name contains threadName. Map order decides which one wins when
     * several match. It returns null when nothing matches or an exception is thrown, for example
     * contains(null) when threadName is null.
     */
    private static StackTraceElement[] getStacktraceByThreadName(boolean anr, String threadName) {
        try {
            Map<Thread, StackTraceElement[]> threadsAndTraces = Thread.getAllStackTraces();
            for (Map.Entry<Thread, StackTraceElement[]> entry : threadsAndTraces.entrySet()) {
                Thread thread = entry.getKey();
                StackTraceElement[] traces = entry.getValue();
                if (anr && thread.getName().equals("main")) {
                    return traces;
                }
                if (!anr && thread.getName().contains(threadName)) {
                    return traces;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "NativeHandler getStacktraceByThreadName failed", e);
        }
        return null;
    }

    /**
     * Runs on a watcher thread once the ANR has a trace file. A null info means no process error
     * state was reported, so the trace file is deleted and nothing is recorded.
     */
    private static void handleAnrTrace(String tracePath, AnrHandleInfo anrHandleInfo, String eventId,
            ActivityManager.ProcessErrorStateInfo info) {
        if (info == null) {
            if (!TextUtils.isEmpty(tracePath)) {
                EventCache.INSTANCE.delete(new File(tracePath));
            }
            return;
        }
        // Holding the lock keeps this from overlapping recordSimpleAnr; setting handled makes any
        // later recordSimpleAnr return at once.
        synchronized (anrHandleInfo.lock) {
            anrHandleInfo.handled = true;
            String pendingPath = anrHandleInfo.pendingPath;
            // Clearing pendingPath means the file written by recordSimpleAnr is taken over here
            // only once.
            anrHandleInfo.pendingPath = "";
            EventInfo traceEvent = null;
            EventInfo event;
            // A file saved earlier by recordSimpleAnr becomes the base event; without one, event
            // stays null and a new one is built below.
            if (pendingPath != null && pendingPath.length() > 0) {
                event = EventCache.INSTANCE.readEvent(pendingPath);
            } else {
                event = null;
            }
            File simpleFile;
            // With no earlier file, a minimal event holding the error messages is saved first so
            // that a record exists before the slower work below.
            if (event == null) {
                ErrorInfo errorInfo = anrHandleInfo.errorInfo;
                errorInfo.errorMessage = info.shortMsg;
                errorInfo.longErrorMessage = info.longMsg;
                EventCache.INSTANCE.clear();
                EventInfo simpleEvent = new EventInfo();
                simpleEvent.eventId = eventId;
                simpleEvent.isOversea = SentryCoreConfig.isOversea();
                simpleEvent.errorInfo = anrHandleInfo.errorInfo;
                fillSimpleBaseData(simpleEvent, EventType.ANR, SentryCoreConfig.getAppStartTime(), System.currentTimeMillis());
                simpleFile = EventWriter.save(simpleEvent, null);
                if (simpleFile != null && simpleFile.exists()) {
                    com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_STORED);
                }
            } else {
                simpleFile = null;
            }
            // The trace event is read, then its file is deleted, so the trace path cannot be read
            // twice.
            if (!TextUtils.isEmpty(tracePath)) {
                traceEvent = EventCache.INSTANCE.readEvent(tracePath);
                EventCache.INSTANCE.delete(new File(tracePath));
            }
            // No earlier event: the trace event is used if present, else a fresh one with base
            // data. The error info is attached, and it is saved into the minimal event's file,
            // then enriched and saved again.
            if (event == null) {
                if (traceEvent == null) {
                    event = new EventInfo();
                    event.eventId = eventId;
                    event.isOversea = SentryCoreConfig.isOversea();
                    long appStartTime = SentryCoreConfig.getAppStartTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    EventWriter.fillBaseData(event, EventType.ANR, appStartTime, currentTimeMillis);
                } else {
                    event = traceEvent;
                }
                event.errorInfo = anrHandleInfo.errorInfo;
                File eventFile = EventWriter.save(event, simpleFile);
                if (eventFile != null && eventFile.exists()) {
                    com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_STORED);
                }
                EventStats.INSTANCE.record(EventType.ANR);
                EventWriter.prepareEvent(event);
                // Any Throwable from these collectors is swallowed; fields set before the failure
                // keep their values and the rest are left unset.
                try {
                    event.processStatus = EventWriter.getProcessStatus();
                    event.processLimits = EventWriter.getProcessLimits();
                    event.processSummary = EventWriter.getProcessSummary();
                    event.fdInfo = EventWriter.getFdInfo();
                    event.logcatMain = EventWriter.getLogcatMain();
                    event.logcatSystem = EventWriter.getLogcatSystem();
                    event.logcatEvent = EventWriter.getLogcatEvent();
                } catch (Throwable ignored) {
                }
                EventWriter.fillMemoryInfo(event);
                EventWriter.fillSystemInfo(event);
                com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_PARSED);
                EventWriter.save(event, eventFile);
                // Flushes in both branches; the refresh and the extra save happen only when the
                // file is confirmed stored.
                if (eventFile != null && EventWriter.isStored(eventFile)) {
                    com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_STORED);
                    EventWriter.flush(event);
                    if (EventWriter.refreshEvent(event)) {
                        EventWriter.save(event, eventFile);
                    }
                    eventFile.getAbsolutePath();
                    SentryCoreConfig.getCrashCallback();
                } else {
                    EventWriter.flush(event);
                    SentryCoreConfig.getCrashCallback();
                }
            } else if (traceEvent != null) {
                String anrTrace = traceEvent.anrTrace;
                if (anrTrace != null && anrTrace.length() > 0) {
                    event.anrTrace = traceEvent.anrTrace;
                    File eventFile = new File(pendingPath);
                    EventWriter.save(event, eventFile);
                    if (EventWriter.refreshEvent(event)) {
                        EventWriter.save(event, eventFile);
                    }
                }
                SentryCoreConfig.getCrashCallback();
            } else {
                SentryCoreConfig.getCrashCallback();
            }
            String anrTrace = event.anrTrace;
            if (anrTrace != null) {
                "".equals(anrTrace);
            }
        }
        // Removal happens after the lock is released and only ends the lookup by event id; a later
        // traceCallback for this id returns early.
        try {
            anrHandleInfoMap.remove(eventId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the short ANR event only for a zero status from traceStartCallback and a non-null
     * error state from the watcher.
     */
    private static void handleAnrStart(int status, String eventId, AnrHandleInfo anrHandleInfo,
            ActivityManager.ProcessErrorStateInfo info) {
        if (info != null && status == 0) {
            com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_NEW);
            synchronized (anrHandleInfo.lock) {
                recordSimpleAnr(eventId, info, anrHandleInfo);
            }
        }
    }

    // invoked from native code once the ANR trace has been written
    private static void traceCallback(String tracePath, String eventId) {
        // copy the strings handed over by native code
        String localTracePath = new String(tracePath);
        String localEventId = new String(eventId);
        // The AnrMonitor path is used whenever the monitor is enabled; the map path below runs
        // only when it is disabled.
        if (AnrMonitor.isEnabled()) {
            if (!AnrMonitor.paused.get()) {
                // remove both finds and unregisters the record, so a later call with the same id
                // finds nothing and does nothing.
                AnrRecord record = AnrMonitor.pendingRecords.remove(localEventId);
                if (record != null) {
                    synchronized (record) {
                        record.callbackCount.incrementAndGet();
                        if (!TextUtils.isEmpty(localTracePath)) {
                            record.tracePath = localTracePath;
                            // A record already marked discarded keeps no trace: the file is
                            // deleted and the path cleared.
                            if (record.discarded.get()) {
                                if (!TextUtils.isEmpty(record.tracePath)) {
                                    EventCache.INSTANCE.delete(new File(record.tracePath));
                                    record.tracePath = "";
                                }
                            } else if ((SentryCoreConfig.isEnableSaveBefore() || record.saveRequested.get()) && record.event != null) {
                                record.fillTrace();
                                record.fillProcessInfo();
                                record.fillLogcat();
                                record.fillMemoryInfo();
                                if (record.event != null) {
                                    try {
                                        int flags = DispatchFlags.VALUE;
                                        int limits = DispatchLimits.VALUE;
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                                record.save();
                                AtomicBoolean flushed = record.flushed;
                                // The flushed flag makes sure this record's event is flushed at
                                // most once, even if it is saved again.
                                if (!flushed.get()) {
                                    flushed.set(true);
                                    EventWriter.flush(record.event);
                                }
                                // The crash callback step runs only when the callback count reads
                                // exactly 3 at this point.
                                if (record.callbackCount.get() == 3) {
                                    File eventFile = record.eventFile;
                                    if (eventFile != null && eventFile.exists()) {
                                        record.eventFile.toString();
                                    }
                                    SentryCoreConfig.getCrashCallback();
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        // An unknown id, whether never registered or already handled, ends the callback with no
        // further work.
        AnrHandleInfo anrHandleInfo = anrHandleInfoMap.get(localEventId);
        if (anrHandleInfo == null) {
            return;
        }
        Application application = SentryCoreConfig.getApplication();
        // The lambda captures the copied strings and the found info, so the watcher thread can run
        // handleAnrTrace after this callback returns.
        ProcessErrorListener listener = info -> handleAnrTrace(localTracePath, anrHandleInfo, localEventId, info);
        new Thread(new ProcessErrorWatcher(500L, application, listener)).start();
    }

    // invoked from native code when an ANR starts, returns the new event id
    private static String traceStartCallback(int status) {
        // An id is always returned, even when the ANR is skipped, because native code uses it to
        // label the trace it later passes to traceCallback.
        String eventId = IdGenerator.next();
        // A nonzero status returns the id with nothing registered, so the matching traceCallback
        // finds no record or map entry.
        if (status != 0) {
            return eventId;
        }
        if (AnrMonitor.isEnabled()) {
            if (!AnrMonitor.paused.get()) {
                // Throttles repeated ANRs: with a 5000 ms ignore window and the last ANR at 1000,
                // one at 4000 differs by 3000 and is skipped. lastAnrTime moves forward only for
                // ANRs that are accepted.
                if (SentryCoreConfig.getIgnoreDuration() > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AtomicLong lastAnrTime = AnrMonitor.lastAnrTime;
                    if (currentTimeMillis - lastAnrTime.get() < SentryCoreConfig.getIgnoreDuration()) {
                        SentryCoreConfig.getIgnoreDuration();
                        return eventId;
                    }
                    lastAnrTime.set(currentTimeMillis);
                }
                // The record is registered before the handler thread starts, so traceCallback can
                // find it by id even if the trace arrives early.
                AnrRecord record = new AnrRecord(eventId);
                AnrMonitor.pendingRecords.put(eventId, record);
                SentryCoreConfig.getProcessName();
                Thread thread = new Thread(new AnrTask(record, 19));
                thread.setName("anr_handler");
                thread.start();
                Application application = SentryCoreConfig.getApplication();
                long anrCheckTimeoutMs = SentryCoreConfig.getAnrCheckTimeoutMs();
                AnrCheck anrCheck = new AnrCheck(record, thread);
                // Poll interval is the timeout, raised to at least 20000 ms, divided by 50: 10000
                // gives 400 ms and 30000 gives 600 ms.
                long interval = (anrCheckTimeoutMs < 20000L ? 20000L : anrCheckTimeoutMs) / 50L;
                new Thread(new ProcessErrorWatcher(interval, application, anrCheck)).start();
            }
            return eventId;
        }
        // The map entry is added before the watcher starts, so traceCallback can find it by id.
        AnrHandleInfo anrHandleInfo = new AnrHandleInfo();
        anrHandleInfoMap.put(eventId, anrHandleInfo);
        Application application = SentryCoreConfig.getApplication();
        ProcessErrorListener listener = info -> handleAnrStart(status, eventId, anrHandleInfo, info);
        new Thread(new ProcessErrorWatcher(500L, application, listener)).start();
        return eventId;
    }

    /**
     * Does nothing unless initialize succeeded.
     */
    public void notifyJavaCrashed() {
        if (initNativeLibOk) {
            nativeNotifyJavaCrashed();
        }
    }

    /**
     * Loads only the base library when initialize did not succeed, ignores load errors and calls
     * the native trigger either way; sync true is passed as 1, false as 0.
     */
    public void testNativeCrash(boolean sync) {
        if (!initNativeLibOk) {
            try {
                System.loadLibrary("sentry");
            } catch (Throwable e) {
            }
        }
        nativeTestCrash(sync ? 1 : 0);
    }

    /**
     * Same loading rule as testNativeCrash, for the abort trigger.
     */
    public void testNativeHandleSignalAbort(boolean sync) {
        if (!initNativeLibOk) {
            try {
                System.loadLibrary("sentry");
            } catch (Throwable e) {
            }
        }
        nativeTestSignalAbort(sync ? 1 : 0);
    }

    /**
     * Fills the base fields of a minimal event; an id, and with it isOversea, is set only when
     * eventId is empty, so ids set by callers are kept.
     */
    private static void fillSimpleBaseData(EventInfo info, EventType eventType, long startTime, long crashTime) {
        if (TextUtils.isEmpty(info.eventId)) {
            info.eventId = IdGenerator.next();
            info.isOversea = SentryCoreConfig.isOversea();
        }
        // createTombstone is true only for JAVA, NATIVE, ANR and FD_LEAK and false for any other
        // type.
        info.createTombstone = eventType == EventType.JAVA
                || eventType == EventType.NATIVE
                || eventType == EventType.ANR
                || eventType == EventType.FD_LEAK;
        info.sessionId = SentryExtendConfig.getSessionId();
        info.launchId = SentryExtendConfig.getLaunchId();
        info.sdkVersion = "2.9.0.0.1";
        info.startTime = startTime;
        info.crashTime = crashTime;
        info.eventType = eventType.getName();

        // Device
        info.deviceId = SentryCoreConfig.getDeviceId();

        info.deviceLevel = SentryExtendConfig.getDeviceLevel();

        // User
        info.userId = SentryExtendConfig.getUserId();
        info.userName = SentryExtendConfig.getUserName();

        // App Info
        info.appId = SentryCoreConfig.getAppId();
        info.appVersionName = SentryCoreConfig.getAppVersionName();
        info.appVersionCode = SentryCoreConfig.getAppVersionCode();
        info.appUpdateVersionCode = SentryCoreConfig.getAppUpdateVersionCode();

        info.channel = SentryExtendConfig.getChannel();
        info.appBuildId = SentryExtendConfig.getAppBuildId();
        info.hostAbi = SentryExtendConfig.getHostAbi();

        info.inForeground = SentryExtendConfig.inForeground();

        info.rnResourcesInfo = SentryExtendConfig.getRnInfo();

        info.addTags(SentryExtendConfig.getExtras());
    }

    /**
     * Callers hold anrHandleInfo.lock. The event is saved twice, first minimal, then with process
     * data. pendingPath is set so handleAnrTrace can extend the same file.
     */
    private static void recordSimpleAnr(final String eventId, final ActivityManager.ProcessErrorStateInfo info, AnrHandleInfo anrHandleInfo) {
        // Once handleAnrTrace has run for this ANR, nothing is recorded here.
        if (anrHandleInfo.handled) {
            return;
        }
        ErrorInfo errorInfo = anrHandleInfo.errorInfo;

        errorInfo.errorMessage = info.shortMsg;
        errorInfo.longErrorMessage = info.longMsg;

        EventCache.INSTANCE.clear();

        EventInfo event = new EventInfo();

        event.eventId = eventId;
        event.isOversea = SentryCoreConfig.isOversea();
        // The event shares the ErrorInfo object with anrHandleInfo, so the messages set above also
        // reach handleAnrTrace.
        event.errorInfo = errorInfo;
        EventWriter.fillAnrExtra(event);
        fillSimpleBaseData(event, EventType.ANR, SentryCoreConfig.getAppStartTime(), System.currentTimeMillis());
        // The first save creates the event file; pendingPath is set only if the file exists.
        File eventFile = EventWriter.save(event, null);
        if (eventFile != null && eventFile.exists()) {
            anrHandleInfo.pendingPath = eventFile.toString();
            com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_STORED);
        }

        EventStats.INSTANCE.record(EventType.ANR);

        EventWriter.prepareEvent(event);

        // Process, fd and logcat data plus memory and system info are collected only with privacy
        // consent.
        if (SentryCoreConfig.isPrivacyPolicyGranted()) {
            try {
                event.processStatus = EventWriter.getProcessStatus();
                event.processLimits = EventWriter.getProcessLimits();
                event.processSummary = EventWriter.getProcessSummary();
                event.fdInfo = EventWriter.getFdInfo();
                event.logcatMain = EventWriter.getLogcatMain();
                event.logcatSystem = EventWriter.getLogcatSystem();
                event.logcatEvent = EventWriter.getLogcatEvent();
            } catch (Throwable ignored) {
            }

            EventWriter.fillMemoryInfo(event);
            EventWriter.fillSystemInfo(event);
        }

        com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_PARSED);
        EventWriter.save(event, eventFile);
        // The event is flushed only when its file exists after the second save.
        if (null != eventFile && eventFile.exists()) {
            anrHandleInfo.pendingPath = eventFile.toString();
            com.facebook.imagepipeline.cache.m.i(CrashSource.CRASH_ANR, CrashStage.CRASH_STORED);
            EventWriter.flush(event);
        }
    }

    /**
     * Sends the current extend config as JSON; does nothing before a successful initialize.
     */
    public void updateExtendConfig() {
        if (initNativeLibOk) {
            String jsonExtendConfig = SentryExtendConfig.toJson();
            nativeUpdateExtendConfig(jsonExtendConfig);
        }
    }

    /**
     * Forwards the current oversea flag to native code; does nothing before a successful
     * initialize.
     */
    public void updateOversea() {
        if (initNativeLibOk) {
            boolean oversea = SentryCoreConfig.isOversea();
            nativeUpdateOversea(oversea);
        }
    }

    /**
     * The consent value given to nativeInit by initialize; stays false if initialize never got
     * that far.
     */
    private static boolean currentPrivacyPolicyGranted = false;

    /**
     * Calls native code only for the change from not granted at init to granted now, and only
     * after a successful initialize.
     */
    public void updatePrivacyPolicyGranted() {
        if (!initNativeLibOk || currentPrivacyPolicyGranted || !SentryCoreConfig.isPrivacyPolicyGranted()) {
            return;
        }
        nativeUpdatePrivacyPolicyGranted();
    }

    /**
     * Caches the host ABI; an empty value means it has not been fetched yet.
     */
    private String abi = "";

    /**
     * Returns the cached ABI when non-empty; otherwise asks native code, and only after a
     * successful initialize. Before that it returns "" and will try again on the next call.
     */
    public String getHostAbi() {
        if (!TextUtils.isEmpty(this.abi)) {
            return this.abi;
        }
        if (initNativeLibOk) {
            this.abi = nativeGetHostAbi();
        }
        return this.abi;
    }

    /**
     * Parameter order must match the argument order in initialize.
     */
    private static native int nativeInit(
            String eventId,
            String sdkVer,
            int sdkInt,
            String appId,
            String appVer,
            int appVerCode,
            int appUpdateVersionCode,
            String devId,
            String logDir,
            String nativeLibDir,
            int pid,
            String processName,
            int exceptionStackSize,
            int logCatSize,
            int processInfoSize,
            boolean anr, boolean debug, boolean privacy_policy_granted, boolean filter_anr, boolean xdl_hook, boolean isOversea);

    private static native void nativeTestCrash(int type);

    private static native void nativeTestSignalAbort(int type);

    private static native void nativeUpdateExtendConfig(String json);

    private static native void nativeNotifyJavaCrashed();

    private static native void nativeUpdateOversea(boolean isOversea);

    private static native void nativeUpdatePrivacyPolicyGranted();

    private static native String nativeGetHostAbi();
}
