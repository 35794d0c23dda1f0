/*
 * Bundles the gesture state for the knit fabric view: the zoom controller, the photo matrix, the
 * optional tap and drag callbacks, and the armed and dragging flags. Its GestureDetector sends
 * double taps to DoubleTapListener, which reads and clears armed and resets the controller.
 */
package knit.photo;

import android.content.Context;
import android.view.GestureDetector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import gesture.zoom.ZoomPanController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class KnitFabricGestureHandler {
    public Function3<? super Float, ? super Float, ? super Integer, Unit> onTapAction;
    public Function2<? super Float, ? super Float, Unit> onDrag;
    public boolean armed;
    public boolean dragging;
    public final ZoomPanController controller;
    public final GestureDetector detector;
    public final KnitPhotoMatrix matrixHolder;
    public final Function0<Unit> onCancel;

    public KnitFabricGestureHandler(ZoomPanController controller, KnitPhotoMatrix matrixHolder, Function0<Unit> onCancel, Context context) {
        this.controller = controller;
        this.matrixHolder = matrixHolder;
        this.onCancel = onCancel;
        // The listener only stores this reference, and controller is assigned above, so the
        // detector is built around a handler whose controller is already set.
        this.detector = new GestureDetector(context, new DoubleTapListener(this));
    }
}
