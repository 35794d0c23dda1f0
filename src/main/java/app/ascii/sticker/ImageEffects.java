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
     * Always returns a new ARGB_8888 bitmap and never modifies or recycles the input. A null
     * effect gives a plain immutable copy.
     */
    public static Bitmap applyEffect(Bitmap bitmap, BackgroundEffect effect, AsciiParams asciiParams, VintageParams vintageParams, float modelScaleFactor) {
        if (effect == null) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        Bitmap bitmap2;
        switch (effect) {
            case ASCII_BACKGROUND: {
                bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap2);
                char[] charArray = asciiParams.preset.getChars().toCharArray();
                // An empty charset leaves the mutable copy unchanged.
                if (charArray.length != 0) {
                    // Scale and cell size are floored so the divisions below stay finite. The cell
                    // is at least 1 px even at tiny spacing.
                    if (modelScaleFactor < 1.0E-4f) {
                        modelScaleFactor = 1.0E-4f;
                    }
                    float f = asciiParams.spacing * modelScaleFactor;
                    if (f < 1.0f) {
                        f = 1.0f;
                    }
                    // Example: 1080 px wide, spacing 12, scale 1 gives f = 12 and width = 90. The
                    // loops run 0..width inclusive, so 91 columns cover the trailing partial cell.
                    int width = (int) (bitmap2.getWidth() / f);
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) (bitmap2.getHeight() / f);
                    if (height < 1) {
                        height = 1;
                    }
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(asciiParams.colorArgb);
                    paint.setTextSize(asciiParams.fontSize * modelScaleFactor);
                    float f2 = asciiParams.opacity;
                    // Opacity is clamped to [0, 1] before scaling, so 0.5 gives alpha 127 and
                    // out-of-range values cannot wrap.
                    paint.setAlpha((int) (255 * (f2 < 0.0f ? 0.0f : f2 > 1.0f ? 1.0f : f2)));
                    if (height >= 0) {
                        int i = 0;
                        while (true) {
                            if (width >= 0) {
                                int i2 = 0;
                                while (true) {
                                    // Each row is offset by 31 characters so rows do not repeat
                                    // the same column pattern. Both indices are non-negative, so
                                    // the modulo is in range.
                                    char c = charArray[(((i * 31) + i2) % charArray.length)];
                                    // The baseline sits one text size below the row top, so the
                                    // first row's glyphs are not clipped at y = 0.
                                    canvas.drawText(String.valueOf(c), i2 * f, (paint.getTextSize() * 1.0f) + (i * f), paint);
                                    if (i2 == width) {
                                        break;
                                    }
                                    i2++;
                                }
                            }
                            if (i == height) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                break;
            }
            case VINTAGE_BLUR: {
                int width2 = bitmap.getWidth();
                int height2 = bitmap.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width2, height2, config);
                Canvas canvas2 = new Canvas(bitmapCreateBitmap);
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation is applied first, then contrast, then brightness. postConcat keeps
                // that order.
                colorMatrix.setSaturation(vintageParams.saturation);
                float f3 = vintageParams.contrast;
                // Contrast pivots on mid-grey: c = 1.2 gives an offset of (1 - 1.2) * 128 = -25.6,
                // so 128 maps to 128.
                float f4 = (1.0f - f3) * 128.0f;
                ColorMatrix colorMatrix2 = new ColorMatrix(new float[]{f3, 0.0f, 0.0f, 0.0f, f4, 0.0f, f3, 0.0f, 0.0f, f4, 0.0f, 0.0f, f3, 0.0f, f4, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                // Brightness is an additive offset: 0.1 adds 25.5 to each channel.
                float f5 = vintageParams.brightness * 255.0f;
                ColorMatrix colorMatrix3 = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, f5, 0.0f, 1.0f, 0.0f, 0.0f, f5, 0.0f, 0.0f, 1.0f, 0.0f, f5, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                colorMatrix.postConcat(colorMatrix2);
                colorMatrix.postConcat(colorMatrix3);
                Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint2.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                paint2.setFilterBitmap(true);
                canvas2.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
                float f6 = vintageParams.blurRadius;
                // Radii of 0.05 or less skip the blur and return the colour-filtered bitmap.
                if (f6 > 0.05f) {
                    // Blur by downscaling and scaling back up with filtering
                    float f0 = kotlin.ranges.RangesKt.coerceIn(1.0f / (1.6f * f6 + 1.0f), 0.05f, 1.0f);
                    // Example: radius 5 gives 1 / 9 ≈ 0.111, so 1000 px shrinks to 111 px. The
                    // 0.05 floor caps shrinking at 1/20, and each side stays at least 1 px.
                    int width3 = (int) (bitmapCreateBitmap.getWidth() * f0);
                    if (width3 < 1) {
                        width3 = 1;
                    }
                    int height3 = (int) (bitmapCreateBitmap.getHeight() * f0);
                    if (height3 < 1) {
                        height3 = 1;
                    }
                    Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmapCreateBitmap, width3, height3, true);
                    Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight(), config);
                    Canvas canvas3 = new Canvas(bitmapCreateBitmap2);
                    Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                    canvas3.drawBitmap(bitmapCreateScaledBitmap, new Rect(0, 0, bitmapCreateScaledBitmap.getWidth(), bitmapCreateScaledBitmap.getHeight()), new RectF(0.0f, 0.0f, bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight()), paint3);
                    // createScaledBitmap can return its source when the size is unchanged, so only
                    // a distinct bitmap is recycled.
                    if (bitmapCreateScaledBitmap != bitmapCreateBitmap) {
                        bitmapCreateScaledBitmap.recycle();
                    }
                    // The unblurred intermediate is released once the blurred copy exists.
                    if (bitmapCreateBitmap2 != bitmapCreateBitmap) {
                        bitmapCreateBitmap.recycle();
                    }
                    bitmap2 = bitmapCreateBitmap2;
                } else {
                    bitmap2 = bitmapCreateBitmap;
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return bitmap2;
    }
}
