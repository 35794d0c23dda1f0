package com.lorvodex.tiny.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    public interface LifecycleListener {

        default void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        default void onActivityStarted(Activity activity) {

        }
    }

    public static final HashMap<String, LifecycleListener> listeners = new HashMap<>();

    public static final AtomicInteger startedCount = new AtomicInteger(0);
    public static WeakReference<Activity> currentActivity = null;

    public static boolean hasStartedActivity() {
        try {
            return CounterOps.current.apply(startedCount).intValue() > 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void reportActivity(String event, Activity activity) throws Throwable {
        HashSet<String> set = new HashSet<>();
        if (KeyHolder.key != null) {
            CollectionReflect.add(set, (String) KeyHolder.key.get(activity));
        }
        Uri uri = SystemServices.uriField.get(activity);
        if (uri != null) {
            CollectionReflect.add(set, StringHandles.describe(uri));
        }
        Intent intent = SystemServices.intentField.get(activity);
        try {
            byte[] parcelableKey = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < 29; i++) {
                parcelableKey[i] ^= 0x73;
            }
            Uri parcelableUri = (Uri) IntentHolder.parcelableResult.get(intent, new String(parcelableKey, StandardCharsets.UTF_8));
            if (parcelableUri != null) {
                CollectionReflect.add(set, StringHandles.describe(parcelableUri));
            }
            byte[] stringKey = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < 34; i++) {
                stringKey[i] ^= 0x67;
            }
            String stringParam = new String(stringKey, StandardCharsets.UTF_8);
            String stringExtra = IntentHolder.stringResult.get(intent, stringParam);
            if (stringExtra != null) {
                Uri parseUri = StringHandles.uriHandle.parse(stringExtra);
                if (parseUri != null) {
                    CollectionReflect.add(set, StringHandles.describe(parseUri));
                }
            }
        } catch (BadParcelableException ignored) {
            byte[] message = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < 89; i++) {
                message[i] ^= 0x29;
            }
            new String(message, StandardCharsets.UTF_8);
        } catch (NullPointerException ignored) {
            byte[] message = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < 42; i++) {
                message[i] ^= 0x5b;
            }
            new String(message, StandardCharsets.UTF_8);
        }
        String activityExtra = SystemServices.stringField.get(activity);
        if (activityExtra != null) {
            CollectionReflect.add(set, activityExtra);
        }
        ComponentName componentName = SystemServices.componentField.get(activity);
        if (componentName != null) {
            CollectionReflect.add(set, (String) ConfigHolder.config.resolve(componentName));
        }
        if (CollectionReflect.isEmpty(set)) {
            return;
        }
        String[] array = new String[CollectionReflect.size(set)];
        try {
            Iterator<String> it = CollectionReflect.iterator(set);
            int i = 0;
            while (CheckedInvoker.isValid(it)) {
                array[i] = (String) CheckedInvoker.transform(it);
                i++;
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        Dispatcher.invokeAsync(-1037151128, event, array);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // decode the obfuscated message prefix
            byte[] bs = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            int v;
            bs[5] -= 80;
            bs[7] ^= 0xffffffb6;
            v = bs[17] & 0xff;
            bs[17] = (byte) (v >>> 5 | v << 3);
            bs[12] ^= 0x4c;
            bs[9] += 74;
            bs[15] -= 80;
            v = bs[2] & 0xff;
            bs[2] = (byte) (v >>> 7 | v << 1);
            v = bs[0] & 0xff;
            bs[0] = (byte) (v >>> 7 | v << 1);
            bs[4] += 76;
            v = bs[8] & 0xff;
            bs[8] = (byte) (v >>> 5 | v << 3);
            bs[13] ^= 9;
            v = bs[11] & 0xff;
            bs[11] = (byte) (v >>> 5 | v << 3);
            bs[1] ^= 0xffffffb0;
            bs[6] -= 9;
            bs[14] -= 9;
            bs[3] ^= 0xffffffb6;
            bs[10] ^= 0x4c;
            v = bs[16] & 0xff;
            bs[16] = (byte) (v >>> 3 | v << 5);
            ReflectValueCaster.trace(StringBuilderUtil.appendObject(StringBuilderUtil.appendString(new StringBuilder(), new String(bs, StandardCharsets.UTF_8)), activity));
            String activityKey = ReflectionHandles.fieldNameHandle.getName(ReflectValueCaster.toClass(activity));
            LifecycleListener lifecycleListener = (LifecycleListener) MapUtil.callPair(listeners, activityKey);
            if (lifecycleListener != null) {
                lifecycleListener.onActivityCreated(activity, savedInstanceState);
            }
            reportActivity(activityKey, activity);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // decode the obfuscated message prefix
            byte[] bs = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            int v;
            bs[13] ^= 0xffffffb3;
            bs[16] += 86;
            v = bs[7] & 0xff;
            bs[7] = (byte) (v >>> 7 | v << 1);
            bs[10] += 86;
            bs[6] ^= 0x32;
            v = bs[8] & 0xff;
            bs[8] = (byte) (v >>> 1 | v << 7);
            bs[12] += 48;
            v = bs[11] & 0xff;
            bs[11] = (byte) (v >>> 1 | v << 7);
            bs[17] -= 77;
            bs[4] ^= 0xffffffaa;
            bs[2] ^= 0x30;
            bs[5] -= 50;
            v = bs[3] & 0xff;
            bs[3] = (byte) (v >>> 3 | v << 5);
            v = bs[1] & 0xff;
            bs[1] = (byte) (v >>> 2 | v << 6);
            bs[0] ^= 0xffffffb3;
            bs[15] += 48;
            bs[14] ^= 0x32;
            v = bs[9] & 0xff;
            bs[9] = (byte) (v >>> 2 | v << 6);
            ReflectValueCaster.trace(StringBuilderUtil.appendObject(StringBuilderUtil.appendString(new StringBuilder(), new String(bs, StandardCharsets.UTF_8)), activity));
            if (CounterOps.increment.apply(startedCount).intValue() == 0) {
                Dispatcher.setActive(true);
            }
            String activityKey = ReflectionHandles.fieldNameHandle.getName(ReflectValueCaster.toClass(activity));
            LifecycleListener lifecycleListener = (LifecycleListener) MapUtil.callPair(listeners, activityKey);
            if (lifecycleListener != null) {
                lifecycleListener.onActivityStarted(activity);
            }
            reportActivity(activityKey, activity);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // decode the obfuscated message prefix
        byte[] bs = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        int v;
        bs[6] ^= 8;
        v = bs[7] & 0xff;
        bs[7] = (byte) (v >>> 7 | v << 1);
        bs[9] ^= 0x29;
        bs[1] ^= 0xffffffff;
        bs[8]--;
        bs[17] += 38;
        v = bs[13] & 0xff;
        bs[13] = (byte) (v >>> 7 | v << 1);
        bs[4] -= 41;
        bs[3] ^= 8;
        bs[12] ^= 0x29;
        bs[2] += 8;
        v = bs[15] & 0xff;
        bs[15] = (byte) (v >>> 5 | v << 3);
        bs[0] ^= 0xffffffda;
        v = bs[16] & 0xff;
        bs[16] = (byte) (v >>> 4 | v << 4);
        bs[11]--;
        v = bs[5] & 0xff;
        bs[5] = (byte) (v >>> 5 | v << 3);
        bs[10] += 38;
        v = bs[14] & 0xff;
        bs[14] = (byte) (v >>> 7 | v << 1);
        ReflectValueCaster.trace(StringBuilderUtil.appendObject(StringBuilderUtil.appendString(new StringBuilder(), new String(bs, StandardCharsets.UTF_8)), activity));
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // decode the obfuscated message prefix
            byte[] bs = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            int v;
            v = bs[16] & 0xff;
            bs[16] = (byte) (v >>> 6 | v << 2);
            bs[4] ^= 0xffffffb6;
            v = bs[8] & 0xff;
            bs[8] = (byte) (v >>> 6 | v << 2);
            bs[9] -= 41;
            v = bs[12] & 0xff;
            bs[12] = (byte) (v >>> 6 | v << 2);
            bs[14] ^= 0xffffffb6;
            bs[2] += 74;
            v = bs[1] & 0xff;
            bs[1] = (byte) (v >>> 5 | v << 3);
            bs[5] -= 33;
            bs[3] += 7;
            bs[11] ^= 7;
            bs[13] ^= 0xffffffd7;
            v = bs[10] & 0xff;
            bs[10] = (byte) (v >>> 2 | v << 6);
            bs[7] ^= 7;
            v = bs[0] & 0xff;
            bs[0] = (byte) (v >>> 5 | v << 3);
            bs[15] -= 41;
            bs[17] ^= 0x21;
            bs[6] -= 33;
            ReflectValueCaster.trace(StringBuilderUtil.appendObject(StringBuilderUtil.appendString(new StringBuilder(), new String(bs, StandardCharsets.UTF_8)), activity));
            if (CounterOps.decrement.apply(startedCount).intValue() == 0) {
                Dispatcher.setActive(false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // decode the obfuscated message prefix
        byte[] bs = CipherUtils.engine.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        int v;
        v = bs[2] & 0xff;
        bs[2] = (byte) (v >>> 5 | v << 3);
        bs[3] += 121;
        bs[5] ^= 0x79;
        bs[15] ^= 0xffffffb5;
        v = bs[14] & 0xff;
        bs[14] = (byte) (v >>> 4 | v << 4);
        v = bs[7] & 0xff;
        bs[7] = (byte) (v >>> 5 | v << 3);
        bs[1] += 121;
        bs[4] += 75;
        v = bs[9] & 0xff;
        bs[9] = (byte) (v >>> 6 | v << 2);
        bs[10] ^= 0x20;
        bs[12] ^= 0xffffffa9;
        bs[0] += 75;
        bs[13] -= 32;
        bs[8] -= 87;
        bs[11] ^= 0x20;
        bs[6] ^= 0xffffffa9;
        v = bs[16] & 0xff;
        bs[16] = (byte) (v >>> 5 | v << 3);
        ReflectValueCaster.trace(StringBuilderUtil.appendObject(StringBuilderUtil.appendString(new StringBuilder(), new String(bs, StandardCharsets.UTF_8)), activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
