/*
 * Thread diagnostics: a main-thread Handler, one-decimal truncation, a count of the runtime's
 * system thread group read through a cached reflected field, checks on a process's /proc task
 * directory, and trimming of a task-creation stack to the app frames that started it.
 */
package app.threads2;

import android.os.Handler;
import android.os.Looper;

import com.lorvodex.thread_lib.apm.task_info.TaskCreateStackThrowable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;


import kotlin.Lazy;

public final class ThreadDebugUtils {

    public static final Handler MAIN_HANDLER;

    public static Field systemThreadGroupField;

    static {
        kotlin.LazyKt.lazy(DateFormatInitializer.INSTANCE);
        // Bound to the main looper, so posted work runs on the UI thread whichever thread posts
        // it.
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static final float roundToOneDecimal(float f) {
        float factor = 10;
        // Truncates toward zero: 2.37 gives 2.3 and -2.37 gives -2.3, since the int cast drops the
        // fraction instead of rounding.
        return (((int) (f * factor)) * 1.0f) / factor;
    }

    // Counts the threads of the system thread group, read through reflection.
    public static int getActiveThreadCount() {
        int count = 0;
        int activeCount = 0;
        try {
            if (systemThreadGroupField == null) {
                // This static field is outside the public ThreadGroup API; if lookup throws, the
                // catch handles it.
                systemThreadGroupField = ThreadGroup.class.getDeclaredField("systemThreadGroup");
            }


            Field field = systemThreadGroupField;

            if (field != null) {
                field.setAccessible(true);
            }

            Field field2 = systemThreadGroupField;
            Object fieldValue = null;
            if (field2 != null) {
                fieldValue = field2.get(null);
            }

            ThreadGroup group = null;
            if (fieldValue instanceof ThreadGroup) {
                group = (ThreadGroup) fieldValue;
            }

            if (group != null) {
                activeCount = group.activeCount();
            }

            if (activeCount <= 0) {
                return 0;
            }

            // enumerate fills at most the array length, so half again of activeCount leaves room
            // for threads started meanwhile; 10 active threads give 15 slots.
            Thread[] threads = new Thread[activeCount / 2 + activeCount];
            if (group != null) {
                count = group.enumerate(threads);
            }
        }
        catch (Throwable th) {
            th.printStackTrace();
            // A failure after activeCount was read returns that estimate; one before it returns 0.
            count = activeCount;
        }
        return count;
    }

    public static void countProcessThreads(int pid) {
        new HashSet<>();


        // /proc/<pid>/task holds one entry per thread; any missing or non-directory level ends the
        // method early.
        File file = new File("/proc/" + pid);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        File taskDir = new File(file, "task");
        if (!taskDir.exists() || !taskDir.isDirectory()) {
            return;
        }


        File[] listFiles = taskDir.listFiles();
        if (listFiles == null) {
            return;
        }
        int length = listFiles.length;
    }

    // Collects app frames, skipping threading and library internals and frames matched by the given
    // strings; stops at the first framework frame or after maxCount frames.
    public static ArrayList<StackTraceElement> filterStackTrace(TaskCreateStackThrowable taskCreateStackThrowable, int maxCount, String... excludes) {

        ArrayList<StackTraceElement> arrayList = new ArrayList<>();
        StackTraceElement[] stackTrace = taskCreateStackThrowable.getStackTrace();
        int length = stackTrace.length;
        int added = 0;

        for (int index = 0; index < length; index++) {
            StackTraceElement stackTraceElement = stackTrace[index];
            String className = stackTraceElement.getClassName();

            // Threading, Rx and OkHttp internals are skipped without counting toward maxCount.
            if (className.startsWith("com.lorvodex.thread_lib") || className.startsWith("com.lorvodex.utils.async")
                    || className.startsWith("io.reactivex.internal") || className.startsWith("okhttp3.internal")) {
                continue;
            }

            boolean excluded = false;
            for (String exclude : excludes) {
                // A case-sensitive substring test on the class name.
                if (kotlin.text.StringsKt.contains(className, exclude, false)) {
                    excluded = true;
                    break;
                }
            }
            if (excluded) {
                continue;
            }

            arrayList.add(stackTraceElement);
            // A framework frame is kept as the last element and ends collection without counting
            // toward maxCount.
            if (className.startsWith("android.") || className.startsWith("androidx.")
                    || className.startsWith("com.android")) {
                break;
            }

            added++;
            // With maxCount 2 and app frames A, B, C, only A and B are kept; maxCount 0 still
            // keeps one frame.
            if (added >= maxCount) {
                break;
            }
        }

        return arrayList;
    }

    public static String describeThrowable(Throwable th) {
        // getCanonicalName is null for anonymous and local classes, which then prints as the text
        // null.
        return th.getClass().getCanonicalName() + ", " + th.getMessage();
    }
}
