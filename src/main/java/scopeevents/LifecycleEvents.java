package scopeevents;

import lifecycle.ActivityLifecycleEvent;

/**
 * Switch table over ActivityLifecycleEvent: each event's case number in the scope mapper, 0 for an
 * event with no case (ON_DESTROY opens no scope).
 */
public final class LifecycleEvents {
    public static final int[] $SwitchMap$lifecycle$ActivityLifecycleEvent = new int[ActivityLifecycleEvent.values().length];

    static {
        $SwitchMap$lifecycle$ActivityLifecycleEvent[ActivityLifecycleEvent.ON_CREATE.ordinal()] = 1;
        $SwitchMap$lifecycle$ActivityLifecycleEvent[ActivityLifecycleEvent.ON_START.ordinal()] = 2;
        $SwitchMap$lifecycle$ActivityLifecycleEvent[ActivityLifecycleEvent.ON_RESUME.ordinal()] = 3;
        $SwitchMap$lifecycle$ActivityLifecycleEvent[ActivityLifecycleEvent.ON_PAUSE.ordinal()] = 4;
        $SwitchMap$lifecycle$ActivityLifecycleEvent[ActivityLifecycleEvent.ON_STOP.ordinal()] = 5;
    }
}
