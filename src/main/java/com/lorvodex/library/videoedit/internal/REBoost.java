/*
 * Wraps the Burst performance library behind plain boolean and int calls. Each boost method turns
 * its type into a decimal scene string, builds a scheduler that carries a BooleanRef for the
 * outcome, runs Burst.execute and returns that ref's value. Start and End methods come in pairs
 * for CPU core binding, the all-SoC boost and thread priority.
 */
package com.lorvodex.library.videoedit.internal;

import androidx.annotation.Keep;

import com.lorvodex.rocketboost.Burst;

import app.burst.BindCpuCoreEndScheduler;
import app.burst.BindCpuCoreScheduler;
import app.burst.BurstAllSocEndScheduler;
import app.burst.BurstAllSocScheduler;
import app.burst.BurstThreadPriorityEndScheduler;
import app.burst.BurstThreadPriorityScheduler;

import kotlin.jvm.internal.Ref.BooleanRef;

import kotlin.Lazy;

import log.Logger2;

@Keep
public class REBoost {

    /**
     * Any Throwable from building or running the scheduler is logged with the scene and priority.
     * The method then returns result.value, which stays false unless the scheduler set it; for
     * example, type 3 gives scene "3".
     */
    public boolean bindCpuCore(int type, int priority) {
        Lazy lazyInstance = Burst.lazyInstance;
        String scene = String.valueOf(type);
        BooleanRef result = new BooleanRef();
        try {
            new BindCpuCoreScheduler(priority, scene, result);
            Burst.execute();
        } catch (Throwable t) {
            String msg = "Failed to bindCpuCore, sceneId: " + scene + ", tid: " + priority;
            Logger2.errorThrowable("Burst", msg, t);
        }
        return result.value;
    }

    /**
     * Follows the same flow as bindCpuCore but uses the end scheduler, with the same type and
     * priority.
     */
    public boolean bindCpuCoreEnd(int type, int priority) {
        Lazy lazyInstance = Burst.lazyInstance;
        String scene = String.valueOf(type);
        BooleanRef result = new BooleanRef();
        try {
            new BindCpuCoreEndScheduler(priority, scene, result);
            Burst.execute();
        } catch (Throwable t) {
            String msg = "Failed to bindCpuCoreEnd, sceneId: " + scene + ", tid: " + priority;
            Logger2.errorThrowable("Burst", msg, t);
        }
        return result.value;
    }

    /**
     * Takes no priority, so only the scene is logged on failure.
     */
    public boolean burstAllSoc(int type) {
        Lazy lazyInstance = Burst.lazyInstance;
        String scene = String.valueOf(type);
        BooleanRef result = new BooleanRef();
        try {
            new BurstAllSocScheduler(scene, result);
            Burst.execute();
        } catch (Throwable t) {
            String msg = "Failed to burstAllSoc, sceneId: " + scene;
            Logger2.errorThrowable("Burst", msg, t);
        }
        return result.value;
    }

    public boolean burstAllSocEnd(int type) {
        Lazy lazyInstance = Burst.lazyInstance;
        String scene = String.valueOf(type);
        BooleanRef result = new BooleanRef();
        try {
            new BurstAllSocEndScheduler(scene, result);
            Burst.execute();
        } catch (Throwable t) {
            String msg = "Failed to burstAllSocEnd, sceneId: " + scene;
            Logger2.errorThrowable("Burst", msg, t);
        }
        return result.value;
    }

    /**
     * The priority is logged under the label tid, as in the other methods that take it.
     */
    public boolean burstThreadPriority(int type, int priority) {
        Lazy lazyInstance = Burst.lazyInstance;
        String scene = String.valueOf(type);
        BooleanRef result = new BooleanRef();
        try {
            new BurstThreadPriorityScheduler(priority, scene, result);
            Burst.execute();
        } catch (Throwable t) {
            String msg = "Failed to burstThreadPriority, sceneId: " + scene + ", tid: " + priority;
            Logger2.errorThrowable("Burst", msg, t);
        }
        return result.value;
    }

    public boolean burstThreadPriorityEnd(int type, int priority) {
        Lazy lazyInstance = Burst.lazyInstance;
        String scene = String.valueOf(type);
        BooleanRef result = new BooleanRef();
        try {
            new BurstThreadPriorityEndScheduler(priority, scene, result);
            Burst.execute();
        } catch (Throwable t) {
            String msg = "Failed to burstThreadPriorityEnd, sceneId: " + scene + ", tid: " + priority;
            Logger2.errorThrowable("Burst", msg, t);
        }
        return result.value;
    }

    /**
     * Runs Burst.execute but ignores priority and always returns -1.
     */
    public int getNice(int priority) {
        Lazy lazyInstance = Burst.lazyInstance;
        Burst.execute();
        return -1;
    }

    /**
     * Runs Burst.execute and always returns a new empty array, whatever the priority is.
     */
    public int[] getCpuAffinity(int priority) {
        Lazy lazyInstance = Burst.lazyInstance;
        Burst.execute();
        return new int[0];
    }
}
