/*
 * Zero-argument Kotlin function that, when invoked, hands BurstScheduler a
 * BurstThreadPriorityEndTask under the name "burstThreadPriorityEnd", built from the caller's
 * priority, scene id and callback. It then calls Burst.prepare and reports a new DeviceUtils to
 * Burst, in that order, and returns Unit.
 */
package app.burst;

import com.lorvodex.rocketboost.Burst;

import kotlin.Unit;

import app.device.DeviceUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import scheduler.BurstScheduler;

public final class BurstThreadPriorityEndScheduler extends Lambda implements Function0 {
    public final BooleanRef callback;
    /**
     * Always false here and only passed on to the task.
     */
    public final boolean debug = false;
    public final int priority;
    public final String sceneId;

    public BurstThreadPriorityEndScheduler(int priority, String sceneId, BooleanRef callback) {
        super(0);
        this.sceneId = sceneId;
        this.priority = priority;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        BurstScheduler.schedule("burstThreadPriorityEnd", new BurstThreadPriorityEndTask(this.priority, this.sceneId, this.callback, this.debug));
        DeviceUtils deviceUtils = new DeviceUtils();
        Burst.prepare();
        Burst.report(deviceUtils);
        return Unit.INSTANCE;
    }
}
