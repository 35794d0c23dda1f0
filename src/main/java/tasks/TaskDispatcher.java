package tasks;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/** Runs router follow-up work on the main thread after the code that asked for it. */
public final class TaskDispatcher {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskDispatcher() {
    }

    public static void dispatch(Function0<?> task) {
        mainHandler.post(task::invoke);
    }
}
