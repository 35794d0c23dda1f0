/*
 * Line-height span that rescales a line's font metrics so that descent minus ascent equals a fixed
 * height and the descent keeps its share of the original height.
 */
package devkit.typography;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FontHeightSpan implements LineHeightSpan {
    public final int lineHeight;

    public FontHeightSpan(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineTop, Paint.FontMetricsInt fontMetricsInt) {
        int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A zero or negative height would give a bad ratio, so the metrics are left unchanged.
        if (currentHeight <= 0) {
            return;
        }
        // Example: ascent -30, descent 10 gives height 40; with lineHeight 20 the ratio is 0.5,
        // descent becomes 5 and ascent 5-20=-15.
        float scaleRatio = this.lineHeight * 1.0f / currentHeight;
        fontMetricsInt.descent = Math.round(fontMetricsInt.descent * scaleRatio);
        // Ascent comes from the rounded descent, so the height is exactly lineHeight despite
        // rounding.
        fontMetricsInt.ascent = fontMetricsInt.descent - this.lineHeight;
    }
}
