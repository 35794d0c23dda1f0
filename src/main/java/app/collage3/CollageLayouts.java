/*
 * Computes normalized collage geometry: the canvas aspect ratio from the chosen ratio and
 * orientation, boxes for scaled and rotated items, and a row of small photo slots laid along an
 * arch. createSlots builds SmallPhotoSlot values from normalizedPosition. overlapArea turns one
 * slot into an enlarged box through rotatedBounds and insetRect, then sums how much that box
 * overlaps a list of other boxes. All methods are static and keep no state.
 */
package app.collage3;

import app.ascii.sticker.EditorHelpers;
import app.collage4.CanvasBackgroundImage;
import app.collage4.CollageCanvasState;
import app.collage4.Orientation;
import app.hash.HashUtils;

import android.graphics.RectF;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class CollageLayouts {

    /**
     * Spreads indices evenly over 0..1, so the first index maps to 0 and the last to 1; with five
     * items, index 2 gives 0.5. A count of one or less returns 0.5, which centers a lone item and
     * avoids dividing by zero.
     */
    public static float normalizedPosition(int index, int count) {
        if (count <= 1) return 0.5f;
        return index / (float) (count - 1);
    }

    /**
     * Width is scale and height is scale times aspectRatio, and both are multiplied by |cos|+|sin|
     * of the rotation. At 0 degrees the factor is 1, and at 45 degrees it is about 1.414. Each
     * side is kept at 0.01 or more.
     */
    public static RectF rotatedBounds(float centerX, float centerY, float scale, float aspectRatio, float rotationDegrees) {
        double radians = Math.abs(rotationDegrees) * Math.PI / 180.0;
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        float factor = (float) (cos + sin);
        float width = Math.max(0.01f, scale * factor);
        float height = Math.max(0.01f, scale * aspectRatio * factor);
        return new RectF(
                centerX - width / 2f,
                centerY - height / 2f,
                centerX + width / 2f,
                centerY + height / 2f
        );
    }

    /**
     * Returns width over height. ORIGINAL uses the background image's pixel size, and falls back
     * to 0.75 when there is no image or either side is not positive.
     */
    public static float aspectRatio(CollageCanvasState state) {
        float ratio;
        switch (state.getRatio()) {
            case RATIO_3_4:
                ratio = 0.75f;
                break;
            case RATIO_4_5:
                ratio = 0.8f;
                break;
            case RATIO_1_1:
                ratio = 1f;
                break;
            case RATIO_5_4:
                ratio = 1.25f;
                break;
            case RATIO_4_3:
                ratio = 1.3333334f;
                break;
            case RATIO_16_9:
                ratio = 1.7777778f;
                break;
            case RATIO_9_16:
                ratio = 0.5625f;
                break;
            case ORIGINAL: {
                CanvasBackgroundImage image = state.getBackgroundImage();
                if (image != null && image.getOriginalWidth() > 0 && image.getOriginalHeight() > 0) {
                    ratio = image.getOriginalWidth() / (float) image.getOriginalHeight();
                } else {
                    ratio = 0.75f;
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Landscape flips only portrait ratios, so 3:4 becomes 1/0.75 ≈ 1.333; ratios of 1 or more
        // are returned unchanged.
        if (state.getOrientation() == Orientation.LANDSCAPE && ratio < 1f) {
            return 1f / ratio;
        }
        return ratio;
    }

    /**
     * Sums the area this slot's box shares with each box in other. Every element must be a RectF
     * or the cast fails. An empty list gives 0, and regions where other boxes overlap each other
     * are counted once per box.
     */
    public static float overlapArea(SmallPhotoSlot slot, ArrayList other, float aspectRatio) {
        // The slot's rotation is not passed here, so its box is taken unrotated before being
        // grown.
        RectF bounds = insetRect(rotatedBounds(slot.centerX, slot.centerY, slot.scale, aspectRatio, 0f));
        float total = 0f;
        for (Object obj : other) {
            RectF otherBounds = (RectF) obj;
            float left = Math.max(bounds.left, otherBounds.left);
            float top = Math.max(bounds.top, otherBounds.top);
            float right = Math.min(bounds.right, otherBounds.right);
            float bottom = Math.min(bounds.bottom, otherBounds.bottom);
            float width = Math.max(0f, right - left);
            float height = Math.max(0f, bottom - top);
            // Clamping at zero makes disjoint boxes add nothing; (0,0,1,1) against (0.5,0.5,2,2)
            // adds 0.5 × 0.5 = 0.25.
            total += width * height;
        }
        return total;
    }

    /**
     * Adding a negative amount to left and top and subtracting it from right and bottom makes the
     * result 0.018 larger on every side.
     */
    public static RectF insetRect(RectF rect) {
        return new RectF(
                rect.left + -0.018f,
                rect.top + -0.018f,
                rect.right - -0.018f,
                rect.bottom - -0.018f
        );
    }

    /**
     * As position runs from 0 to 1, x goes from 0.18 to 0.82, y rises from 0.66 at the ends to
     * 0.36 in the middle, and rotation goes from -6 to +6 degrees. With three slots, the middle
     * one sits at (0.5, 0.36) with no tilt. A count of zero returns an empty list, and a negative
     * count makes the ArrayList constructor throw.
     */
    public static ArrayList createSlots(float randomDeg, int count) {
        ArrayList slots = new ArrayList(count);
        int index = 0;
        while (index < count) {
            float position = normalizedPosition(index, count);
            float arch = (float) Math.sin(position * Math.PI);
            float centerX = 0.18f + 0.64f * position;
            float centerY = 0.66f - 0.3f * arch;
            float scale = EditorHelpers.scaleAndOffset(arch, 0.12f, 0.94f, randomDeg);
            float rotationDegrees = -6f + 12f * position;
            slots.add(new SmallPhotoSlot(centerX, centerY, scale, rotationDegrees));
            index++;
        }
        return slots;
    }

    public static final class SmallPhotoSlot {
        public final float centerX;
        public final float centerY;
        public final float scale;
        public final float rotationDegrees;

        public SmallPhotoSlot(float centerX, float centerY, float scale, float rotationDegrees) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.scale = scale;
            this.rotationDegrees = rotationDegrees;
        }

        /**
         * Float.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different, unlike
         * ==.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SmallPhotoSlot)) return false;
            SmallPhotoSlot that = (SmallPhotoSlot) other;
            float thisCenterX = centerX;
            float otherCenterX = that.centerX;

            if (Float.compare(thisCenterX, otherCenterX) != 0) return false;
            if (Float.compare(centerY, that.centerY) != 0) return false;
            if (Float.compare(scale, that.scale) != 0) return false;
            return Float.compare(rotationDegrees, that.rotationDegrees) == 0;
        }

        @Override
        public final int hashCode() {
            int result = Float.hashCode(centerX) * 31;
            result = HashUtils.hashFloat(centerY, result, 31);
            result = HashUtils.hashFloat(scale, result, 31);
            return Float.hashCode(rotationDegrees) + result;
        }

        @Override
        public final String toString() {
            StringBuilder b = new StringBuilder("SmallPhotoSlot(centerX=");
            b.append(centerX);
            b.append(", centerY=");
            b.append(centerY);
            b.append(", scale=");
            b.append(scale);
            b.append(", rotationDegrees=");
            return HashUtils.appendFloatAndSuffix(b, rotationDegrees, ")");
        }
    }
}
