package app.knit.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Canvas helpers for drawing a border edge from repeated bitmap tiles,
 * each with a shadow copy drawn underneath.
 */
public final class EdgeTiling {
    /**
     * These scratch objects are shared by every caller. tmpRect is the tile source rect and must
     * be set before drawTiledEdge runs.
     */
    public static final Rect tmpRect = new Rect();
    public static final RectF tmpRectF = new RectF();
    public static final Paint tilePaint = new Paint(3);

    static {
        tilePaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Draws one edge from (startX, startY) to (endX, endY) by stamping [bitmap] tiles.
     *
     * @param canvas       target canvas
     * @param rotation     rotation of each tile in degrees
     * @param bitmap       source texture bitmap for tiles
     * @param tileWidth    desired tile length along the edge in pixels
     * @param tileHeight   tile thickness in pixels
     * @param shadowOffset offset of the shadow copy drawn under each tile
     * @param paint        paint to draw the tiles with
     */
    public static void drawTiledEdge(Canvas canvas, float startX, float startY, float endX, float endY, float rotation, Bitmap bitmap, float tileWidth, float tileHeight, float shadowOffset, Paint paint) {
        float segW = endX - startX;
        float segH = endY - startY;
        float segLen = (float) Math.hypot((double) segW, (double) segH);
        // A zero-length edge draws nothing, which also avoids dividing by zero below.
        if (segLen <= 0.0F) {
            return;
        }
        // The count is rounded up and each tile is then shortened so the tiles exactly fill the
        // edge. For example, length 100 with width 30 gives 4 tiles of 25.
        int tiles = (int) (float) Math.ceil((double) (segLen / tileWidth));
        if (tiles < 1) {
            tiles = 1;
        }
        float tileCount = (float) tiles;
        float tileLength = segLen / tileCount;
        float stepW = segW / tileCount;
        float stepH = segH / tileCount;
        RectF tileRect = tmpRectF;
        tileRect.set(-tileLength / 2.0F, -tileHeight / 2.0F, tileLength / 2.0F, tileHeight / 2.0F);

        for (int i = 0; i < tiles; ++i) {
            // Tiles are centred at half steps, so the first and last tiles end exactly at the
            // edge's endpoints.
            float tileCenter = (float) i + 0.5F;
            canvas.save();
            canvas.translate(stepW * tileCenter + startX, tileCenter * stepH + startY);
            canvas.rotate(rotation);
            canvas.save();
            // The shadow offset is applied in the tile's rotated frame, so it always falls to the
            // same side of the edge. The tile is drawn over its shadow.
            canvas.translate(0.0F, shadowOffset);
            canvas.drawBitmap(bitmap, tmpRect, tileRect, tilePaint);
            canvas.restore();
            canvas.drawBitmap(bitmap, tmpRect, tileRect, paint);
            canvas.restore();
        }
    }

}
