/*
 * Applies alpha, rotation, scale and translation to a view through a zero-length animation that
 * fills after, so the transform stays applied. getInstance keeps one animation per view in a weak
 * map and makes a new one if the view's animation has been replaced. applyTransformation and
 * computeBounds both build the transform through applyMatrix. Calling captureBounds before a
 * property change and invalidateBounds after it makes the parent redraw the union of the old and
 * new areas.
 */
package view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {
    /** True is this platform is older Android 3.0. */
    public static final boolean isPreHoneycomb;

    /** A weak map of wrappers per view. */
    public static final WeakHashMap<View, ViewTransformAnimation> instances;

    /** A reference to the View. */
    public final WeakReference<View> target;

    /** The camera used to apply rotations. */
    public final Camera camera = new Camera();

    /**
     * Copied into the Transformation on each applyTransformation; 1.0 is fully opaque.
     */
    public float alpha = 1.0f;

    public float pivotX;

    public float pivotY;

    /**
     * When false, applyMatrix ignores pivotX and pivotY and uses the view's center, e.g. (50, 25)
     * for a 100x50 view.
     */
    public boolean hasPivot;

    public float rotationX;

    public float rotationY;

    /**
     * Degrees, like rotationX and rotationY; applyMatrix hands the camera its negation.
     */
    public float rotationZ;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public float translationX;

    public float translationY;

    /**
     * Transformed bounds in parent coordinates as last captured; invalidateBounds unions them with
     * the new bounds.
     */
    public final RectF bounds = new RectF();

    /**
     * Reusable scratch rect for invalidateBounds, kept as a field so no rect is allocated per
     * call.
     */
    public final RectF dirtyBounds = new RectF();

    /** Temporary variable used to store this object transformation in invalidation. */
    public final Matrix matrix = new Matrix();

    /**
     * @param view View to animate
     */
    public ViewTransformAnimation(View view) {
        // Zero duration with fill-after makes the transformation take effect at once and stay
        // applied after the animation ends.
        setDuration(0);
        setFillAfter(true);
        // The view is only held weakly below, so the view's own reference to this animation is
        // what ties the two together.
        view.setAnimation(this);
        target = new WeakReference<View>(view);
    }

    public static ViewTransformAnimation getInstance(View view) {
        ViewTransformAnimation wrapper = instances.get(view);
        // A cached wrapper is replaced when the view now carries some other animation, since that
        // view would no longer draw through the cached one.
        if (wrapper == null || wrapper != view.getAnimation()) {
            wrapper = new ViewTransformAnimation(view);
            instances.put(view, wrapper);
        }
        return wrapper;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The view may already have been collected; then the Transformation is left untouched.
        View targetView = target.get();
        if (targetView != null) {
            transformation.setAlpha(alpha);
            applyMatrix(targetView, transformation.getMatrix());
        }
    }

    /**
     * Computes the transformed bounds of the view, offset by its position in the parent.
     */
    public final void computeBounds(View view, RectF bounds) {
        // Starts from the view's own size in local coordinates, before the transform is mapped
        // onto it.
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        Matrix matrix = this.matrix;
        // The shared matrix must be reset first, because without a rotation applyMatrix only
        // post-concatenates onto whatever the matrix already holds.
        matrix.reset();
        applyMatrix(view, matrix);
        matrix.mapRect(bounds);

        bounds.offset(view.getLeft(), view.getTop());

        // Straighten bounds' rect
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    /**
     * Invalidate the transformation bounds of the target.
     */
    public final void invalidateBounds() {
        View targetView = target.get();
        // A parent is required because the bounds are in parent coordinates and the parent is the
        // view invalidated.
        if (targetView != null && targetView.getParent() != null) {
            final RectF dirtyBounds = this.dirtyBounds;
            computeBounds(targetView, dirtyBounds);
            // The union covers both the previously captured area and the current one; the floor
            // and ceil below round outward so that partly covered edge pixels are redrawn too.
            dirtyBounds.union(bounds);

            ((View) targetView.getParent()).invalidate(
                    (int) Math.floor(dirtyBounds.left),
                    (int) Math.floor(dirtyBounds.top),
                    (int) Math.ceil(dirtyBounds.right),
                    (int) Math.ceil(dirtyBounds.bottom));
        }
    }

    /**
     * Capture the current bounds of the target.
     */
    public final void captureBounds() {
        View targetView = target.get();
        if (targetView != null) {
            computeBounds(targetView, bounds);
        }
    }

    public final void applyMatrix(View targetView, Matrix transformationMatrix) {
        float width = targetView.getWidth();
        float height = targetView.getHeight();
        boolean hasPivot = this.hasPivot;

        // Without an explicit pivot, the view's center is used for both rotation and scale.
        float pivotX = hasPivot ? this.pivotX : width / 2.0f;
        float pivotY = hasPivot ? this.pivotY : height / 2.0f;

        float degX = rotationX;
        float degY = rotationY;
        float degZ = rotationZ;

        // Rotation
        if (degX != 0.0f || degY != 0.0f || degZ != 0.0f) {
            final Camera camera = this.camera;

            camera.save();
            camera.rotateX(degX);
            camera.rotateY(degY);
            camera.rotateZ(-degZ);
            // getMatrix overwrites the target matrix, so rotation has to be the first step; the
            // scale and translation steps after it post-concatenate.
            camera.getMatrix(transformationMatrix);
            camera.restore();

            // Moving the pivot to the origin before the camera rotation and back after it makes
            // the view rotate about the pivot.
            transformationMatrix.preTranslate(-pivotX, -pivotY);
            transformationMatrix.postTranslate(pivotX, pivotY);
        }

        float sx = scaleX;
        float sy = scaleY;

        // Scale
        if (sx != 1.0f || sy != 1.0f) {
            transformationMatrix.postScale(sx, sy);
            // Scaling happens about the origin and is then shifted back by the pivot's share of
            // the growth; e.g. width 100, pivot 50, sx 2 gives -(0.5)*100 = -50, which keeps the
            // center in place.
            transformationMatrix.postTranslate(
                    -(pivotX / width) * ((width * sx) - width),
                    -(pivotY / height) * ((height * sy) - height));
        }

        // Translate
        transformationMatrix.postTranslate(translationX, translationY);
    }

    static {
        // Build.VERSION.SDK is the API level as a string; Honeycomb is API level 11.
        isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
        // Weak keys, together with each animation's weak reference to its view, let an otherwise
        // unreferenced view be collected along with its entry.
        instances = new WeakHashMap<>();
    }
}
