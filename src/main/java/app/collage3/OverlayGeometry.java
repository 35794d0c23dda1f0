/*
 * Hit-tests overlay elements and sizes their handles, in pixels inside a canvas rectangle.
 * containsPoint places the element's normalized transform within the bounds and works out
 * half-extents in the element's own frame; for text, these come from the wrapped and measured ink
 * box. It then inverts scale, rotation and translation to bring the touch point into that frame.
 * Text measuring reuses the static paints held by TextPaints.
 */
package app.collage3;

import app.ascii.sticker.EditorHelpers;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.collage4.CollageElement;
import app.collage4.CollageFonts;
import app.collage4.ElementPayload;
import app.collage4.OverlayElement;
import app.collage4.TextFontDefinition;
import app.collage4.TextPaints;
import app.collage4.Transform;

import function.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class OverlayGeometry {

    public static boolean containsPoint(
            CollageElement element,
            float x,
            float y,
            RectF bounds,
            float padding,
            Function1 resolveFontRef
    ) {
        Transform transform = element.getTransform().clamped();
        float centerX = EditorHelpers.widthTimesPlus(bounds, transform.getCenterX(), bounds.left);
        // Center and base size are fractions of bounds: a centerY of 0.5 in bounds 400 tall with
        // top 100 lands at y = 300.
        float centerY = (bounds.height() * transform.getCenterY() + bounds.top);
        float baseWidth = bounds.width() * transform.getBaseWidth();
        float baseHeight = bounds.height() * transform.getBaseHeight();
        ElementPayload payload = element.getPayload();
        ElementPayload.TextPayload textPayload = payload instanceof ElementPayload.TextPayload
                ? (ElementPayload.TextPayload) payload
                : null;
        Pair<Float, Float> localSize;
        // Non-text elements, and calls without a font resolver, use half the base box as their
        // extent.
        if (textPayload == null || resolveFontRef == null) {
            localSize = new Pair<>(baseWidth / 2f, baseHeight / 2f);
        } else {
            OverlayElement style = element.getStyle();
            OverlayElement.Text textStyle = style instanceof OverlayElement.Text ? (OverlayElement.Text) style : null;
            // A missing text style falls back to a default Text style and a missing typeface to
            // Typeface.DEFAULT, so measuring always has a font.
            if (textStyle == null) {
                textStyle = new OverlayElement.Text(0);
            }
            Typeface typeface = (Typeface) resolveFontRef.invoke(textStyle.getFontId());
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            RectF textBox = new RectF(-baseWidth / 2f, -baseHeight / 2f, baseWidth / 2f, baseHeight / 2f);
            RectF inkBounds;
            // Empty text, or a box with no width, skips measuring and uses the text box itself.
            if (textPayload.getContent().length() == 0 || textBox.width() <= 0f) {
                inkBounds = new RectF(textBox);
            } else {
                CollageFonts fonts = CollageFonts.instance;
                String fontId = textStyle.getFontId();
                fonts.getClass();
                LinkedHashMap map = CollageFonts.fontsByName;
                TextFontDefinition font = (TextFontDefinition) map.get(fontId);
                if (font == null) {
                    // Unknown font ids use the "classic" entry; getValue throws
                    // NoSuchElementException if that entry is also absent.
                    font = (TextFontDefinition) kotlin.collections.MapsKt.getValue(map, "classic");
                }
                float fontScale = font.fontSizeScale;
                float reference = textBox.width() * 0.25f;
                // Size is the style size over 20, times a quarter of the box width, times the font
                // scale, and never below 4. Size 20 in a 400-wide box at scale 1 gives 100.
                float fontSize = (textStyle.getFontSize() / 20f) * reference * fontScale;
                if (fontSize < 4f) fontSize = 4f;
                // TextPaints.paint is shared, so it is reset before configuring and keeps these
                // settings after the call returns.
                Paint paint = TextPaints.paint;
                paint.reset();
                paint.setAntiAlias(true);
                paint.setTypeface(typeface);
                paint.setTextSize(fontSize);
                paint.setTextAlign(Paint.Align.LEFT);
                float horizontalPad = textStyle.isCompactTintFill() ? fontSize * 0.1f : fontSize * 0.25f;
                float verticalPad = textStyle.isCompactTintFill() ? 0f : fontSize * 0.1f;
                // The wrap width is twice the box width less both pads, kept at no less than one
                // font size and one pixel. A 400 box with size 100 and pad 25 gives 750.
                float measureWidth = (2f * textBox.width()) - (2f * horizontalPad);
                if (measureWidth < fontSize) measureWidth = fontSize;
                int width = (int) measureWidth;
                if (width < 1) width = 1;
                TextPaint staticPaint = TextPaints.textPaint;
                staticPaint.set(paint);

                // Wrap each paragraph to the layout width; inner wrapped lines are trimmed
                List<String> paragraphs = kotlin.text.StringsKt.split(textPayload.getContent(), new char[]{'\n'}, false, 0);
                ArrayList<String> lines = new ArrayList<>(paragraphs.size());
                for (String paragraph : paragraphs) {
                    boolean empty;
                    if (paragraph.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    if (empty) {
                        lines.add("");
                    } else {
                        StaticLayout layout = StaticLayout.Builder.obtain(paragraph, 0, paragraph.length(), staticPaint, width)
                                .setIncludePad(false)
                                .build();
                        int lineCount = layout.getLineCount();
                        for (int index = 0; index < lineCount; index++) {
                            String segment = paragraph.substring(layout.getLineStart(index), layout.getLineEnd(index));
                            // Every wrapped line except a paragraph's last is trimmed, so break
                            // spaces add no width; the last line keeps its trailing spaces.
                            if (index < layout.getLineCount() - 1) {
                                segment = kotlin.text.StringsKt.trim(segment).toString();
                            }
                            lines.add(segment);
                        }
                    }
                }

                float lineSpacing = fontSize * 1.15f;
                float totalHeight = lineSpacing * lines.size();
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // ascent is negative, so subtracting it puts the first baseline one ascent below
                // the top of the line block, which is centered on the box.
                float baseline = textBox.centerY() - (totalHeight / 2f) - metrics.ascent;
                // lines is never empty here, because non-empty content splits into at least one
                // paragraph and each paragraph adds at least one line.
                float width2 = paint.measureText((String) lines.iterator().next());
                for (String line : lines) {
                    width2 = Math.max(width2, paint.measureText(line));
                }
                // Characters from U+2E00 up and surrogates widen the vertical line bounds
                boolean hasEmoji = false;
                for (String line : lines) {
                    for (int index = 0; index < line.length(); index++) {
                        char c = line.charAt(index);
                        if (c < '\u2e00') {
                            boolean surrogate;
                            if (c >= '\ud800' && c < '\ue000') {
                                surrogate = true;
                            } else {
                                surrogate = false;
                            }
                            if (!surrogate) {
                                continue;
                            }
                        }
                        hasEmoji = true;
                        break;
                    }
                    if (hasEmoji) {
                        break;
                    }
                }
                float top = metrics.top;
                float bottom = metrics.bottom;
                // When such characters appear, the ink is taken to reach at least one font size
                // above the baseline and a quarter of one below it.
                if (hasEmoji) {
                    float emojiTop = -fontSize * 1.0f;
                    float emojiBottom = fontSize * 0.25f;
                    if (emojiTop < top) top = emojiTop;
                    if (emojiBottom > bottom) bottom = emojiBottom;
                }
                float inkTop = baseline + top;
                // The ink runs from the first line's top down to the last baseline, lineSpacing ×
                // (lines − 1) lower, plus the bottom metric.
                float inkBottom = lineSpacing * (lines.size() - 1) + baseline + bottom;
                float halfInkWidth = width2 / 2f;
                inkBounds = new RectF(
                        textBox.centerX() - halfInkWidth - horizontalPad,
                        inkTop - verticalPad,
                        textBox.centerX() + halfInkWidth + horizontalPad,
                        inkBottom + verticalPad
                );
            }
            float cx = textBox.centerX();
            float cy = textBox.centerY();
            // Each half-extent is the larger of the box half and the ink's farthest reach from the
            // box center. Text spilling past its box stays hittable, and short text keeps the full
            // box.
            float halfWidth = Math.max(textBox.width() / 2f, Math.max(inkBounds.right - cx, cx - inkBounds.left));
            float halfHeight = Math.max(textBox.height() / 2f, Math.max(inkBounds.bottom - cy, cy - inkBounds.top));
            localSize = new Pair<>(halfWidth, halfHeight);
        }
        float localWidth = localSize.getFirst().floatValue();
        float localHeight = localSize.getSecond().floatValue();
        // The order is scale, then rotation, then translation to the pixel center; the inverse
        // undoes them in reverse order.
        Matrix matrix = new Matrix();
        matrix.postScale(transform.getScale(), transform.getScale());
        matrix.postRotate(transform.getRotationDegrees());
        matrix.postTranslate(centerX, centerY);
        Matrix inverse = new Matrix();
        float padX;
        float padY;
        boolean inverted = matrix.invert(inverse);
        // A singular matrix, such as one from a zero scale, reports no hit.
        if (!inverted) {
            return false;
        }
        // Map the touch point into the element's local, unscaled space
        float[] points = {x, y};
        inverse.mapPoints(points);
        // Padding is in screen pixels and is divided by the scale so it stays constant on screen;
        // the 0.05 floor caps it at 20 times padding in local units.
        float safeScale = Math.max(transform.getScale(), 0.05f);
        padX = padding / safeScale;
        padY = padding / safeScale;
        boolean inside =
                points[0] >= -localWidth - padX && points[0] <= localWidth + padX &&
                        points[1] >= -localHeight - padY && points[1] <= localHeight + padY;
        return inside;
    }

    /**
     * Returns half the amount by which the smaller on-screen side (base size times scale) falls
     * short of 44. A smaller side of 20 gives 12, and sides of 44 or more give 0.
     */
    public static float handleInset(CollageElement element, RectF bounds) {
        Transform transform = element.getTransform().clamped();
        float width = bounds.width() * transform.getBaseWidth() * transform.getScale();
        float height = bounds.height() * transform.getBaseHeight() * transform.getScale();
        float overlap = 44f - Math.min(width, height);
        float inset = overlap / 2f;
        if (inset < 0f) {
            return 0f;
        }
        return inset;
    }
}
