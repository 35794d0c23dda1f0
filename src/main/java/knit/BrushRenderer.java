/*
 * Builds StrokeWrapper objects, each pairing a brush bitmap overlay with a spacing value. Both
 * builders go through loadBrushBitmap, which creates a ThreadRenderContext on the activity the
 * first time and loads the brush drawable through it. When a colour style is given, it tints the
 * bitmap and caches the tinted copy in the context's map. A palette colour is applied only to
 * brushes in the BASIC category. measureBrushSize derives the brush size from the preview's short
 * side and the draw size. It then derives the spacing from the brush's opaque column width, the
 * gap and the uniformity settings.
 */
package knit;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import app.knit.BrushCategory;
import app.knit.BrushStyle;
import app.knit.ColorStyle;
import app.knit.PaletteColor;
import knit.texture.ThreadColorizer;
import knit.texture.ThreadRenderContext;
import app.knit2.KnitEditorState;
import app.overlay.BitmapOverlay;
import app.paint.state.StrokeWrapper;

import java.util.LinkedHashMap;

import kotlin.ranges.RangesKt;

public final class BrushRenderer {

    /**
     * 加载笔刷 bitmap 并可选着色，着色结果按资源和颜色缓存。
     *
     * @return BitmapOverlay
     */
    public static BitmapOverlay loadBrushBitmap(
            KnitEditorActivity activity, float defaultSize,
            int drawableRes, ColorStyle.SolidColorStyle colorStyle
    ) {
        // The context is stored on the activity, so later calls share its texture loader and tint
        // cache.
        ThreadRenderContext knitPreviewCache = activity.knitPreviewCache;
        if (knitPreviewCache == null) {
            Resources resources = activity.getResources();
            // Kind 0 of KnitResultHandler turns a PaletteColor into a colour int, and the context
            // uses it to resolve colours.
            KnitResultHandler colorResolver = new KnitResultHandler(activity, 0);
            knitPreviewCache = new ThreadRenderContext(resources, colorResolver);
            activity.knitPreviewCache = knitPreviewCache;
        }
        Bitmap loadBrushBitmap = knitPreviewCache.textureLoader.loadTexture(drawableRes);
        if (loadBrushBitmap != null && colorStyle != null) {
            ThreadColorizer colorize = knitPreviewCache.renderer;
            StringBuilder sb = new StringBuilder("brush:");
            sb.append(drawableRes);
            sb.append(":");
            sb.append(colorStyle.cacheKey);
            sb.append(":v1");
            // The key joins resource id, colour cacheKey and a version suffix, so each resource
            // and colour pair has its own entry.
            String string = sb.toString();
            LinkedHashMap linkedHashMap = knitPreviewCache.cache;
            Bitmap bitmap = (Bitmap) linkedHashMap.get(string);
            if (bitmap != null) {
                loadBrushBitmap = bitmap;
            } else {
                Bitmap tinted = colorize.colorize(loadBrushBitmap, colorStyle);
                // A null tint result falls back to the untinted bitmap and is not cached, so the
                // next call tries tinting again.
                if (tinted != null) {
                    linkedHashMap.put(string, tinted);
                    loadBrushBitmap = tinted;
                }
            }
        }
        if (loadBrushBitmap != null) {
            return new BitmapOverlay(defaultSize, loadBrushBitmap);
        } else {
            // Reached only when the texture loader returns null; a failed tint never gets here.
            throw new IllegalArgumentException("笔刷资源解码失败: " + drawableRes);
        }
    }

    /**
     * 根据笔刷样式和颜色名构建笔触。
     */
    public static StrokeWrapper buildBrushStroke(
            KnitEditorActivity activity, BrushStyle brushStyle,
            String paletteColorName, float defaultSize, float gapRatio
    ) {
        ColorStyle.SolidColorStyle solidColorStyle = null;
        if (paletteColorName != null) {
            // Colour names are dropped for non-BASIC brushes, so those brushes are never tinted.
            String colorName = brushStyle.getCategory() == BrushCategory.BASIC ? paletteColorName : null;
            if (colorName != null) {
                Object parsed;
                try {
                    // valueOf throws for a name that is not a PaletteColor constant. The failure
                    // is caught and the brush is drawn untinted.
                    parsed = PaletteColor.valueOf(colorName);
                } catch (Throwable e) {
                    parsed = new kotlin.Result.Failure(e);
                }

                PaletteColor paletteColor = (PaletteColor) (!(parsed instanceof kotlin.Result.Failure) ? parsed : null);
                if (paletteColor != null) {
                    solidColorStyle = new ColorStyle.SolidColorStyle(paletteColor);
                }
            }
        }

        BitmapOverlay bitmapOverlay = loadBrushBitmap(activity, defaultSize, brushStyle.getDrawableRes(), solidColorStyle);
        return new StrokeWrapper(bitmapOverlay, gapRatio);
    }

    /**
     * 根据笔刷 bitmap 中不透明像素的列宽计算笔触尺寸与间距。
     */
    public static StrokeWrapper measureBrushSize(
            KnitEditorActivity activity, KnitEditorState knitState
    ) {
        Bitmap previewBitmap = knitState.previewBitmap;
        int min;
        if (previewBitmap != null) {
            min = Math.min(previewBitmap.getWidth(), previewBitmap.getHeight());
        } else {
            min = 1;
        }
        // Guards against a zero-sized preview so the derived size is never 0.
        if (min < 1) {
            min = 1;
        }

        float shortSide = min;
        float sizeLevel = RangesKt.coerceIn(knitState.drawSize, 20, 70);

        // The draw size is clamped to 20..70 and mapped to 2%..16% of the short side. For example,
        // drawSize 50 on a 1000 px side gives (50/99*0.14+0.02)*1000 ≈ 90.7. A drawSize of 5 is
        // clamped to 20, giving ≈ 48.3.
        float brushSize = ((sizeLevel - 0.0f) / 99.0f * 0.14f + 0.02f) * shortSide;
        if (brushSize < 1.0f) {
            brushSize = 1.0f;
        }

        BrushStyle brushStyle = knitState.selectedBrushType;
        ColorStyle.SolidColorStyle solidColorStyle = null;

        PaletteColor paletteColor = knitState.selectedBrushColor;
        if (paletteColor != null) {
            if (brushStyle.getCategory() != BrushCategory.BASIC) {
                paletteColor = null;
            }
            if (paletteColor != null) {
                solidColorStyle = new ColorStyle.SolidColorStyle(paletteColor);
            }
        }

        BitmapOverlay bitmapOverlay = loadBrushBitmap(activity, brushSize, brushStyle.getDrawableRes(), solidColorStyle);
        Bitmap boBitmap = bitmapOverlay.bitmap;
        int width = boBitmap.getWidth();
        int height = boBitmap.getHeight();

        // 找出 alpha > 8 的像素所占的列范围
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        boBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int index = 0;
        int minX = width;
        int maxX = -1;
        while (index < pixelCount) {
            if (Color.alpha(pixels[index]) > 8) {
                int x = index % width;
                if (minX > x) {
                    minX = x;
                }
                if (maxX < x) {
                    maxX = x;
                }
            }
            index++;
        }
        // A brush with opaque pixels from x=10 to x=49 gives 40. A fully transparent brush leaves
        // maxX at -1 and falls back to the full width.
        int opaqueWidth = maxX >= minX ? (maxX - minX) + 1 : width;

        float scaledWidth = brushSize * opaqueWidth;
        float max = Math.max(boBitmap.getWidth(), boBitmap.getHeight());
        float divisor;
        if (max >= 1.0f) {
            divisor = max;
        } else {
            divisor = 1.0f;
        }

        // This scales the opaque width from bitmap pixels to the brush size. For example, 90.7 *
        // 40 / 64 ≈ 56.7 for a 64x64 bitmap.
        float widthRatio = scaledWidth / divisor;
        float minWidth;
        if (widthRatio < 1.0f) {
            minWidth = 1.0f;
        } else {
            minWidth = widthRatio;
        }
        float overlaySize = bitmapOverlay.size;
        if (overlaySize < 1.0f) {
            overlaySize = 1.0f;
        }
        // The width is kept between 1 and the overlay size; overlaySize was first raised to at
        // least 1, so the range is never empty.
        float clampedWidth = RangesKt.coerceIn(minWidth, 1.0f, overlaySize);

        // The gap setting 0..99 becomes a 0..1 fraction; for example, drawGap 33 gives 0.333.
        float gap = (float) RangesKt.coerceIn(knitState.drawGap, 0, 99) / 99;

        float uniformity = RangesKt.coerceIn(knitState.drawUniformity, 0, 100);

        // With uniformity 50, gap 0.333, brushSize 90.7 and width 56.7, spacing is (0.5 + 0.5) *
        // 90.7 + 56.7 ≈ 147.4.
        float spacing = (uniformity / 100.0f * 1.0f + gap * 1.5f) * brushSize + clampedWidth;
        if (spacing < 1.0f) {
            spacing = 1.0f;
        }
        return new StrokeWrapper(bitmapOverlay, spacing);
    }

}
