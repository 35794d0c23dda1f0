/*
 * Zero-argument Kotlin function that passes its scene id to Burst.checkSceneId and then logs,
 * under the "Burst" tag, the message Burst builds from "burstThreadPriority" and that scene id.
 */
package app.burst;

import com.lorvodex.rocketboost.Burst;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import log.Logger;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

public final class BurstThreadPriorityTask extends Lambda implements Function0 {
    public final String sceneId;

    public BurstThreadPriorityTask(int priority, int delay, String sceneId, BooleanRef callback, boolean debug) {
        super(0);
        this.sceneId = sceneId;
    }

    @Override
    public final Object invoke() {
        String str = this.sceneId;
        // The check runs first, so if it throws, no message is built or logged.
        Burst.checkSceneId(str);
        Logger.error("Burst", Burst.buildMessage("burstThreadPriority", str));
        return Unit.INSTANCE;
    }
}
