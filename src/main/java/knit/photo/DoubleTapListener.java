/*
 * Double-tap listener for KnitFabricGestureHandler. If the handler is armed, it fires onTapAction
 * once with (0, 0, 3) and then disarms. Whether armed or not, it resets the zoom controller's
 * transform and consumes the event.
 */
package knit.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final KnitFabricGestureHandler handler;

    public DoubleTapListener(KnitFabricGestureHandler knitFabricGestureHandler) {
        this.handler = knitFabricGestureHandler;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        KnitFabricGestureHandler handler = this.handler;
        if (handler.armed) {
            Function3<? super Float, ? super Float, ? super Integer, Unit> onTapAction = handler.onTapAction;
            if (onTapAction != null) {
                onTapAction.invoke(Float.valueOf(0.0F), Float.valueOf(0.0F), Integer.valueOf(3));
            }
            // Clearing armed means later double taps skip the callback until armed is set again.
            handler.armed = false;
        }
        handler.controller.resetTransform();
        return true;
    }
}
