/*
 * Turns touches on a bounded canvas into a BackgroundTransform, which holds translation as a
 * fraction of the bounds size, a scale and a rotation in degrees, for an image fitted into those
 * bounds. ACTION_DOWN starts tracking only when the touch lands inside the image's rotated,
 * transformed rectangle and records downTransform, baseTransform, lastTransform and an anchor
 * point. Each ACTION_MOVE builds a new transform that keeps the image point under the anchor
 * beneath the current pointer centroid, then applies edge or centre snapping for one finger or
 * rotation snapping for two, and reports through onTransformChanged and onSnapChanged. Pointer
 * down and up events rebase the gesture on lastTransform. UP settles through onSettled, CANCEL
 * restores downTransform, and a single-finger move past six touch slops becomes a drag reported
 * through the optional drag hooks.
 */
package app.crop.gesture;

import app.ascii.sticker.EditorHelpers;

import android.graphics.RectF;
import android.view.MotionEvent;

import app.collage3.RectFitter;
import app.collage3.TransformResult;

import app.collage4.BackgroundTransform;
import app.collage4.BackgroundPlacement;

import app.crop.provider.CanvasActionHandler;
import app.crop.provider.CanvasCallback;
import app.crop.provider.CanvasFunction1;
import app.crop.provider.CanvasSupplier0;
import app.crop.provider.CanvasValueSupplier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ranges.IntProgressionIterator;
import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CropGestureHandler {

    /**
     * Read again on every DOWN and MOVE, so a layout change during a gesture takes effect on the
     * next event.
     */
    public final Function0<RectF>                   boundsProvider;
    public final Function0<BackgroundTransform>     transformProvider;
    /**
     * Image width and height. When it is null, DOWN is refused, MOVE consumes the event without
     * change, and a finished drag does not settle.
     */
    public final Function0<Pair<Integer, Integer>> sizeProvider;
    public final Function0<BackgroundPlacement>           configProvider;
    /**
     * View-pixel distance within which single-finger moves snap the image centre or edges to the
     * bounds.
     */
    public final float                              snapThreshold;
    public final float                              touchSlop;
    public final Function0<Boolean>                 isEnabled;
    public final Function1<BackgroundTransform, Unit> onTransformChanged;

    public final Function1<BackgroundTransform, Unit> onSettled;

    /**
     * Gets two snap flags and an optional rotation target; endGesture and POINTER_UP send false,
     * false, null to clear any shown snap state.
     */
    public final Function3<Boolean,Boolean,Float,Unit>                              onSnapChanged;

    /**
     * Optional drag hooks assigned from outside; each call site checks them for null before
     * invoking.
     */
    public Function0<Unit>                          onDragStart;
    public Function2<? super Float, ? super Float, Unit>                   onDrag;

    public Function3<? super Float, ? super Float, ? super Boolean, Unit> onGestureEnd;

    public boolean isDragging;
    public float    downRawX, downRawY;
    public float    lastRawX, lastRawY;

    /**
     * downTransform is the state at DOWN, restored on cancel and compared on settle; baseTransform
     * is the reference that scale and rotation changes apply to, reset at each pointer change;
     * lastTransform is the latest reported value.
     */
    public BackgroundTransform downTransform = new BackgroundTransform(0);
    public BackgroundTransform baseTransform = new BackgroundTransform(0);
    public BackgroundTransform lastTransform = new BackgroundTransform(0);

    public boolean isTracking;
    public boolean hasMultiTouch; // true once two fingers seen; blocks drag promotion
    /**
     * Anchor point in view coordinates, captured with baseTransform; startSpan and startAngle at 0
     * mean there is no two-finger reference yet.
     */
    public float    startX, startY;
    public float    startSpan;
    public float    startAngle;
    /**
     * Span from the previous move, used only by the scale-jump filter.
     */
    public float    lastSpan;

    public CropGestureHandler(CanvasSupplier0 boundsProvider,
                       CanvasSupplier0 transformProvider,
                       CanvasValueSupplier sizeProvider,
                       CanvasSupplier0 configProvider,
                       float snapThreshold,
                       float touchSlop,
                       CanvasValueSupplier isEnabled,
                       CanvasCallback onTransformChanged,
                       CanvasFunction1 onSettled,
                       CanvasActionHandler onSnapChanged)
{
        this.boundsProvider      = boundsProvider;
        this.transformProvider   = transformProvider;
        this.sizeProvider        = sizeProvider;
        this.configProvider      = configProvider;
        this.snapThreshold       = snapThreshold;
        this.touchSlop           = touchSlop;
        this.isEnabled           = isEnabled;
        this.onTransformChanged  = onTransformChanged;
        this.onSettled           = onSettled;
        this.onSnapChanged       = onSnapChanged;
    }

    /**
     * Sums in double over every pointer index and divides by the pointer count; centroidY works
     * the same way on y.
     */
    public static float centroidX(MotionEvent event) {
        IntProgressionIterator iterator = (IntProgressionIterator) kotlin.ranges.RangesKt.until(0, event.getPointerCount()).iterator();
        double sum = 0;
        while (iterator.hasNext()) sum += event.getX(iterator.nextInt());
        return (float) sum / event.getPointerCount();
    }

    public static float centroidY(MotionEvent event) {
        IntProgressionIterator iterator = (IntProgressionIterator) kotlin.ranges.RangesKt.until(0, event.getPointerCount()).iterator();
        double sum = 0;
        while (iterator.hasNext()) sum += event.getY(iterator.nextInt());
        return (float) sum / event.getPointerCount();
    }

    /**
     * Only pointers 0 and 1 count, so a third finger does not change the span; for example (0,0)
     * and (30,40) give 50.
     */
    public static float pointerSpan(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        return (float) Math.hypot(
                event.getX(1) - event.getX(0),
                event.getY(1) - event.getY(0));
    }

    /**
     * Angle in radians from pointer 0 to pointer 1, in the atan2 range of -π to π.
     */
    public static float pointerAngle(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        return (float) Math.atan2(
                event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0));
    }

    /**
     * Returns false when no gesture is being tracked, so a stray UP or CANCEL goes unconsumed;
     * otherwise it clears snap state, closes any drag, then reverts or settles.
     */
    public final boolean endGesture(boolean cancel) {
        if (!isTracking) return false;

        onSnapChanged.invoke(
                false,
                false,
                (Float) null);

        // A finished drag without a known size does not settle the transform
        boolean sizeMissing = false;
        if (isDragging) {
            if (onGestureEnd != null) {
                onGestureEnd.invoke(lastRawX, lastRawY, cancel);
            }
            // Size is checked only for drags, so a gesture that never became a drag can settle
            // while the size is null.
            sizeMissing = sizeProvider.invoke() == null;
        }
        // A cancel reports downTransform even when nothing changed, while a settle fires only if
        // lastTransform differs from downTransform.
        if (cancel)
            onTransformChanged.invoke(downTransform);
        else if (!sizeMissing && !Intrinsics.areEqual(lastTransform, downTransform))
            onSettled.invoke(lastTransform);

        // Cleared last, after the callbacks have run with the final drag state.
        isTracking    = false;
        hasMultiTouch = false;
        isDragging    = false;

        return true;
    }

    public final boolean onTouchEvent(MotionEvent event) {
        // While disabled, every event returns false and no state is changed.
        if (!isEnabled.invoke()) return false;

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN: {
                RectF bounds = boundsProvider.invoke();
                // Cheap bounds test first; the rotated hit test below runs only inside the canvas.
                if (!bounds.contains(event.getX(), event.getY())) return false;
                {
                    // Rotates the touch by the negative rotation about the image centre into the
                    // rectangle's unrotated frame and compares it with half the width and height.
                    // For example, a 200×100 rectangle centred at the origin and turned 90°,
                    // touched at (0,80), gives lx 80 and ly 0, which is inside.
                    float fx = event.getX(), fy = event.getY();
                    RectF b = boundsProvider.invoke();
                    Pair<Integer, Integer> size = sizeProvider.invoke();
                    boolean inTextBounds;
                    if (size == null) {
                        inTextBounds = false;
                    } else {
                        BackgroundTransform ct = transformProvider.invoke().clamped();
                        RectF tr = RectFitter.centerOnTransform(
                                RectFitter.fitWithin(size.getFirst(), size.getSecond(), configProvider.invoke(), b),
                                ct, b);
                        float tw = tr.width(), th = tr.height();
                        float tcx = tr.centerX(), tcy = tr.centerY();
                        double ra = (-ct.getRotationDegrees()) * (float) Math.PI / 180f;
                        float cos = (float) Math.cos(ra), sin = (float) Math.sin(ra);
                        float dx = fx - tcx, dy = fy - tcy;
                        float lx = cos * dx - sin * dy;
                        float ly = cos * dy + sin * dx;
                        inTextBounds = lx >= -tw / 2f && lx <= tw / 2f
                                    && ly >= -th / 2f && ly <= th / 2f;
                    }
                    if (!inTextBounds) return false;
                }
                // All three snapshots start equal, so a tap with no move leaves lastTransform
                // equal to downTransform and UP does not call onSettled.
                BackgroundTransform clamped = transformProvider.invoke().clamped();
                downTransform = clamped;
                baseTransform = clamped;
                lastTransform = clamped;
                startX        = event.getX();
                startY        = event.getY();
                startSpan     = 0f;
                startAngle    = 0f;
                lastSpan      = 0f;
                isTracking    = true;
                hasMultiTouch = false;
                isDragging    = false;
                // Raw screen coordinates feed drag travel and the drag hooks, unaffected by where
                // the view sits.
                downRawX      = event.getRawX();
                downRawY      = event.getRawY();
                lastRawX      = event.getRawX();
                lastRawY      = event.getRawY();
                return true;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
                if (!isTracking) break;
                // A second finger ends any drag as cancelled, because drags belong to
                // single-finger gestures only.
                if (isDragging) {
                    if (onGestureEnd != null)
                        onGestureEnd.invoke(lastRawX, lastRawY, true);
                    isDragging = false;
                }
                // Rebasing on lastTransform makes the new scale and rotation relative to the
                // current state, so adding a finger does not make the image jump.
                baseTransform = lastTransform;
                startX        = centroidX(event);
                startY        = centroidY(event);
                startSpan     = pointerSpan(event);
                startAngle    = pointerAngle(event);
                lastSpan      = startSpan;
                if (event.getPointerCount() >= 2) hasMultiTouch = true;
                return true;

            case MotionEvent.ACTION_MOVE: {
                if (!isTracking) break;

                RectF b = boundsProvider.invoke();
                Pair<Integer, Integer> size = sizeProvider.invoke();
                // Consumes the move without changing anything until the image size is known.
                if (size == null) return true;

                // Reject scale jumps > 35%
                float curSpan = pointerSpan(event);
                // The ratio is taken against the last span. For example, 100 to 140 (1.4)
                // drops the event. lastSpan is still updated on a drop, so the next event is judged
                // against the new 140.
                if (event.getPointerCount() >= 2 && lastSpan > 1f && curSpan > 1f) {
                    float ratio = curSpan / lastSpan;
                    if (ratio < 0.65f || ratio > 1.35f) { lastSpan = curSpan; return true; }
                }

                boolean isMultiTouch = event.getPointerCount() >= 2;
                if (isMultiTouch) hasMultiTouch = true;

                float cx = centroidX(event);
                float cy = centroidY(event);

                float scaleF;
                // After POINTER_UP, startSpan is 0, so the fingers left down only pan until a new
                // POINTER_DOWN sets a reference.
                if (isMultiTouch && startSpan > 1f) {
                    scaleF = pointerSpan(event) / startSpan;
                } else {
                    scaleF = 1f;
                }

                float deltaRadians;
                if (isMultiTouch && startSpan > 1f) {
                    // The loops wrap the difference into -π to π, so crossing the atan2 seam stays
                    // small: a start of 3.0 and a current -3.0 give -6.0, which becomes about
                    // 0.28.
                    deltaRadians = pointerAngle(event) - startAngle;
                    while (deltaRadians >  Math.PI) deltaRadians -= 2f * (float) Math.PI;
                    while (deltaRadians <= -Math.PI) deltaRadians += 2f * (float) Math.PI;
                } else {
                    deltaRadians = 0f;
                }

                // Scale is kept between 0.25 and 8 times.
                float newScale    = kotlin.ranges.RangesKt.coerceIn(baseTransform.getScale() * scaleF, 0.25f, 8f);
                float newRotation = baseTransform.getRotationDegrees() + (float) Math.toDegrees(deltaRadians);
                // NaN or infinite rotation falls back to 0; the rest is wrapped into (-180, 180],
                // so 190 becomes -170.
                newRotation = !Float.isInfinite(newRotation) && !Float.isNaN(newRotation)
                            ? newRotation % 360f : 0f;
                if (newRotation >  180f) newRotation -= 360f;
                if (newRotation <= -180f) newRotation += 360f;

                BackgroundPlacement align = configProvider.invoke();
                RectF  nb          = RectFitter.fitWithin(size.getFirst(), size.getSecond(), align, b);
                float  centerScreenX = EditorHelpers.widthTimesPlus(b, baseTransform.getTranslationX(), nb.centerX());
                // Screen centre of the image under baseTransform: the translation fraction times
                // the bounds height plus the fitted rectangle's centre.
                float  centerScreenY = b.height() * baseTransform.getTranslationY() + nb.centerY();

                // The vector from the image centre to the anchor, unrotated by the base rotation
                // and divided by the base scale, places the anchor in image-local units.
                float inverseDx = startX - centerScreenX;
                float inverseDy = startY - centerScreenY;

                double baseRad  = (-baseTransform.getRotationDegrees()) * (float) Math.PI / 180f;
                float  baseCos  = (float) Math.cos(baseRad);
                float  baseSin  = (float) Math.sin(baseRad);
                float  inverseScale = baseTransform.getScale() > 0 ? (1f / baseTransform.getScale()) : 1f;
                float  preimageDirectionX = (baseCos * inverseDx - baseSin * inverseDy) * inverseScale;
                float  preimageDirectionY = EditorHelpers.scaleAndOffset(baseCos, inverseDy, baseSin * inverseDx, inverseScale);

                double newRad = (float) Math.PI * newRotation / 180f;
                float  newCos = (float) Math.cos(newRad);
                float  newSin = (float) Math.sin(newRad);

                // Applying the new scale and rotation to that local vector and setting the centre
                // at the centroid minus the result keeps the anchored image point under the
                // fingers. At scale 1 and rotation 0, with the anchor 50 px right of centre,
                // spreading to scale 2 with a still centroid moves the centre 50 px left.
                float rotationScaledPreimageDx = preimageDirectionX * newScale;
                float rotationScaledPreimageDy = preimageDirectionY * newScale;
                float robbedDx        = newCos * rotationScaledPreimageDx - newSin * rotationScaledPreimageDy;
                float robbedDy        = newCos * rotationScaledPreimageDy + newSin * rotationScaledPreimageDx;

                // Dividing by the bounds size turns pixel positions into the fractional
                // translations that BackgroundTransform stores.
                float newTranslationX = (cx - robbedDx - nb.centerX())   / b.width();
                float newTranslationY = (cy - robbedDy - nb.centerY()) / b.height();

                BackgroundTransform candidate = new BackgroundTransform(newTranslationX, newTranslationY, newScale, newRotation).clamped();

                TransformResult result;
                int imgW = size.getFirst(), imgH = size.getSecond();
                // Snapping is skipped when the image or the bounds have no area.
                if (imgW <= 0 || imgH <= 0 || b.width() <= 0 || b.height() <= 0) {
                    result = new TransformResult(candidate, false, false, null);
                } else if (!isMultiTouch) {
                    RectF fitted     = RectFitter.fitWithin(imgW, imgH, align, b);
                    RectF layoutRect = RectFitter.centerOnTransform(fitted, candidate, b);

                    double snapRotationRadians = ((double) candidate.getRotationDegrees() * Math.PI) / 180.0;
                    float  absrot_cos_translation = (float) Math.abs(Math.cos(snapRotationRadians));
                    float  absrot_sin_translation = (float) Math.abs(Math.sin(snapRotationRadians));
                    // eff is the axis-aligned box around the rotated rectangle, w·|cos|+h·|sin|
                    // wide and h·|cos|+w·|sin| tall, so a 200×100 rectangle at 90° gives 100×200;
                    // effLeft holds that width.
                    float  effLeft   = layoutRect.height() * absrot_sin_translation + layoutRect.width() * absrot_cos_translation;
                    float  effHeight = layoutRect.height() * absrot_cos_translation + layoutRect.width() * absrot_sin_translation;
                    RectF  eff = new RectF(
                            layoutRect.centerX() - effLeft   / 2f,
                            layoutRect.centerY() - effHeight / 2f,
                            layoutRect.centerX() + effLeft   / 2f,
                            layoutRect.centerY() + effHeight / 2f);

                    float  ttx = candidate.getTranslationX(), tty = candidate.getTranslationY();
                    boolean hCentered = false, vCentered = false;
                    float  imgL = b.width(), imgH0 = b.height();
                    // For each axis, centring wins over the left or top edge, which wins over the
                    // right or bottom edge; only the first match shifts the translation, converted
                    // to a fraction of the bounds.
                    if (Math.abs(layoutRect.centerX() - b.centerX()) <= snapThreshold) {
                        ttx += (b.centerX() - layoutRect.centerX()) / imgL;
                        hCentered = true;
                    } else if (Math.abs(eff.left   - b.left)   <= snapThreshold) { ttx += (b.left - eff.left) / imgL; hCentered = true; }
                       else if (Math.abs(eff.right  - b.right)  <= snapThreshold) { ttx += (b.right - eff.right) / imgL; hCentered = true; }
                    if (Math.abs(layoutRect.centerY() - b.centerY()) <= snapThreshold) {
                        tty += (b.centerY() - layoutRect.centerY()) / imgH0;
                        vCentered = true;
                    } else if (Math.abs(eff.top    - b.top)    <= snapThreshold) { tty += (b.top - eff.top) / imgH0; vCentered = true; }
                       else if (Math.abs(eff.bottom - b.bottom) <= snapThreshold) { tty += (b.bottom - eff.bottom) / imgH0; vCentered = true; }

                    result = new TransformResult(
                            BackgroundTransform.copy$default(candidate, ttx, tty, 0f, 0f, 12),
                            hCentered, vCentered, null);
                } else {
                    // Two-finger moves snap only rotation, within 5° of 0, ±90 or 180; translation
                    // is left as computed and both centre flags are false.
                    float rot = candidate.getRotationDegrees();
                    rot = Float.isInfinite(rot) || Float.isNaN(rot) ? 0f : rot % 360f;
                    if (rot >  180f) rot -= 360f;
                    if (rot <= -180f) rot += 360f;
                    Float  snapTarget = null;
                    // The first match wins and the windows do not overlap; -180 is turned into 180
                    // because the wrapped range excludes -180. For example, 87 snaps to 90 and
                    // -177 snaps to 180.
                    for (float sd : new float[]{0f, 90f, -90f, 180f, -180f}) {
                        if (Math.abs(rot - sd) <= 5f) {
                            snapTarget = (sd == -180f) ? 180f : sd;
                            break;
                        }
                    }
                    BackgroundTransform snapped = snapTarget != null
                            ? BackgroundTransform.copy$default(candidate, 0f, 0f, 0f, snapTarget, 7)
                            : candidate;
                    result = new TransformResult(snapped, false, false, snapTarget);
                }

                // lastSpan advances here for accepted events and above for dropped ones.
                lastTransform = result.transform;
                lastSpan      = curSpan;
                // Reported on every accepted move, even when the transform is unchanged.
                onTransformChanged.invoke(lastTransform);

                // Report the current snap state
                onSnapChanged.invoke(
                result.verticalCenter,
                result.horizontalCenter,
                result.rotationTarget);

                // Kept so onGestureEnd can report the last raw position.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                // Promote to drag after finger travel exceeds 6× touch slop
                if (!isDragging && !isMultiTouch && !hasMultiTouch) {
                    // Travel is measured from the DOWN point, not from the previous event, so a
                    // touchSlop of 8 needs 48 px of straight-line distance.
                    float travel = (float) Math.hypot(
                            event.getRawX() - downRawX,
                            event.getRawY() - downRawY);
                    if (travel > touchSlop * 6f) {
                        isDragging = true;
                        if (onDragStart != null) onDragStart.invoke();
                    }
                }
                // Once promoted, every later move, including the one that promoted, reports raw
                // coordinates.
                if (isDragging && onDrag != null)
                    onDrag.invoke(lastRawX, lastRawY);

                return true;
            }

            case MotionEvent.ACTION_POINTER_UP:
                if (!isTracking) return false;
                {
                    // Rebased on the current state so lifting a finger does not jump the image.
                    baseTransform = lastTransform;
                    // Continue from a pointer that stays down
                    int liftedIdx = event.getActionIndex();
                    // The anchor moves to the centroid of the pointers other than the lifted one.
                    // Their existence is checked in case only one pointer was reported.
                    int remainIdx = (liftedIdx == 0) ? 1 : 0;
                    int count = event.getPointerCount();
                    if (remainIdx < count) {
                        // The lifted pointer's share is taken out of the total; with x at 100, 200
                        // and 300 and the 300 finger lifted, (200·3 − 300)/2 gives 150.
                        startX = (centroidX(event) * count - event.getX(liftedIdx)) / (count - 1);
                        startY = (centroidY(event) * count - event.getY(liftedIdx)) / (count - 1);
                    }
                    // A zero reference turns off scale, rotation and the jump filter until the
                    // next POINTER_DOWN.
                    startSpan  = 0f;
                    startAngle = 0f;
                    lastSpan   = 0f;
                    onSnapChanged.invoke(
                            false, false, (Float) null);
                }
                return true;

            case MotionEvent.ACTION_UP:
                return endGesture(false);

            case MotionEvent.ACTION_CANCEL:
                return endGesture(true);
        }

        // Other actions, and POINTER_DOWN or MOVE without tracking, are consumed only while a
        // gesture is being tracked.
        return isTracking;
    }
}
