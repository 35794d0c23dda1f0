/*
 * Holds two public no-argument callbacks; the first yields CaptureItemData, and both start null.
 */
package interaction;

import app.capture.CaptureItemData;

import kotlin.jvm.functions.Function0;

public final class ActionCallbacks {
    public Function0<CaptureItemData> firstAction;
    public Function0<? extends Object> secondAction;
}
