/*
 * A Function0 that starts a new HandlerThread named "TrackerStub" and returns a Handler bound to
 * its looper; every invoke creates another thread.
 */
package app.tracker2;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class HandlerInitializer extends Lambda implements Function0 {

    public static final HandlerInitializer instance = new HandlerInitializer();

    public HandlerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        HandlerThread trackThread = new HandlerThread("TrackerStub");
        // The thread must be started before getLooper, which waits until the thread has prepared
        // its looper.
        trackThread.start();
        return new Handler(trackThread.getLooper());
    }
}
