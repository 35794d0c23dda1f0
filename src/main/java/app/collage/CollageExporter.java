/*
 * Turns a collage document into a single bitmap. computeTargetSize derives the output width and
 * height from the canvas ratio and orientation, fixing the shorter side. renderToBitmap then
 * renders through a CollageRenderer backed by file assets. It clears those assets' caches whether
 * rendering returns or throws.
 */
package app.collage;

import android.graphics.Bitmap;

import app.collage4.CanvasBackgroundImage;
import app.collage4.CollageCanvasState;
import app.collage4.CollageDocument;
import app.collage4.Orientation;
import app.collage.render.CollageRenderer;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.render.FileCollageRenderAssets;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;

/**
 * 拼图导出器：把文档渲染成一张位图。
 */
public final class CollageExporter {

    /**
     * 导出位图较短一边的像素数。
     */
    private static final int EXPORT_SHORT_EDGE = 2000;

    /**
     * 渲染成位图。文档为空时返回 null。
     */
    public static Bitmap renderToBitmap(CollageEditorActivity activity,
                                        CollageDocument document) {
        if (document.isEmpty()) return null;
        // For RATIO_16_9 with the 2000 short edge this gives 3555 × 2000.
        Pair<Integer, Integer> size = computeTargetSize(document, EXPORT_SHORT_EDGE);
        int width = size.getFirst();
        int outHeight = size.getSecond();
        FileCollageRenderAssets assets = new FileCollageRenderAssets(activity);

        try {
            return CollageRenderer.renderToBitmap(new CollageRenderer(assets), document, width, outHeight, 0L, null, 56);
        } finally {
            // Running this in finally clears the asset caches even when rendering throws.
            assets.clearCaches();
        }
    }

    /**
     * 由画布比例与方向推出目标宽高：较短一边等于给定值，另一边向下取整且不低于 1。
     */
    public static Pair<Integer, Integer> computeTargetSize(CollageDocument document,
                                        int shortEdge) {
        CollageCanvasState canvas = document.getCanvas();

        float safeRatio;
        switch (canvas.getRatio()) {
            case ORIGINAL: {
                CanvasBackgroundImage background = canvas.getBackgroundImage();
                if (background != null
                        && background.getOriginalWidth() > 0
                        && background.getOriginalHeight() > 0) {
                    // The background's pixel size sets the ratio; 4000 × 3000 gives about 1.333.
                    safeRatio = background.getOriginalWidth() / (float) background.getOriginalHeight();
                } else {
                    // With no background, or with a zero or negative dimension, the ratio falls
                    // back to 3:4.
                    safeRatio = 3f / 4f;
                }
                break;
            }
            case RATIO_3_4:
                safeRatio = 3f / 4f;
                break;
            case RATIO_1_1:
                safeRatio = 1f;
                break;
            case RATIO_4_5:
                safeRatio = 4f / 5f;
                break;
            case RATIO_9_16:
                safeRatio = 9f / 16f;
                break;
            case RATIO_16_9:
                safeRatio = 16f / 9f;
                break;
            case RATIO_4_3:
                safeRatio = 4f / 3f;
                break;
            case RATIO_5_4:
                safeRatio = 5f / 4f;
                break;
            default:
                // Any ratio value not listed above throws instead of producing a size.
                throw new NoWhenBranchMatchedException();
        }

        // 横向画布把竖向比例取倒数
        Orientation orientation = canvas.getOrientation();
        Orientation orientation2 = Orientation.LANDSCAPE;
        // Only ratios below 1 are flipped, so a landscape canvas with 16:9 stays 16:9, and a
        // portrait canvas keeps wide ratios as they are.
        if ((orientation == orientation2) && safeRatio < 1.0f) {
            safeRatio = 1.0f / safeRatio;
        }

        float ratio = safeRatio;
        Float safeRatio2 = ratio > 0.0f ? ratio : null;

        float safeRatio3 = safeRatio2 != null ? safeRatio2 : 3f / 4f;

        int widthInt;
        int heightInt;
        // Example: ratio 1 gives 2000 × 2000; ratio 0.75 takes the else branch and gives 2000 ×
        // 2666, since 2666.67 is truncated.
        if (safeRatio3 >= 1.0f) {
            int width2 = (int) (shortEdge * safeRatio3);
            // The floor of 1 keeps a very small short edge or extreme ratio from truncating a side
            // to 0.
            widthInt = width2 >= 1 ? width2 : 1;
            heightInt = shortEdge;
        } else {
            widthInt = shortEdge;
            int height2 = (int) (shortEdge / safeRatio3);
            heightInt = height2 >= 1 ? height2 : 1;
        }
        return new Pair<>(widthInt, heightInt);
    }
}
