/*
 * Draws a tinted headphone bitmap onto a page canvas, rotated about the center of its bounds and
 * optionally clipped to the band that CurlPathBuilder computes for the given layer. drawCurl picks
 * the asset and the curl axis. loadTintedBitmap fetches the asset through a shared cache and
 * recolours it. drawRotatedBitmap applies the clip, the rotation and the scaling. Nothing is drawn
 * until assetManager has been set.
 */
package headphones;

import app.ascii.sticker.EditorHelpers;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;

import app.callback.PanelDispatchFunction;

import app.headphone.HeadphoneFamily;
import app.headphone.HeadphoneInstance;
import app.headphone.HeadphoneStyle;
import app.headphone.MusicStickerTransform;
import app.headphone.StickerLayer;

import kotlin.Unit;

public final class CurlRenderer {

    /**
     * Holds source bitmaps keyed by prefixed asset path and shared across threads. Only untinted
     * sources are stored; the tinted copy is rebuilt on each call.
     */
    public static final ConcurrentHashMap<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();

    /**
     * While this is null, drawCurl returns without drawing.
     */
    public static AssetManager assetManager;

    public static void drawCurl(Canvas canvas, HeadphoneInstance instance, HeadphoneInstance other, RectF pageRect, StickerLayer layer) {
        Bitmap bmp;
        Path path;
        Path path2;
        RectF rect;
        AssetManager mgr = assetManager;
        if (mgr == null) {
            return;
        }
        HeadphoneStyle style = instance.style;
        HeadphoneFamily family = style.getFamily();
        MusicStickerTransform xform = instance.transform;
        int color = instance.color;
        // Family ordinal 0 is a single piece whose curl axis runs across its own bounds. Ordinal 1
        // may have a partner instance, whose bounds then widen the box and set the axis.
        switch (family.ordinal()) {
            case 0:
                rect = instance.computeHeadphoneBounds(pageRect);
                float width = rect.right - rect.left;
                float height = rect.bottom - rect.top;
                // Empty bounds, bounds under 2 pixels in either direction, or a bitmap that fails
                // to load end the call without drawing.
                if (!rect.isEmpty() && !(width < 2.0f) && !(height < 2.0f) && (bmp = loadTintedBitmap(mgr, style.getAssetPaths().get(0), color)) != null) {
                    // sqrt(w*w + h*h) is never below the larger side, so the margin is half the
                    // diagonal; for example, 30 by 40 gives 25. Padding the box by that much keeps
                    // the band covering the bitmap at any rotation about its center.
                    float margin = 0.5f * Math.max((float) Math.sqrt((width * width) + (height * height)), Math.max(width, height));
                    float bboxLeft2 = rect.left - margin;
                    float bboxTop2 = rect.top - margin;
                    float bboxRight2 = rect.right + margin;
                    float bboxBottom2 = rect.bottom + margin;
                    float pivotX2 = rect.left;
                    float pivotY2 = rect.centerY();
                    float tipX2 = rect.right;
                    float tipY2 = rect.centerY();
                    path2 = CurlPathBuilder.build(layer, instance.depth, bboxLeft2, bboxTop2, bboxRight2, bboxBottom2, pivotX2, pivotY2, tipX2, tipY2);
                    drawRotatedBitmap(canvas, rect, bmp, xform.angleDegrees, path2);
                    return;
                }
                return;
            case 1:
                rect = instance.computeHeadphoneBounds(pageRect);
                float width2 = rect.right - rect.left;
                float height2 = rect.bottom - rect.top;
                if (!rect.isEmpty() && !(width2 < 2.0f) && !(height2 < 2.0f)) {
                    String assetPath;
                    // Only SPLIT_PAIR_1 chooses its asset by piece: RIGHT uses the second path,
                    // and LEFT or any other piece uses the first. Every other style uses the first
                    // path.
                    if (style == HeadphoneStyle.SPLIT_PAIR_1) {
                        switch (instance.piece) {
                            case LEFT:
                                assetPath = style.getAssetPaths().get(0);
                                break;
                            case RIGHT:
                                assetPath = style.getAssetPaths().get(1);
                                break;
                            default:
                                assetPath = style.getAssetPaths().get(0);
                                break;
                        }
                    } else {
                        assetPath = style.getAssetPaths().get(0);
                    }
                    bmp = loadTintedBitmap(mgr, assetPath, color);
                    if (bmp != null) {
                        float margin2 = 0.5f * Math.max((float) Math.sqrt((width2 * width2) + (height2 * height2)), Math.max(width2, height2));
                        if (other != null) {
                            RectF otherRect2 = other.computeHeadphoneBounds(pageRect);
                            // The box spans both pieces' bounds plus this piece's margin, so a
                            // single band cuts across the pair.
                            float bboxLeft3 = Math.min(rect.left, otherRect2.left) - margin2;
                            float bboxTop3 = Math.min(rect.top, otherRect2.top) - margin2;
                            float bboxRight3 = Math.max(rect.right, otherRect2.right) + margin2;
                            float bboxBottom3 = Math.max(rect.bottom, otherRect2.bottom) + margin2;
                            // The axis runs from the piece with the smaller center x to the other
                            // piece. When the two center x values differ, both pieces of a pair
                            // therefore get the same axis.
                            boolean selfIsLeft2 = rect.centerX() < otherRect2.centerX();
                            float pivotX3 = selfIsLeft2 ? rect.centerX() : otherRect2.centerX();
                            float pivotY3 = selfIsLeft2 ? rect.centerY() : otherRect2.centerY();
                            float tipX3 = selfIsLeft2 ? otherRect2.centerX() : rect.centerX();
                            float tipY3 = selfIsLeft2 ? otherRect2.centerY() : rect.centerY();
                            path = CurlPathBuilder.build(layer, instance.depth, bboxLeft3, bboxTop3, bboxRight3, bboxBottom3, pivotX3, pivotY3, tipX3, tipY3);
                        } else {
                            float bboxLeft4 = rect.left - margin2;
                            float bboxTop4 = rect.top - margin2;
                            float bboxRight4 = rect.right + margin2;
                            float bboxBottom4 = rect.bottom + margin2;
                            float pivotX4 = rect.left;
                            float pivotY4 = rect.centerY();
                            float tipX4 = rect.right;
                            float tipY4 = rect.centerY();
                            path = CurlPathBuilder.build(layer, instance.depth, bboxLeft4, bboxTop4, bboxRight4, bboxBottom4, pivotX4, pivotY4, tipX4, tipY4);
                        }
                        drawRotatedBitmap(canvas, rect, bmp, xform.angleDegrees, path);
                        return;
                    }
                    return;
                }
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The clip is applied before translate and rotate, so the band stays in page coordinates while
     * the bitmap turns about the center of the bounds. The whole bitmap is scaled into a w by h
     * rect centred on the origin. save and restore keep the clip and the transform from reaching
     * later drawing.
     */
    public static void drawRotatedBitmap(Canvas canvas, RectF rect, Bitmap bmp, float angleDeg, Path clipPath) {
        float w = rect.right - rect.left;
        float h = rect.bottom - rect.top;
        canvas.save();
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        canvas.translate(rect.centerX(), rect.centerY());
        canvas.rotate(angleDeg);
        canvas.drawBitmap(bmp, null, new RectF(-w / 2.0f, -h / 2.0f, w / 2.0f, h / 2.0f), (Paint) null);
        canvas.restore();
    }

    public static Bitmap loadTintedBitmap(AssetManager mgr, String assetPath, int color) {
        Bitmap src;
        String key = EditorHelpers.concatTwo("headphones/", assetPath);
        ConcurrentHashMap<String, Bitmap> concurrentHashMap = bitmapCache;
        // A plain get serves cache hits without touching the loader. On a miss, computeIfAbsent
        // runs the loader at most once per key even when threads race. If loading throws, cached
        // stays null and the method returns null.
        Bitmap cached = concurrentHashMap.get(key);
        if (cached == null) {
            try {
                PanelDispatchFunction panelDispatchFunction = new PanelDispatchFunction(9, mgr, key);
                cached = concurrentHashMap.computeIfAbsent(key, new BitmapLoadAdapter(panelDispatchFunction));
            } catch (Exception e) {
                src = null;
            }
        }
        src = cached;
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        // The code fills a new bitmap with the colour, then uses DST_IN so the colour stays only
        // where the source has alpha, scaled by that alpha. The source's RGB is discarded, and a
        // new bitmap is allocated on every call.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvasTinted = new Canvas(result);
        Paint fillPaint = new Paint();
        fillPaint.setColor(color);
        Unit unit = Unit.INSTANCE;
        canvasTinted.drawRect(0.0f, 0.0f, width, height, fillPaint);
        Paint maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvasTinted.drawBitmap(src, 0.0f, 0.0f, maskPaint);
        return result;
    }
}
