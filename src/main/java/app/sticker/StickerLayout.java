/*
 * Chooses a normalized centre point (0 to 1 across the photo rectangle on each axis) for a new
 * sticker of a given width fraction and aspect ratio, so that its padded box overlaps none of the
 * stickers already in the MusicState. findPlacement builds an ordered candidate list of the
 * clamped preferred point, rings around it and a whole-photo grid from gridSteps. It returns the
 * first free candidate, or, when none is free, a point spread by the sticker count. clampToBounds
 * keeps the start and ring points inside the photo.
 */
package app.sticker;

import app.ascii.sticker.EditorHelpers;
import kotlin.collections.CollectionsKt;
import app.hash.HashUtils;
import app.headphone.MusicStickerTransform;
import app.headphone.PlacedSticker;
import kotlin.ranges.RangesKt;

import android.graphics.PointF;
import android.graphics.RectF;

import com.soltarex.music.state.MusicState;

import java.util.ArrayList;
import java.util.List;

public final class StickerLayout {
   /**
    * Margin added on every side of both the new box and each placed box, so the real boxes end up
    * at least 0.024 apart along x or y.
    */
   private static final float STICKER_OVERLAP_PADDING = 0.012F;

   // Keeps a box of the given normalized size fully inside the unit square.
   public static PointF clampToBounds(PointF point, float width, float height) {
      // Half sizes are capped at 0.5, so a box wider than the photo is pinned to the centre; width
      // 0.4 and x 0.9 give the range 0.2 to 0.8, so x becomes 0.8.
      float halfWidth = RangesKt.coerceIn(width / 2.0F, 0.0F, 0.5F);
      float halfHeight = RangesKt.coerceIn(height / 2.0F, 0.0F, 0.5F);
      return makePoint(RangesKt.coerceIn(point.x, halfWidth, 1.0F - halfWidth), RangesKt.coerceIn(point.y, halfHeight, 1.0F - halfHeight));
   }

   // Center, both edges and steps around the center, limited to the allowed range and without near duplicates.
   public static ArrayList gridSteps(float halfSize, float step) {
      // With halfSize 0.1 and step 0.12: min 0.1, max 0.9, centre always 0.5 since min never
      // exceeds 0.5, offsets 0.12 to 0.6, giving [0.5, 0.1, 0.9, 0.38, 0.62, 0.26, 0.74, 0.14,
      // 0.86] once 0.02 and 0.98 fall out.
      float min = RangesKt.coerceIn(halfSize, 0.0F, 0.5F);
      float max = 1.0F - min;
      float center = RangesKt.coerceIn(0.5F, min, max);
      ArrayList candidates = CollectionsKt.arrayListOf(new Float[]{center, min, max});

      // step must be positive for this loop to end; the callers pass at least 0.12 or 0.08.
      for (float offset = step; offset <= step + 0.5F; offset += step) {
         candidates.add(Float.valueOf(center - offset));
         candidates.add(Float.valueOf(center + offset));
      }

      ArrayList inRange = new ArrayList();
      for (Object candidate : candidates) {
         float value = ((Number) candidate).floatValue();
         if (min <= value && value <= max) {
            inRange.add(candidate);
         }
      }

      ArrayList steps = new ArrayList();
      // A value within 0.001 of an earlier kept value is dropped and first-seen order is kept, so
      // centre and edges come before the inner steps.
      for (Object candidate : inRange) {
         float value = ((Number) candidate).floatValue();
         boolean isNew = true;
         for (Object existing : steps) {
            if (Math.abs(((Number) existing).floatValue() - value) < 0.001F) {
               isNew = false;
               break;
            }
         }

         if (isNew) {
            steps.add(Float.valueOf(value));
         }
      }

      return steps;
   }

   public static PointF makePoint(float x, float y) {
      PointF point = new PointF();
      point.x = x;
      point.y = y;
      return point;
   }

   public static PointF findPlacement(MusicState state, float width, float aspectRatio, PointF preferred) {
      RectF photoRect = state.photoRect;
      float photoWidth = photoRect.right - photoRect.left;
      float photoHeight = photoRect.bottom - photoRect.top;
      // A photo rectangle with no area gives no scale for converting sizes, so the caller's point
      // comes back untouched and unclamped.
      if (photoWidth <= 0.0F || photoHeight <= 0.0F) {
         return preferred;
      }

      float normalizedWidth = RangesKt.coerceIn(width, 0.01F, 1.0F);
      // Height as a fraction of photo height: a 1000 by 500 photo with width 0.2 and aspect 2
      // gives 200 by 100 pixels, so 0.2; the aspect is floored at 0.01 to avoid dividing by zero.
      float normalizedHeight = photoWidth * normalizedWidth / (aspectRatio < 0.01F ? 0.01F : aspectRatio) / photoHeight;

      // Padded bounds of the stickers already placed on the photo.
      List<PlacedSticker> stickers = state.stickers;
      ArrayList<NormalizedBounds> occupied = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stickers, 10));
      for (PlacedSticker sticker : stickers) {
         float rectWidth = photoRect.right - photoRect.left;
         float rectHeight = photoRect.bottom - photoRect.top;
         MusicStickerTransform transform = sticker.transform;
         float stickerWidth = transform.width;
         float stickerAspect = transform.aspectRatio;
         if (stickerAspect < 0.01F) {
            stickerAspect = 0.01F;
         }

         // Same conversion for each placed sticker, whose position is its centre; its width is not
         // clamped here.
         float stickerHeight = rectWidth * stickerWidth / stickerAspect / rectHeight;
         PointF position = transform.position;
         float halfStickerWidth = stickerWidth / 2.0F;
         float halfStickerHeight = stickerHeight / 2.0F;
         occupied.add(new NormalizedBounds(position.x - halfStickerWidth - STICKER_OVERLAP_PADDING, position.y - halfStickerHeight - STICKER_OVERLAP_PADDING, position.x + halfStickerWidth + STICKER_OVERLAP_PADDING, position.y + halfStickerHeight + STICKER_OVERLAP_PADDING));
      }

      // The clamped preferred point is tried first, so with no placed stickers it is always the
      // result.
      PointF start = clampToBounds(preferred, normalizedWidth, normalizedHeight);
      ArrayList candidates = CollectionsKt.arrayListOf(new PointF[]{start});

      // Rings of points around the preferred position, growing outwards.
      float ringStep = Math.max(normalizedWidth, normalizedHeight) * 0.32F;
      if (ringStep < 0.035F) {
         ringStep = 0.035F;
      }

      ArrayList<PointF> ringPoints = new ArrayList<>();
      for (float radius = ringStep; radius <= 1.42F; radius += ringStep) {
         // Ring k holds 8k evenly spaced points; with width and height 0.2 the step is 0.064, so
         // radii run to about 1.408 and the outer ring has 176 points.
         int count = Math.max((int) (radius / ringStep + 0.5F) * 8, 8);
         for (int index = 0; index < count; index++) {
            double angle = (double) index / count * 3.141592653589793 * 2.0;
            float x = (float) Math.cos(angle) * radius + start.x;
            float y = (float) Math.sin(angle) * radius + start.y;
            // Points outside the photo are clamped back to its edge, so the outer rings add many
            // repeated edge points, which are kept.
            ringPoints.add(clampToBounds(makePoint(x, y), normalizedWidth, normalizedHeight));
         }
      }

      candidates.addAll(ringPoints);

      // Then a regular grid over the whole photo.
      float halfWidth = normalizedWidth / 2.0F;
      float columnStep = normalizedWidth * 1.1F;
      // Columns step by 1.1 widths and rows by 1.2 heights, with floors of 0.12 and 0.08, and the
      // grid points are added row by row after the rings.
      ArrayList columns = gridSteps(halfWidth, columnStep < 0.12F ? 0.12F : columnStep);
      float halfHeight = normalizedHeight / 2.0F;
      float rowStep = normalizedHeight * 1.2F;
      for (Object row : gridSteps(halfHeight, rowStep < 0.08F ? 0.08F : rowStep)) {
         float y = ((Number) row).floatValue();
         for (Object column : columns) {
            candidates.add(makePoint(((Number) column).floatValue(), y));
         }
      }

      // First candidate that overlaps no placed sticker.
      PointF placement = null;
      for (Object candidate : candidates) {
         PointF point = (PointF) candidate;
         float left = point.x - halfWidth - STICKER_OVERLAP_PADDING;
         float top = point.y - halfHeight - STICKER_OVERLAP_PADDING;
         float right = point.x + halfWidth + STICKER_OVERLAP_PADDING;
         float bottom = point.y + halfHeight + STICKER_OVERLAP_PADDING;
         boolean free = true;
         for (NormalizedBounds bounds : occupied) {
            // Strict comparisons let padded boxes that merely touch count as free.
            if (bounds.left < right && bounds.right > left && bounds.top < bottom && bounds.bottom > top) {
               free = false;
               break;
            }
         }

         if (free) {
            placement = point;
            break;
         }
      }

      if (placement == null) {
         // No free spot: spread the position by the number of stickers.
         float minX = RangesKt.coerceIn(halfWidth, 0.0F, 0.5F);
         float maxX = 1.0F - minX;
         float minY = RangesKt.coerceIn(halfHeight, 0.0F, 0.5F);
         float maxY = 1.0F - minY;
         int stickerCount = stickers.size();
         // The fractions cycle with the sticker count: 3 stickers give 111 % 100 = 11 and 159 %
         // 100 = 59, so 0.11 and 0.59, before the point is clamped into the allowed range.
         float x = EditorHelpers.scaleAndShiftFloat(maxX, minX, stickerCount * 37 % 100 / 100.0F, minX);
         float y = EditorHelpers.scaleAndShiftFloat(maxY, minY, stickerCount * 53 % 100 / 100.0F, minY);
         placement = makePoint(RangesKt.coerceIn(x, minX, maxX), RangesKt.coerceIn(y, minY, maxY));
      }

      return placement;
   }

   /**
    * Padded box of a placed sticker in normalized photo coordinates, built as the centre minus and
    * plus half its size and the padding; equals and hashCode compare all four edges with Float
    * semantics.
    */
   public static final class NormalizedBounds {
      public final float bottom;
      public final float left;
      public final float right;
      public final float top;

      public NormalizedBounds(float left, float top, float right, float bottom) {
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StickerLayout.NormalizedBounds)) {
            return false;
         } else {
            StickerLayout.NormalizedBounds bounds = (StickerLayout.NormalizedBounds) other;
            if (Float.compare(this.left, bounds.left) != 0) {
               return false;
            } else if (Float.compare(this.top, bounds.top) != 0) {
               return false;
            } else if (Float.compare(this.right, bounds.right) != 0) {
               return false;
            } else {
               return Float.compare(this.bottom, bounds.bottom) == 0;
            }
         }
      }

      @Override
      public final int hashCode() {
         int result = Float.hashCode(this.left) * 31;
         int withTop = HashUtils.combineFloatHash(this.top, result, 31);
         int withRight = HashUtils.combineFloatHash(this.right, withTop, 31);
         return Float.hashCode(this.bottom) + withRight;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("NormalizedBounds(left=");
         builder.append(this.left);
         builder.append(", top=");
         builder.append(this.top);
         builder.append(", right=");
         builder.append(this.right);
         builder.append(", bottom=");
         return HashUtils.appendFloatAndBuild(builder, this.bottom, ")");
      }
   }
}
