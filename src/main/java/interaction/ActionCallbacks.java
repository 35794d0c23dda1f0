package interaction;

import util.PercentUtils;

import kotlin.jvm.functions.Function0;

/**
 * Both callbacks are public and mutable, and they stay null until a caller assigns them.
 */
public final class ActionCallbacks {
    public Function0<PercentUtils> firstAction;
    public Function0<? extends Object> secondAction;
}
