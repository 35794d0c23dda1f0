/*
 * Produces a separate ARGB_8888 bitmap with a background effect applied; the input bitmap is only
 * read. With no effect it returns a plain immutable copy. The ASCII effect draws a grid of preset
 * characters over a mutable copy, with cell and text size scaled by the model scale factor. The
 * vintage effect redraws the image through one combined colour matrix for saturation, contrast and
 * brightness, then softens it by shrinking and enlarging it when the blur radius exceeds 0.05.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.NoWhenBranchMatchedException;


public final class ImageEffects {
    /**
     * asciiParams is read only for ASCII_BACKGROUND and vintageParams only for VINTAGE_BLUR, so
     * the unused one may be null for that effect; neither is read when effect is null.
     */
    public static Bitmap applyEffect(Bitmap bitmap, BackgroundEffect effect, AsciiParams asciiParams, VintageParams vintageParams, float modelScaleFactor) {
        if (effect == null) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        Bitmap result;
        switch (effect) {
            case ASCII_BACKGROUND: {
                // The copy must be mutable because the Canvas draws straight into it.
                result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(result);
                char[] charArray = asciiParams.preset.getChars().toCharArray();
                // An empty preset leaves the copy unchanged and keeps the modulo below from
                // dividing by zero.
                if (charArray.length != 0) {
                    // The scale factor is raised to at least 0.0001, so a zero or negative factor
                    // cannot give a zero or negative text size.
                    if (modelScaleFactor < 1.0E-4f) {
                        modelScaleFactor = 1.0E-4f;
                    }
                    // Cells smaller than one pixel are raised to one, which limits the grid to
                    // about one column per pixel.
                    float cellSize = asciiParams.spacing * modelScaleFactor;
                    if (cellSize < 1.0f) {
                        cellSize = 1.0f;
                    }
                    // Example: 1080 px wide, spacing 12, scale 1 gives cellSize = 12 and width = 90. The
                    // loops run 0..width inclusive, so 91 columns cover the trailing partial cell.
                    int width = (int) (result.getWidth() / cellSize);
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) (result.getHeight() / cellSize);
                    if (height < 1) {
                        height = 1;
                    }
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(asciiParams.colorArgb);
                    paint.setTextSize(asciiParams.fontSize * modelScaleFactor);
                    float opacity = asciiParams.opacity;
                    // Opacity is clamped to 0..1 before scaling, so 0.5 gives alpha 127 and 1.7
                    // gives 255. Setting alpha after the colour replaces the colour's own alpha.
                    paint.setAlpha((int) (255 * (opacity < 0.0f ? 0.0f : opacity > 1.0f ? 1.0f : opacity)));
                    if (height >= 0) {
                        int row = 0;
                        while (true) {
                            if (width >= 0) {
                                int col = 0;
                                while (true) {
                                    // Characters cycle through (row * 31 + col) mod length, which
                                    // shifts the pattern on each row; with a 4-character preset,
                                    // row 1 col 0 picks index 31 % 4 = 3.
                                    char c = charArray[(((row * 31) + col) % charArray.length)];
                                    // Text is drawn from its baseline, so adding one text size to
                                    // the row offset keeps the first row inside the bitmap; glyphs
                                    // past the right or bottom edge are clipped.
                                    canvas.drawText(String.valueOf(c), col * cellSize, (paint.getTextSize() * 1.0f) + (row * cellSize), paint);
                                    if (col == width) {
                                        break;
                                    }
                                    col++;
                                }
                            }
                            if (row == height) {
                                break;
                            }
                            row++;
                        }
                    }
                }
                break;
            }
            case VINTAGE_BLUR: {
                int srcWidth = bitmap.getWidth();
                int srcHeight = bitmap.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // The vintage path renders into a new bitmap of the source's size, so the source
                // is only read.
                Bitmap filtered = Bitmap.createBitmap(srcWidth, srcHeight, config);
                Canvas filterCanvas = new Canvas(filtered);
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(vintageParams.saturation);
                float contrast = vintageParams.contrast;
                // Contrast scales each channel around 128. With contrast 1.2 the offset is -25.6,
                // so 128 stays 128 and 200 becomes 214.4.
                float contrastOffset = (1.0f - contrast) * 128.0f;
                ColorMatrix contrastMatrix = new ColorMatrix(new float[]{contrast, 0.0f, 0.0f, 0.0f, contrastOffset, 0.0f, contrast, 0.0f, 0.0f, contrastOffset, 0.0f, 0.0f, contrast, 0.0f, contrastOffset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                // Brightness is a fraction of the full range: 0.1 adds 25.5 to each colour channel
                // and leaves alpha alone.
                float brightnessOffset = vintageParams.brightness * 255.0f;
                ColorMatrix brightnessMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, brightnessOffset, 0.0f, 1.0f, 0.0f, 0.0f, brightnessOffset, 0.0f, 0.0f, 1.0f, 0.0f, brightnessOffset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                // postConcat applies saturation first, then contrast, then brightness; changing
                // this order changes the output colours.
                colorMatrix.postConcat(contrastMatrix);
                colorMatrix.postConcat(brightnessMatrix);
                Paint filterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                filterPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                filterPaint.setFilterBitmap(true);
                filterCanvas.drawBitmap(bitmap, 0.0f, 0.0f, filterPaint);
                float blurRadius = vintageParams.blurRadius;
                if (blurRadius > 0.05f) {
                    // Blur by downscaling and scaling back up with filtering
                    float scale = kotlin.ranges.RangesKt.coerceIn(1.0f / (1.6f * blurRadius + 1.0f), 0.05f, 1.0f);
                    // Example: blur radius 2.5 gives scale 1 / (4 + 1) = 0.2, so a 1080 x 1920
                    // image shrinks to 216 x 384 before being stretched back. Radii above about
                    // 11.9 all hit the 0.05 floor.
                    int shrunkWidth = (int) (filtered.getWidth() * scale);
                    if (shrunkWidth < 1) {
                        shrunkWidth = 1;
                    }
                    int shrunkHeight = (int) (filtered.getHeight() * scale);
                    if (shrunkHeight < 1) {
                        shrunkHeight = 1;
                    }
                    // Filtered shrinking averages neighbouring pixels, and the filtered
                    // enlargement below spreads them out again, which softens the image.
                    Bitmap shrunk = Bitmap.createScaledBitmap(filtered, shrunkWidth, shrunkHeight, true);
                    Bitmap blurred = Bitmap.createBitmap(filtered.getWidth(), filtered.getHeight(), config);
                    Canvas blurCanvas = new Canvas(blurred);
                    Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    blurCanvas.drawBitmap(shrunk, new Rect(0, 0, shrunk.getWidth(), shrunk.getHeight()), new RectF(0.0f, 0.0f, filtered.getWidth(), filtered.getHeight()), scalePaint);
                    // createScaledBitmap can return its input when the size does not change, so
                    // the shrunk bitmap is recycled only when it is a separate object.
                    if (shrunk != filtered) {
                        shrunk.recycle();
                    }
                    // The intermediate filtered bitmap is released once the blurred bitmap holds
                    // the result.
                    if (blurred != filtered) {
                        filtered.recycle();
                    }
                    result = blurred;
                } else {
                    result = filtered;
                }
                break;
            }
            default:
                // Any effect without a case above throws instead of returning a bitmap.
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
