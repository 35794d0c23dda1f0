/*
 * Uses reflection to probe whether framework internals are present: the current ActivityThread
 * instance and its Handler field, the main looper queue, the MessageQueue and Message list fields,
 * and fields on several ActivityThread record classes. The result is true only when every probe
 * succeeds.
 */
package io.sentry.plus.dispatcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import androidx.annotation.Keep;

import io.sentry.plus.utils.SentryPlusReflectUtils;

@Keep
class DispatchReflectUtils {
    public DispatchReflectUtils() {
    }

    /**
     * Probes run in order and stop at the first failure. Each failed lookup is logged inside
     * SentryPlusReflectUtils before false is returned, so only the first missing item is logged.
     */
    public static boolean checkStartEnv() {
        Object activityThread = SentryPlusReflectUtils.getStaticFieldValue("android.app.ActivityThread", "sCurrentActivityThread");
        if (activityThread == null) return false;
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread", "sCurrentBroadcastIntent")) return false;
        // This overload searches the runtime class of activityThread, and only fields declared on
        // that exact class.
        Object mH = SentryPlusReflectUtils.getFieldValue(activityThread, "mH");
        if (mH == null) return false;
        // A null or non-Handler value means the expected main thread handler layout is absent.
        if (!(mH instanceof Handler)) return false;
        if (Looper.getMainLooper().getQueue() == null) {
            return false;
        }
        if (!SentryPlusReflectUtils.hasField(MessageQueue.class.getName(), "mMessages")) {
            return false;
        }
        if (!SentryPlusReflectUtils.hasField(Message.class.getName(), "next")) {
            return false;
        }
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread$ReceiverData", "info"))
            return false;
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread$CreateServiceData", "info"))
            return false;
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread$CreateServiceData", "token"))
            return false;
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread$BindServiceData", "token"))
            return false;
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread$ServiceArgsData", "token"))
            return false;
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread$DumpComponentInfo", "token"))
            return false;
        if (!SentryPlusReflectUtils.hasField("android.app.ActivityThread", "mGcIdler")) return false;
        return true;
    }
}
