package panel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A panel that runs a callback when its deferred action fires (DeferredAction kind 5). The
 * callback stays null until a caller assigns it.
 */
public class PanelHost {
    public Function0<Unit> callback;
}
