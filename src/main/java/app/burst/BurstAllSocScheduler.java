/*
 * Zero-argument Kotlin function that, when invoked, hands BurstScheduler a BurstAllSocTask under
 * the name "burstAllSoc", built from its scene id and callback. It then calls Burst.prepare and
 * reports a new DeviceUtils to Burst, in that order, and returns Unit.
 */
package app.burst;

import com.lorvodex.rocketboost.Burst;

import kotlin.Unit;

import app.device.DeviceUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import scheduler.BurstScheduler;

public final class BurstAllSocScheduler extends Lambda implements Function0 {
    public final BooleanRef callback;
    public final boolean debug = false;
    /**
     * Mode 0 and priority 500 are fixed here rather than taken from the caller, so every task
     * built here gets them.
     */
    public final int mode = 0;
    public final int priority = 500;
    public final String sceneId;

    public BurstAllSocScheduler(String sceneId, BooleanRef callback) {
        super(0);
        this.sceneId = sceneId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        BurstScheduler.schedule("burstAllSoc", new BurstAllSocTask(this.priority, this.mode, this.sceneId, this.callback, this.debug));
        DeviceUtils deviceUtils = new DeviceUtils();
        Burst.prepare();
        Burst.report(deviceUtils);
        return Unit.INSTANCE;
    }
}
