/*
 * Zero-argument Kotlin function that, when invoked, hands BurstScheduler a BurstThreadPriorityTask
 * under the name "burstThreadPriority", built from the caller's priority, scene id and callback
 * plus a fixed delay. It then calls Burst.prepare and reports a new DeviceUtils to Burst, in that
 * order, and returns Unit.
 */
package app.burst;

import com.lorvodex.rocketboost.Burst;

import kotlin.Unit;

import app.device.DeviceUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import scheduler.BurstScheduler;

public final class BurstThreadPriorityScheduler extends Lambda implements Function0 {
    public final BooleanRef callback;
    public final boolean debug = false;
    /**
     * Fixed at 500 and passed to the task as its delay; no unit is set here.
     */
    public final int delay = 500;
    public final int priority;
    public final String sceneId;

    public BurstThreadPriorityScheduler(int priority, String sceneId, BooleanRef callback) {
        super(0);
        this.priority = priority;
        this.sceneId = sceneId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        BurstScheduler.schedule("burstThreadPriority", new BurstThreadPriorityTask(this.priority, this.delay, this.sceneId, this.callback, this.debug));
        DeviceUtils deviceUtils = new DeviceUtils();
        Burst.prepare();
        Burst.report(deviceUtils);
        return Unit.INSTANCE;
    }
}
