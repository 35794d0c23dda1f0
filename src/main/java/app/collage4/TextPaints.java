/*
 * Keeps two shared paints, both created with the anti-alias flag (1).
 */
package app.collage4;

import android.graphics.Paint;
import android.text.TextPaint;

public final class TextPaints {
    public static final TextPaint textPaint = new TextPaint(1);
    public static final Paint paint = new Paint(1);
}
