/*
 * Tracks a drag over a zone. On each move it checks whether the point lies inside the activity's
 * zone with the given threshold. Only when that result differs from the stored state does it swap
 * the preview background and animate the scale. The BooleanRef holds the last inside state and is
 * held by reference, so its creator sees every update.
 */
package app.collage.photoimport;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function2;
import com.soltarex.collage.CollageEditorActivity;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.Unit;

public final class ScaleAnimationHandler implements Function2 {
    public final CollageEditorActivity activity;
    public final float threshold;
    public final BooleanRef stateHolder;
    public final Drawable activeDrawable;
    public final Drawable inactiveDrawable;

    public ScaleAnimationHandler(CollageEditorActivity activity, float threshold, BooleanRef stateHolder, Drawable activeDrawable, Drawable inactiveDrawable) {
        this.activity = activity;
        this.threshold = threshold;
        this.stateHolder = stateHolder;
        this.activeDrawable = activeDrawable;
        this.inactiveDrawable = inactiveDrawable;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        float x = (Float) first;
        float y = (Float) second;
        boolean inside = activity.isTouchInsideView(x, y, threshold);
        // Only react when the touch crosses the zone border
        if (inside != stateHolder.element) {
            stateHolder.element = inside;
            activity.binding.dragPreview.setBackground(inside ? activeDrawable : inactiveDrawable);
            float scale;
            // Entering the zone animates to 1.2x over 120 ms and leaving animates back to 1.0x.
            // For example, moving in and then out runs two animations, while staying inside runs
            // none.
            if (inside) {
                scale = 1.2f;
            } else {
                scale = 1.0f;
            }
            activity.binding.dragPreview.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
        }
        return Unit.INSTANCE;
    }
}
