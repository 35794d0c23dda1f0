/*
 * Single-argument callbacks for a collage canvas view, chosen by the kind given at construction.
 * Kind 0 builds the context for crop editing. It returns null unless crop editing is enabled, the
 * id is the selected element, and that element is a photo whose mask bitmap loads. Kinds 1, 3 and
 * the default pass an element id to the context-click, click or select listener; kind 1 also plays
 * a haptic tick. Kind 2 selects an element and plays a short shake animation through
 * positionOffset. Kind 4 replaces the background transform and redraws.
 */
package app.crop.provider;

import android.view.HapticFeedbackConstants;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import app.collage4.BackgroundTransform;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.collage4.ElementPayload;
import app.collage4.OverlayElement;
import app.collage4.Transform;
import app.crop.gesture.CropGestureController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CanvasCallback implements Function1 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasCallback(CollageCanvasView collageCanvasView, int kind) {
        this.kind = kind;
        this.canvas = collageCanvasView;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Stays 0 unless the enable supplier exists and returns true, so a missing supplier means
        // crop editing is off.
        int cropEnabled = 0;
        CollageCanvasView collageCanvasView = this.canvas;
        switch (kind) {
            case 0:
                String str = (String) obj;
                Function0<Boolean> cropEditEnabled = collageCanvasView.cropEditEnabled;
                if (cropEditEnabled != null && cropEditEnabled.invoke().booleanValue()) {
                    cropEnabled = 1;
                }
                CropGestureController.CropEditContext cropEditContext = null;
                if (cropEnabled != 0) {
                    // A document snapshot is built only when crop editing is enabled.
                    CollageDocument document = collageCanvasView.buildDocumentSnapshot();
                    // Only the currently selected element can enter crop editing; any other id
                    // skips to the final null.
                    if (Intrinsics.areEqual(str, document.getSelectedElementId())) {
                        Iterator it = ((Iterable) document.getElements()).iterator();
                        // Linear search for the first element with the matching id. obj is reused
                        // to hold the match, or null once the list runs out.
                        while (true) {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                            if (Intrinsics.areEqual(((CollageElement) obj).getId(), str)) {
                                break;
                            }
                        }
                        CollageElement collageElement = (CollageElement) obj;
                        if (collageElement == null) {
                            // cropEditContext is still null here, so each early return in this
                            // block yields null.
                            return cropEditContext;
                        }
                        ElementPayload payload = collageElement.getPayload();
                        ElementPayload.PhotoPayload photoPayload = payload instanceof ElementPayload.PhotoPayload ? (ElementPayload.PhotoPayload) payload : null;
                        if (photoPayload == null) {
                            return cropEditContext;
                        }
                        OverlayElement style = collageElement.getStyle();
                        OverlayElement.Photo photo = style instanceof OverlayElement.Photo ? (OverlayElement.Photo) style : null;
                        if (photo == null) {
                            return cropEditContext;
                        }
                        // Loads the photo's local file through renderAssets; when no bitmap comes
                        // back, no context is built.
                        Bitmap bitmap = collageCanvasView.renderAssets.loadMask(photoPayload.getLocalPath());
                        if (bitmap == null) {
                            return cropEditContext;
                        }
                        // The clamped transform is used, so the sizes below come from clamped
                        // scale and base sizes rather than the stored raw values.
                        Transform clamped = collageElement.getTransform().clamped();
                        // Displayed width is base width fraction × content width × scale. For
                        // example, 0.5 × 1000 px × 2 gives 1000 px; height is found the same way
                        // from the content height.
                        float width = clamped.getBaseWidth() * collageCanvasView.contentRect.width();
                        float scale = clamped.getScale() * width;
                        float height = clamped.getBaseHeight() * collageCanvasView.contentRect.height();
                        // The context carries the bitmap's pixel size, the displayed width and
                        // height, the rotation, the photo's current crop and its crop shape's
                        // content insets.
                        cropEditContext = new CropGestureController.CropEditContext(bitmap.getWidth(), bitmap.getHeight(), scale, clamped.getScale() * height, clamped.getRotationDegrees(), photo.getCrop(), photo.getCropShape().contentInsets());
                        return cropEditContext;
                    }
                }
                return null;
            case 1:
                String clickedId = (String) obj;
                int contextClickFlags = CollageCanvasView.NO_FLAGS;
                collageCanvasView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                function.Function1 contextClickListener = collageCanvasView.onElementContextClick;
                if (contextClickListener != null) {
                    contextClickListener.invoke(clickedId);
                }
                return Unit.INSTANCE;
            case 2:
                String selectedElementId = (String) obj;
                int shakeFlags = CollageCanvasView.NO_FLAGS;
                collageCanvasView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                // Any running shake is cancelled first, so two animators never write
                // positionOffset at the same time.
                ValueAnimator valueAnimator = collageCanvasView.shapeAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                collageCanvasView.selectedElementId = selectedElementId;
                // Peak offset is 1.5 dp in pixels, for example 3 px at density 2.
                float amplitude = collageCanvasView.getResources().getDisplayMetrics().density * 1.5f;
                // The keyframes swing right, left, then smaller each way back to rest. Each is
                // multiplied by the amplitude in the update listener and played over 140 ms.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f, -1.0f, 0.55f, -0.35f, 0.0f);
                animator.setDuration(140L);
                animator.addUpdateListener(new ScaledAnimatorUpdateListener(collageCanvasView, amplitude));
                animator.addListener(new AnimationClearListener(collageCanvasView));
                // Kept on the view so the next long press can cancel it.
                collageCanvasView.shapeAnimator = animator;
                animator.start();
                return Unit.INSTANCE;
            case 3:
                String clickedElementId = (String) obj;
                function.Function1 clickListener = collageCanvasView.onElementClick;
                if (clickListener != null) {
                    clickListener.invoke(clickedElementId);
                }
                return Unit.INSTANCE;
            case 4:
                collageCanvasView.backgroundTransform = (BackgroundTransform) obj;
                collageCanvasView.invalidate();
                return Unit.INSTANCE;
            default:
                String id = (String) obj;
                function.Function1 selectListener = collageCanvasView.onElementSelect;
                if (selectListener != null) {
                    selectListener.invoke(id);
                }
                return Unit.INSTANCE;
        }
    }
}
