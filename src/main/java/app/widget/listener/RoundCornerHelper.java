/*
 * Gives a view rounded corners and an optional border. init reads radii, stroke width, stroke
 * colour and a layer flag from the RoundCorner attributes. setSize turns these into corner arrays
 * and rectangles for the current size. drawRoundedClip then fills the area outside the rounded
 * content with the lazily built xfermode paint and strokes the border. setSize must run before
 * drawing, and drawRoundedClip ends with canvas.restore, so the caller must save the canvas or
 * open a layer first.
 */
package app.widget.listener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.soltarex.album.R;

import app.album.decode.ValueSupplier;
import app.album.media.IndexedAction;

import kotlin.Lazy;

public final class RoundCornerHelper {
    public View view;
    public int width;
    public int height;
    /**
     * Corner radii in pixels, set by init. setSize subtracts the stroke width from them.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float strokeWidth;
    /**
     * When this list is stateful, drawRoundedClip resolves strokeColor from it for the current
     * drawable state.
     */
    public ColorStateList strokeColors;
    /**
     * init starts this at -1, opaque white, which is the default when rStrokeColor is absent.
     */
    public int strokeColor;
    /**
     * When true and the view is a ViewGroup, init gives the view a software layer.
     */
    public boolean newLayer;
    /**
     * Built on first use. The casts in getPaint and drawRoundedClip require a Paint and a
     * PorterDuffXfermode.
     */
    public final Lazy paintLazy;
    public final Lazy xfermodeLazy;
    /**
     * Eight values, an x and a y radius per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects. They trace the inner content outline.
     */
    public final float[] outerRadii;
    /**
     * Same layout for the stroke's centre line, inset by half the stroke width.
     */
    public final float[] strokeRadii;
    /**
     * setSize insets contentRect by the full stroke width and strokeRect by half of it, and makes
     * clipRect cover the whole view.
     */
    public final RectF contentRect = new RectF();
    public final RectF strokeRect = new RectF();
    public final RectF clipRect = new RectF();
    /**
     * Both paths are reset and rebuilt on each draw; contentPath is rebuilt again for the border
     * after the clip.
     */
    public final Path contentPath = new Path();
    public final Path clipPath = new Path();

    public RoundCornerHelper() {
        ValueSupplier supplier;
        supplier = new ValueSupplier(7);
        paintLazy = kotlin.LazyKt.lazy(supplier);
        xfermodeLazy = kotlin.LazyKt.lazy(new IndexedAction(8));
        outerRadii = new float[8];
        strokeRadii = new float[8];
    }

    public final Paint getPaint() {
        Paint paint;
        paint = (Paint) paintLazy.getValue();
        return paint;
    }

    // Clears everything outside the rounded content area, then draws the stroke.
    public final void drawRoundedClip(Canvas canvas, int[] drawableState) {
        Paint paint;
        Paint paint2;
        Path contentPath;
        Path clipPath;
        paint = getPaint();
        // The shared paint is reset first, which drops the stroke style, width and colour left
        // from the last draw.
        paint.reset();
        contentPath = this.contentPath;
        contentPath.reset();
        paint2 = getPaint();
        paint2.setAntiAlias(true);
        paint2 = getPaint();
        paint2.setStyle(Paint.Style.FILL);
        paint2 = getPaint();
        paint2.setXfermode((PorterDuffXfermode) xfermodeLazy.getValue());
        contentPath.addRoundRect(contentRect, outerRadii, Path.Direction.CCW);
        clipPath = this.clipPath;
        clipPath.reset();
        clipPath.addRect(clipRect, Path.Direction.CCW);
        // Leaves the full view rectangle minus the rounded content, which is only the corners and
        // the border band.
        clipPath.op(contentPath, Path.Op.DIFFERENCE);
        paint2 = getPaint();
        canvas.drawPath(clipPath, paint2);
        paint2 = getPaint();
        // The xfermode is removed before the border so the stroke paints normally.
        paint2.setXfermode(null);
        // This pops a save the caller made; without one, Canvas.restore throws on underflow.
        canvas.restore();
        // A zero or negative width skips the border.
        if (strokeWidth > 0.0f) {
            ColorStateList colors = strokeColors;
            // A stateful list is resolved again on every draw, so state changes such as pressed
            // change the border colour. Otherwise the colour that init read stays.
            if (colors != null && colors.isStateful()) {
                ColorStateList stateColors = strokeColors;
                strokeColor = stateColors != null
                        ? stateColors.getColorForState(drawableState, stateColors.getDefaultColor())
                        : 0;
            }
            paint2 = getPaint();
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(strokeWidth);
            paint2.setColor(strokeColor);
            contentPath.reset();
            // The stroke is centred on strokeRect, half a width inside the edge, so it stays
            // within bounds. Example: width 4 on a 100x100 view centres it on 2..98 and paints
            // 0..100.
            contentPath.addRoundRect(strokeRect, strokeRadii, Path.Direction.CCW);
            canvas.drawPath(contentPath, getPaint());
        }
    }

    public final void init(Context context, View view, AttributeSet attributeSet) {
        TypedArray style;
        float radius;
        float strokeWidth;
        // Only a ViewGroup with no background gets one, and a fully transparent colour leaves its
        // look unchanged.
        if ((view instanceof ViewGroup) && (view.getBackground() == null)) {
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        this.view = view;
        this.strokeColor = -1;
        style = context.obtainStyledAttributes(attributeSet, R.styleable.RoundCorner);
        // A per-corner attribute wins. Otherwise the top or bottom radius is used if it is
        // positive, and failing that the left or right radius, all of which default to rRadius.
        // Example: rRadius 8 and rTopRadius 12 give top corners 12 and bottom corners 8.
        radius = style.getDimension(R.styleable.RoundCorner_rRadius, 0.0F);
        float leftRadius = style.getDimension(R.styleable.RoundCorner_rLeftRadius, radius);
        float rightRadius = style.getDimension(R.styleable.RoundCorner_rRightRadius, radius);
        float topRadius = style.getDimension(R.styleable.RoundCorner_rTopRadius, radius);
        float bottomRadius = style.getDimension(R.styleable.RoundCorner_rBottomRadius, radius);

        float fallback;
        // Top and bottom default to rRadius, so the sides count only when those are 0. Example:
        // rRadius 8 with rLeftRadius 4 still gives 8 on every corner.
        if (topRadius > 0.0F) {
            fallback = topRadius;
        } else {
            fallback = leftRadius;
        }

        this.topLeftRadius = style.getDimension(R.styleable.RoundCorner_rTopLeftRadius, fallback);
        if (topRadius > 0.0F) {
            fallback = topRadius;
        } else {
            fallback = rightRadius;
        }

        this.topRightRadius = style.getDimension(R.styleable.RoundCorner_rTopRightRadius, fallback);
        if (bottomRadius > 0.0F) {
            fallback = bottomRadius;
        } else {
            fallback = leftRadius;
        }

        this.bottomLeftRadius = style.getDimension(R.styleable.RoundCorner_rBottomLeftRadius, fallback);
        if (bottomRadius > 0.0F) {
            fallback = bottomRadius;
        } else {
            fallback = rightRadius;
        }

        this.bottomRightRadius = style.getDimension(R.styleable.RoundCorner_rBottomRightRadius, fallback);
        strokeWidth = style.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0.0F);
        this.strokeWidth = strokeWidth;
        // Read twice: getColor gives a fixed colour, and getColorStateList keeps the state list
        // for drawing. Without the attribute, strokeColor stays -1 and strokeColors is null.
        this.strokeColor = style.getColor(R.styleable.RoundCorner_rStrokeColor, this.strokeColor);
        this.strokeColors = style.getColorStateList(R.styleable.RoundCorner_rStrokeColor);
        this.newLayer = style.getBoolean(R.styleable.RoundCorner_rNewLayer, false);

        if (this.newLayer && view instanceof ViewGroup) {
            // 1 is View.LAYER_TYPE_SOFTWARE.
            view.setLayerType(1, null);
        }

        // Recycled only after the last attribute has been read.
        style.recycle();
    }

    public final void setSize(int width, int height) {
        float strokeWidth;
        float topLeftRadius;
        float[] outerRadii;
        float divisor;
        this.width = width;
        this.height = height;
        strokeWidth = this.strokeWidth;
        // Content radii shrink by the full stroke width to follow the border's inner edge, and
        // stroke radii shrink by half to follow its centre line. Example: radius 12 with stroke 4
        // gives a content radius of 8 and a stroke radius of 10.
        topLeftRadius = this.topLeftRadius - strokeWidth;
        outerRadii = this.outerRadii;
        // Each corner gets equal x and y radii.
        outerRadii[1] = topLeftRadius;
        outerRadii[0] = topLeftRadius;
        outerRadii[2] = (this.topRightRadius - strokeWidth);
        outerRadii[3] = outerRadii[2];
        outerRadii[4] = (this.bottomRightRadius - strokeWidth);
        outerRadii[5] = outerRadii[4];
        outerRadii[6] = (this.bottomLeftRadius - strokeWidth);
        outerRadii[7] = outerRadii[6];
        divisor = 2;
        this.strokeRadii[1] = (this.topLeftRadius - strokeWidth / divisor);
        this.strokeRadii[0] = this.strokeRadii[1];
        this.strokeRadii[2] = (this.topRightRadius - strokeWidth / divisor);
        this.strokeRadii[3] = this.strokeRadii[2];
        this.strokeRadii[4] = (this.bottomRightRadius - strokeWidth / divisor);
        this.strokeRadii[5] = this.strokeRadii[4];
        this.strokeRadii[6] = (this.bottomLeftRadius - strokeWidth / divisor);
        this.strokeRadii[7] = this.strokeRadii[6];
        // Example: 100x60 with stroke 4 gives contentRect 4,4,96,56 and strokeRect 2,2,98,58.
        this.contentRect.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        this.strokeRect.set(strokeWidth / divisor, strokeWidth / divisor, width - strokeWidth / divisor, height - strokeWidth / divisor);
        this.clipRect.set(0.0F, 0.0F, width, height);
    }
}
