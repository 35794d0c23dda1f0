package knit.outline;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.knit.KnitPlacedMaterial;

/**
 * Page geometry of placed materials: the rotated outline a material covers, and hit tests on it.
 */
public final class OutlineGeometry {

    private OutlineGeometry() {
    }

    /**
     * The material's box is sizeRatio of the page's shorter side on its longer edge, keeps the
     * rendered bitmap's aspect (square without one), is centred on the centre ratios and turned by
     * rotationDegrees. Corners run top-left, top-right, bottom-right, bottom-left; the transform
     * handle sits on the bottom-right corner.
     */
    public static KnitMaterialOutline computeOutline(KnitPlacedMaterial placed, float pageWidthPx, float pageHeightPx, Bitmap bitmap) {
        float side = Math.max(1.0F, placed.sizeRatio * Math.min(pageWidthPx, pageHeightPx));
        float width = side;
        float height = side;
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                height = side * bitmap.getHeight() / bitmap.getWidth();
            } else {
                width = side * bitmap.getWidth() / bitmap.getHeight();
            }
        }
        float cx = placed.centerXRatio * pageWidthPx;
        float cy = placed.centerYRatio * pageHeightPx;
        RectF bounds = new RectF(cx - width / 2.0F, cy - height / 2.0F, cx + width / 2.0F, cy + height / 2.0F);
        double rad = Math.toRadians(placed.rotationDegrees);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float[] offsets = {-width / 2.0F, -height / 2.0F, width / 2.0F, -height / 2.0F, width / 2.0F, height / 2.0F, -width / 2.0F, height / 2.0F};
        float[] corners = new float[8];
        for (int i = 0; i < 8; i += 2) {
            corners[i] = cx + offsets[i] * cos - offsets[i + 1] * sin;
            corners[i + 1] = cy + offsets[i] * sin + offsets[i + 1] * cos;
        }
        float handleX = corners[4];
        float handleY = corners[5];
        float angle = (float) Math.toDegrees(Math.atan2(handleY - cy, handleX - cx));
        float distance = (float) Math.hypot(handleX - cx, handleY - cy);
        return new KnitMaterialOutline(placed, bounds, cx, cy, width, height, corners, handleX, handleY, angle, distance);
    }

    /** Whether the page point lies inside the outline's rotated box. */
    public static boolean containsPoint(float x, float y, KnitMaterialOutline outline) {
        double rad = Math.toRadians(-outline.material.rotationDegrees);
        float dx = x - outline.centerX;
        float dy = y - outline.centerY;
        float localX = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float localY = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        return Math.abs(localX) <= outline.width / 2.0F && Math.abs(localY) <= outline.height / 2.0F;
    }

    /**
     * The fabric photo's slot on a canvas: the (cropped) photo's aspect fitted into 72% of the
     * canvas's shorter side, centred at (0.5 + offsetX, 0.46 + offsetY) of the canvas and kept
     * inside it. cropRect is in fractions of the photo; null means the whole photo.
     */
    public static RectF computeFrameRect(int canvasWidth, int canvasHeight, int photoWidth, int photoHeight, RectF cropRect, float offsetX, float offsetY) {
        float w = Math.max(1, photoWidth);
        float h = Math.max(1, photoHeight);
        if (cropRect != null && cropRect.width() > 0.0F && cropRect.height() > 0.0F) {
            w *= cropRect.width();
            h *= cropRect.height();
        }
        float maxSide = 0.72F * Math.min(canvasWidth, canvasHeight);
        float frameW = w >= h ? maxSide : maxSide * w / h;
        float frameH = w >= h ? maxSide * h / w : maxSide;
        float cx = Math.max(frameW / 2.0F, Math.min(canvasWidth - frameW / 2.0F, canvasWidth * (0.5F + offsetX)));
        float cy = Math.max(frameH / 2.0F, Math.min(canvasHeight - frameH / 2.0F, canvasHeight * (0.46F + offsetY)));
        return new RectF(cx - frameW / 2.0F, cy - frameH / 2.0F, cx + frameW / 2.0F, cy + frameH / 2.0F);
    }
}
