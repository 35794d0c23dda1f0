/*
 * Custom view that draws a disc shaded with a sweep hue gradient and outlined with a 1 dp stroke.
 * The shader is created in onSizeChanged around the view centre, and onDraw uses whichever shader
 * the last size change set.
 */
package app.ascii.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

public final class GradientRingView extends View {
    public final AsciiComposerActivity activity;
    public final Paint fillPaint;
    public final Paint ringPaint;

    public GradientRingView(AsciiComposerActivity asciiComposerActivity) {
        super(asciiComposerActivity);
        this.activity = asciiComposerActivity;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(855638016);
        paint2.setStrokeWidth(asciiComposerActivity.dpToPx(1.0f));
        this.ringPaint = paint2;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Half the width serves as both centre coordinates and the radius, so the drawing assumes
        // a square view.
        float width = getWidth() / 2.0f;
        // The radius is pulled in by 0.5 dp, half the 1 dp stroke width. Because a stroke is
        // centred on its path, this keeps the outline inside the view bounds.
        float dpToPx = width - this.activity.dpToPx(0.5f);
        canvas.drawCircle(width, width, dpToPx, this.fillPaint);
        canvas.drawCircle(width, width, dpToPx, this.ringPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Hue wheel: red, yellow, green, cyan, blue, magenta and back to red.
        this.fillPaint.setShader(new SweepGradient(w / 2.0f, h / 2.0f, new int[]{-65536, -256, -16711936, -16711681, -16776961, -65281, -65536}, null));
    }
}
