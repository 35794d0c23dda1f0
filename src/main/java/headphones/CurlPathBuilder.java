/*
 * Builds the clip shape for one layer of a headphone curl. The shape is a rectangle aligned with
 * the pivot-to-tip axis that covers the given box, but it keeps only a slice of the box along that
 * axis. The slice grows with the absolute depth. FRONT and BACK take opposite ends, and the sign
 * of depth swaps which end each one gets. The method returns null for zero depth or for an axis
 * shorter than one pixel, and the caller then draws without a clip.
 */
package headphones;

import android.graphics.Path;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.headphone.StickerLayer;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

public final class CurlPathBuilder {

    public static Path build(StickerLayer layer, float depth, float bboxLeft, float bboxTop, float bboxRight, float bboxBottom, float pivotX, float pivotY, float tipX, float tipY) {
        // Depth is clamped to [-25, 25] and scaled to [0, 1]. For example, depth 10 gives 0.4, and
        // depth -30 clamps to -25 and gives 1.
        float factor = Math.abs(kotlin.ranges.RangesKt.coerceIn(depth, -25.0f, 25.0f)) / 25.0f;
        if (factor == 0.0f) {
            return null;
        }
        float dirX = tipX - pivotX;
        float dirY = tipY - pivotY;
        float len = (float) Math.sqrt((dirY * dirY) + (dirX * dirX));
        if (len < 1.0f) {
            return null;
        }
        // (ux, uy) is the unit axis from pivot to tip, and (px, py) is that axis turned 90
        // degrees. Box corners are measured in this rotated frame, relative to the pivot.
        float ux = dirX / len;
        float uy = dirY / len;
        float px = -uy;
        float py = ux;
        Pair[] pairArr = {new Pair(Float.valueOf(bboxLeft), Float.valueOf(bboxTop)), new Pair(Float.valueOf(bboxRight), Float.valueOf(bboxTop)), new Pair(Float.valueOf(bboxRight), Float.valueOf(bboxBottom)), new Pair(Float.valueOf(bboxLeft), Float.valueOf(bboxBottom))};
        float minProj = Float.MAX_VALUE;
        float maxProj = -3.4028235E38f;
        float minPerp = Float.MAX_VALUE;
        float maxPerp = -3.4028235E38f;
        for (Pair pair : (List<Pair>) CollectionsKt.listOf(pairArr)) {
            float cx = ((Number) pair.getFirst()).floatValue();
            float cy = ((Number) pair.getSecond()).floatValue();
            float pr = ((cx - pivotX) * ux) + ((cy - pivotY) * uy);
            float pp = ((cx - pivotX) * px) + ((cy - pivotY) * py);
            if (pr < minProj) {
                minProj = pr;
            }
            if (pr > maxProj) {
                maxProj = pr;
            }
            if (pp < minPerp) {
                minPerp = pp;
            }
            if (pp > maxPerp) {
                maxPerp = pp;
            }
        }
        float regionLo = minProj;
        float regionHi = maxProj;
        float projRange = (maxProj - minProj) * factor;
        // Example: with pivot (0,0), tip (10,0) and a box of 0..10 by 0..4, factor 0.4 gives
        // projRange 4. With positive depth, FRONT keeps 0..6 and BACK keeps 6..10. With negative
        // depth, FRONT keeps 4..10 and BACK keeps 0..4. At factor 1, FRONT shrinks to zero width
        // and BACK spans the whole box.
        switch (layer) {
            case FRONT:
                if (depth >= 0.0f) {
                    regionHi -= projRange;
                    break;
                } else {
                    regionLo += projRange;
                    break;
                }
            case BACK:
                if (depth >= 0.0f) {
                    regionLo = regionHi - projRange;
                    break;
                } else {
                    regionHi = regionLo + projRange;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        Path path = new Path();
        // Each corner is mapped back to page coordinates as pivot, plus axis times projection,
        // plus perpendicular times offset.
        float p1x = pivotX + (ux * regionLo) + (minPerp * px);
        float p1y = pivotY + (regionLo * uy) + (minPerp * py);
        path.moveTo(p1x, p1y);
        float p2x = pivotX + (ux * regionHi) + (minPerp * px);
        float p2y = pivotY + (regionHi * uy) + (minPerp * py);
        path.lineTo(p2x, p2y);
        path.lineTo(pivotX + (ux * regionHi) + (maxPerp * px), pivotY + (regionHi * uy) + (maxPerp * py));
        path.lineTo(pivotX + (ux * regionLo) + (maxPerp * px), pivotY + (regionLo * uy) + (maxPerp * py));
        path.close();
        return path;
    }
}
