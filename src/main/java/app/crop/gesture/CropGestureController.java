/*
 * Tracks one touch gesture over collage elements and, when it ends, decides which of the injected
 * callbacks to fire. Static helpers read pointer geometry from a MotionEvent: distance, angle and
 * centroid. Public fields hold the gesture's state: the active id, transforms, crops, movement
 * total and flags. finishGesture reads that state together with the current document from
 * cropStateProvider, sorts the release into tap, drag or cancel, dispatches, and then resets the
 * per-gesture fields. A delayed tap runnable may be posted on a main-thread Handler, and
 * finishGesture removes it first through cancelTapTimer.
 */
package app.crop.gesture;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import app.collage4.CollageCrop;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.collage4.CollageContentInsets;
import app.collage4.Transform;
import app.crop.provider.CanvasActionHandler;
import app.crop.provider.CanvasBiCallback;
import app.crop.provider.CanvasBiFunction;
import app.crop.provider.CanvasCallback;
import app.crop.provider.CanvasFunction0;
import app.crop.provider.CanvasFunction1;
import app.crop.provider.CanvasOrEditorCallback;
import app.crop.provider.CanvasStringCallback;
import app.crop.provider.CanvasSupplier0;
import app.hash.HashUtils;
import app.ui.UiTask;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CropGestureController {
    /**
     * Unit of movement for tap detection: finishGesture accepts a release as a tap while
     * totalMovement stays within 15 or 40 times this value. A slop of 8 gives limits of 120 and
     * 320.
     */
    public final float touchSlop;
    /**
     * Supplies the current document; finishGesture reads its selected element id and its element
     * list when a gesture ends.
     */
    public final Function0<CollageDocument> cropStateProvider;
    public final Function0<RectF> elementBoundsProvider;
    public String activeElementId;
    public Transform lastTransform;
    public Transform startTransform;
    public Transform pendingTransform;
    public String selectedElementId;
    /**
     * Returned and cleared by finishGesture. When set on a tap, it triggers the selection
     * comparison that picks onElementDeselected, onLongPress or onElementTapped.
     */
    public boolean hasChanges;
    public boolean isScaled;
    /**
     * Accumulated movement, compared against multiples of touchSlop; finishGesture resets it to 0.
     */
    public float totalMovement;
    public CropEditContext editContext;
    public CollageCrop currentCrop;
    public CollageCrop pendingCrop;
    public boolean wasEditing;
    public boolean isRotating;
    public float rotationDegrees;
    public float centroidDeltaX;
    public float centroidDeltaY;
    public boolean isTransforming;
    public float lastX;
    public float lastY;
    public Function1<? super String, Unit> elementListener;
    public Function2<? super Float, ? super Float, Unit> positionListener;
    public Function3<? super Float, ? super Float, ? super Boolean, Unit> onTransform;
    public final Function1<String, Unit> onElementDeselected;
    public final Function2<String, Transform, Unit> onTransformChanged;
    public final Function2<String, Transform, Unit> onTransformCommitted;
    public final Function3<Boolean, Boolean, Float, Unit> onGestureEnd;
    public final Function1<String, Unit> onElementTapped;
    public final Function1<String, CropEditContext> onCreateContext;
    public final Function2<String, CollageCrop, Unit> onElementMoved;
    public final Function2<String, CollageCrop, Unit> onElementReleased;
    public final Function0<Unit> onLongPress;
    public final Function1<String, Unit> onCropTapped;
    public final Function1<String, Unit> onCropReleased;
    public final Function2<String, Integer, Unit> onSizeChanged;
    public final Function0<Unit> onCancel;
    public final Function1<String, Unit> onDeselect;
    public final Function1<String, Unit> onDoubleTap;
    public final Function1<Boolean, Unit> onDismissRequested;
    public final Function1<String, Unit> onClear;
    public final Function0<RectF> boundsProvider;
    public final Function1<String, Typeface> onCreateTypeface;
    public final Handler mainHandler;
    public final UiTask tapRunnable;

    /**
     * True while tapRunnable is posted on mainHandler; cancelTapTimer reads it so the runnable is
     * removed at most once per posting.
     */
    public boolean tapPending;
    /**
     * Picks the path in finishGesture: when true, only the release and dismiss callbacks run, and
     * no tap, move or transform logic is evaluated.
     */
    public boolean isGestureStarted;
    public boolean dismissOnRelease;
    public long downTime;
    public float touchStartX;
    public float touchStartY;
    /**
     * -1 means no pointer is tracked; the constructor and finishGesture both set these ids back to
     * -1.
     */
    public int activePointerId;
    public int secondPointerId;

    /**
     * Idle touchState value, set at construction and at the end of both finishGesture branches.
     */
    private static final int TOUCH_TAP = 1;
    public int touchState;

    /**
     * Stores the provider and callback objects as Kotlin function types, and starts with no
     * tracked pointers, no pending tap and touchState at TOUCH_TAP.
     */
    public CropGestureController(float touchSlop,
                                 CanvasSupplier0 cropStateProvider,
                                 CanvasFunction0 elementBoundsProvider,
                                 CanvasFunction1 onElementDeselected,
                                 CanvasBiFunction onTransformChanged,
                                 CanvasBiCallback onTransformCommitted,
                                 CanvasActionHandler onGestureEnd,
                                 CanvasCallback onElementTapped,
                                 CanvasCallback onCreateContext,
                                 CanvasBiCallback onElementMoved,
                                 CanvasOrEditorCallback onElementReleased,
                                 CanvasSupplier0 onLongPress,
                                 CanvasStringCallback onCropTapped,
                                 CanvasFunction1 onCropReleased,
                                 CanvasBiFunction onSizeChanged,
                                 CanvasFunction0 onCancel,
                                 CanvasFunction1 onDeselect,
                                 CanvasCallback onDoubleTap,
                                 CanvasFunction1 onDismissRequested,
                                 CanvasCallback onClear,
                                 CanvasFunction0 boundsProvider,
                                 CanvasFunction1 onCreateTypeface) {
        this.touchSlop = touchSlop;
        this.cropStateProvider = cropStateProvider;
        this.elementBoundsProvider = elementBoundsProvider;
        this.onElementDeselected = onElementDeselected;
        this.onTransformChanged = onTransformChanged;
        this.onTransformCommitted = onTransformCommitted;
        this.onGestureEnd = onGestureEnd;
        this.onElementTapped = onElementTapped;
        this.onCreateContext = onCreateContext;
        this.onElementMoved = onElementMoved;
        this.onElementReleased = onElementReleased;
        this.onLongPress = onLongPress;
        this.onCropTapped = onCropTapped;
        this.onCropReleased = onCropReleased;
        this.onSizeChanged = onSizeChanged;
        this.onCancel = onCancel;
        this.onDeselect = onDeselect;
        this.onDoubleTap = onDoubleTap;
        this.onDismissRequested = onDismissRequested;
        this.onClear = onClear;
        this.boundsProvider = boundsProvider;
        this.onCreateTypeface = onCreateTypeface;
        // Bound to the main looper, so the posted tap runnable runs on the UI thread whichever
        // thread builds the controller.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.tapRunnable = new UiTask(this, 8);
        this.activePointerId = -1;
        this.secondPointerId = -1;
        this.touchState = TOUCH_TAP;
    }

    /**
     * Does nothing when no tap is pending, so finishGesture can call it unconditionally.
     */
    public final void cancelTapTimer() {
        if (this.tapPending) {
            this.mainHandler.removeCallbacks(this.tapRunnable);
            this.tapPending = false;
        }
    }

    /**
     * Distance between the pointers at indices 0 and 1, ignoring any further pointers, and 0 with
     * fewer than two. Example: pointers at (0,0) and (3,4) give hypot(3,4) = 5.
     */
    public static float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.hypot(dx, dy);
    }

    /**
     * Angle of the vector from pointer 0 to pointer 1, from atan2 converted to degrees in
     * -180..180. Screen y grows downward, so pointers at (0,0) and (0,10) give 90. With fewer than
     * two pointers it returns 0, the same as a horizontal pair.
     */
    public static float pointerAngleDegrees(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /**
     * Centroid x over all pointers: each getX is summed in a double over indices 0 until count,
     * and the sum is divided by the count. Example: x values 10 and 30 give 20. A count of 0 would
     * make the float division NaN.
     */
    public static float averageX(MotionEvent event) {
        double sum = 0.0;
        kotlin.collections.IntIterator iterator = RangesKt.until(0, event.getPointerCount()).iterator();
        while (iterator.hasNext()) {
            sum += event.getX(iterator.nextInt());
        }
        return ((float) sum) / event.getPointerCount();
    }

    /**
     * Same centroid computation as averageX, applied to the y coordinates.
     */
    public static float averageY(MotionEvent event) {
        double sum = 0.0;
        kotlin.collections.IntIterator iterator = RangesKt.until(0, event.getPointerCount()).iterator();
        while (iterator.hasNext()) {
            sum += event.getY(iterator.nextInt());
        }
        return ((float) sum) / event.getPointerCount();
    }

    // Ends the current gesture, dispatches the matching callbacks and resets the state;
    // returns whether the gesture changed anything.
    public final boolean finishGesture(boolean cancelled) {
        // Runs first so a delayed tap cannot fire after the gesture has been resolved here.
        this.cancelTapTimer();
        if (this.isGestureStarted) {

            String string = this.activeElementId;
            boolean deselectOnRelease = this.dismissOnRelease;
            Function1<String, Unit> deselectedCallback = this.onDeselect;
            // onDeselect fires for any non-null active id, cancelled or not; onDoubleTap precedes
            // it only on a normal release with dismissOnRelease set.
            if (!cancelled && string != null) {
                if (deselectOnRelease) {
                    this.onDoubleTap.invoke(string);
                }
                deselectedCallback.invoke(string);
            } else if (string != null) {
                deselectedCallback.invoke(string);
            }

            // The field is still unchanged at this point; the reset below clears it.
            if (this.dismissOnRelease) {
                this.onDismissRequested.invoke(Boolean.FALSE);
            }

            // Both branches end with onGestureEnd(false, false, null) and the same reset.
            // hasChanges is copied before it is cleared, so the caller still learns whether
            // anything changed.
            this.onGestureEnd.invoke(Boolean.FALSE, Boolean.FALSE, null);
            this.activeElementId = null;
            this.lastTransform = null;
            this.startTransform = null;
            this.pendingTransform = null;
            this.selectedElementId = null;
            this.wasEditing = false;
            this.isScaled = false;
            this.totalMovement = 0.0f;
            this.isRotating = false;
            this.editContext = null;
            this.currentCrop = null;
            this.pendingCrop = null;
            this.rotationDegrees = 0.0f;
            this.isTransforming = false;
            this.lastX = 0.0f;
            this.lastY = 0.0f;
            this.isGestureStarted = false;
            this.activePointerId = -1;
            this.secondPointerId = -1;
            this.dismissOnRelease = false;
            this.touchState = TOUCH_TAP;
            boolean hadChanges = this.hasChanges;
            this.hasChanges = false;
            return hadChanges;

        }
        // Snapshot of the gesture fields into locals; the callbacks below use these values, and
        // the reset at the end clears the fields.
        String activeElementId = this.activeElementId;
        Transform startTransform = this.startTransform;
        Transform lastTransform = this.lastTransform;
        CollageCrop currentCrop = this.currentCrop;
        CollageCrop pendingCrop = this.pendingCrop;
        boolean hasEditContext = this.editContext != null;
        // The document is read once here for the selection checks; the loop below calls the
        // provider again.
        CollageDocument crop = this.cropStateProvider.invoke();
        boolean livePreviewSync = false;
        // Only a transforming gesture sends the last position and the cancel flag to onTransform.
        // Only then can livePreviewSync become true, which suppresses both the release dispatch
        // and the transform restore on cancel.
        if (this.isTransforming) {
            Function3<? super Float, ? super Float, ? super Boolean, Unit> contentFunction = this.onTransform;
            if (contentFunction != null) {
                contentFunction.invoke(this.lastX, this.lastY, cancelled);
            }

            if (activeElementId != null) {
                Iterable<CollageElement> iterable = this.cropStateProvider.invoke().getElements();
                // True when no element of the document has the active id.
                boolean committedToDocument;
                // An empty collection yields true without iterating.
                if (iterable instanceof Collection && ((Collection<?>) iterable).isEmpty()) {
                    committedToDocument = true;
                } else {
                    committedToDocument = true;
                    for (CollageElement element : iterable) {
                        if (Intrinsics.areEqual(element.getId(), activeElementId)) {
                            committedToDocument = false;
                            break;
                        }
                    }
                }

                livePreviewSync = committedToDocument;
            }
        }

        boolean shouldCallback = false;
        // True when the selection captured at gesture start still matches the document's
        // selection; both ids must be non-null and equal.
        if (this.selectedElementId != null && Intrinsics.areEqual(this.selectedElementId, crop.getSelectedElementId())) {
            shouldCallback = true;
        }

        // Whether the gesture stayed small enough to count as a tap.
        boolean isValidScale = false;
        // Four cases: an edit context with unchanged selection allows 40 slops of movement;
        // unchanged selection without an edit context is a tap only if no scaling happened; no
        // edit context and a changed or absent selection allows 15 slops; an edit context with a
        // changed selection is never a tap. Example: slop 8 and movement 200 pass the 40-slop
        // limit (320) but fail the 15-slop limit (120).
        if (hasEditContext && shouldCallback) {
            isValidScale = this.totalMovement <= this.touchSlop * (float) 40;
        } else if (shouldCallback) {
            isValidScale = !this.isScaled;
        } else if (!hasEditContext) {
            isValidScale = this.totalMovement <= this.touchSlop * (float) 15;
        }

        if (!cancelled) {
            // Nothing is dispatched on release while livePreviewSync holds.
            if (!livePreviewSync) {
                String string2 = activeElementId;
                if (isValidScale) {
                    String string3;
                    // A tap on an element that has an edit context and a crop re-sends the current
                    // crop through onElementMoved; otherwise the tap goes to onCropTapped.
                    if (string2 != null) {
                        if (hasEditContext && currentCrop != null) {
                            this.onElementMoved.invoke(string2, currentCrop);
                        } else {

                            this.onCropTapped.invoke(string2);
                        }
                    }

                    // The four branches cover every null and equality combination of the starting
                    // selection (string3) and the document's selection (string2): none to some,
                    // none to none, changed, and unchanged.
                    if (this.hasChanges) {
                        string3 = this.selectedElementId;
                        string2 = crop.getSelectedElementId();


                        if (string3 == null && string2 != null) {
                            this.onElementDeselected.invoke(null);
                        } else if (string3 == null && string2 == null) {
                            this.onLongPress.invoke();
                        } else if (string3 != null && !Intrinsics.areEqual(string3, string2)) {
                            this.onElementDeselected.invoke(string3);
                        } else if (string3 != null && Intrinsics.areEqual(string3, string2)) {
                            this.onElementTapped.invoke(string3);
                        }
                    }
                } else {
                    Transform transform;
                    // A non-tap release commits either the pending crop (with an edit context) or
                    // a transform (without one); both need wasEditing and a non-null active id.
                    if (string2 != null && hasEditContext && this.wasEditing && pendingCrop != null) {
                        this.onElementReleased.invoke(string2, pendingCrop);
                    } else if (string2 != null && !hasEditContext && this.wasEditing && startTransform != null) {
                        // Example: a start center of (1.2, 0.5) fails the x check, so the pending
                        // transform, or failing that the last one, replaces it; it is applied
                        // through onTransformChanged and then committed. If neither exists, the
                        // start transform is kept. A center of (0.5, 0.5) commits the start
                        // transform without calling onTransformChanged.
                        float center = startTransform.getCenterX();
                        // The start center lies outside the unit square.
                        boolean elementMissing;
                        if (0.0F <= center && center <= 1.0F) {
                            center = startTransform.getCenterY();
                            elementMissing = !(0.0F <= center && center <= 1.0F);
                        } else {
                            elementMissing = true;
                        }

                        if (elementMissing) {
                            transform = this.pendingTransform;
                            if (transform == null) {
                                transform = this.lastTransform;
                                if (transform != null) {
                                    startTransform = transform;
                                }
                            } else {
                                startTransform = transform;
                            }
                        }

                        if (elementMissing) {
                            this.onTransformChanged.invoke(string2, startTransform);
                        }

                        this.onTransformCommitted.invoke(string2, startTransform);
                    }
                }
            }
        } else {
            // On cancel, the element is put back: the current crop is re-sent for an edit context,
            // otherwise the last transform is re-applied unless livePreviewSync is set.
            if (activeElementId != null && hasEditContext && currentCrop != null) {
                this.onElementMoved.invoke(activeElementId, currentCrop);
            } else if (activeElementId != null && lastTransform != null && !livePreviewSync) {
                this.onTransformChanged.invoke(activeElementId, lastTransform);
            }
        }

        this.onGestureEnd.invoke(Boolean.FALSE, Boolean.FALSE, null);
        this.activeElementId = null;
        this.lastTransform = null;
        this.startTransform = null;
        this.pendingTransform = null;
        this.selectedElementId = null;
        this.wasEditing = false;
        this.isScaled = false;
        this.totalMovement = 0.0f;
        this.isRotating = false;
        this.editContext = null;
        this.currentCrop = null;
        this.pendingCrop = null;
        this.rotationDegrees = 0.0f;
        this.isTransforming = false;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
        this.isGestureStarted = false;
        this.activePointerId = -1;
        this.secondPointerId = -1;
        this.dismissOnRelease = false;
        this.touchState = TOUCH_TAP;
        // hasChanges is captured before being cleared, as in the started-gesture branch.
        boolean hadChanges = this.hasChanges;
        this.hasChanges = false;
        return hadChanges;
    }


    /**
     * Immutable snapshot of bitmap size, element size and rotation, plus the crop and content
     * insets. onCreateContext returns one, and finishGesture only tests the editContext field for
     * null.
     */
    public static final class CropEditContext {
        public final int bitmapWidth;
        public final int bitmapHeight;
        public final float elementWidthPx;
        public final float elementHeightPx;
        public final float elementRotationDegrees;
        public final CollageCrop currentCrop;
        public final CollageContentInsets contentInsets;

        public CropEditContext(int bitmapWidth,
                                             int bitmapHeight,
                                             float elementWidthPx,
                                             float elementHeightPx,
                                             float elementRotationDegrees,
                                             CollageCrop currentCrop,
                                             CollageContentInsets contentInsets) {
            this.bitmapWidth = bitmapWidth;
            this.bitmapHeight = bitmapHeight;
            this.elementWidthPx = elementWidthPx;
            this.elementHeightPx = elementHeightPx;
            this.elementRotationDegrees = elementRotationDegrees;
            this.currentCrop = currentCrop;
            this.contentInsets = contentInsets;
        }

        /**
         * Value equality over all seven fields; the crop and insets use a null-safe comparison.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof CropEditContext)) {
                    return false;
                }
                CropEditContext context = (CropEditContext) other;

                if (this.bitmapWidth != context.bitmapWidth) {
                    return false;
                }

                if (this.bitmapHeight != context.bitmapHeight) {
                    return false;
                }

                // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike
                // ==.
                if (Float.compare(this.elementWidthPx, context.elementWidthPx) != 0) {
                    return false;
                }

                if (Float.compare(this.elementHeightPx, context.elementHeightPx) != 0) {
                    return false;
                }

                if (Float.compare(this.elementRotationDegrees, context.elementRotationDegrees) != 0) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.currentCrop, context.currentCrop)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.contentInsets, context.contentInsets)) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Folds each field into a running result with multiplier 31, in the same field order as
         * equals. The crop and insets have hashCode called directly, so both must be non-null
         * here.
         */
        @Override
        public final int hashCode() {
            byte multiplier = 31;
            int result = Integer.hashCode(this.bitmapWidth) * multiplier;
            result = HashUtils.combine(this.bitmapHeight, result, multiplier);
            result = HashUtils.combineFloat(this.elementWidthPx, result, multiplier);
            result = HashUtils.combineFloat(this.elementHeightPx, result, multiplier);
            result = HashUtils.combineFloat(this.elementRotationDegrees, result, multiplier);
            // Computes (result + crop hash) * 31 + insets hash, so the insets hash is added last
            // without a further multiply.
            result = (result + this.currentCrop.hashCode()) * multiplier + this.contentInsets.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "PhotoCropEditContext(bitmapWidth=" + this.bitmapWidth + ", bitmapHeight=" + this.bitmapHeight + ", elementWidthPx=" + this.elementWidthPx + ", elementHeightPx=" + this.elementHeightPx + ", elementRotationDegrees=" + this.elementRotationDegrees + ", currentCrop=" + this.currentCrop + ", contentInsets=" + this.contentInsets + ")";
        }

    }
}
