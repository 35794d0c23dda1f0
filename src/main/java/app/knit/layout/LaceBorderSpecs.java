/*
 * Holds fixed measurements for each lace-border image, plus the types that describe them. Metrics
 * gives an image's full size and the rectangle of its see-through opening, both in the image's own
 * pixels. borderSpecs maps drawable IDs to those values. Layout carries the same opening after it
 * has been scaled and placed on a page, together with the rectangle the whole image must be drawn
 * into.
 */
package app.knit.layout;

import android.graphics.RectF;

import com.soltarex.dooo0t.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.hash.HashUtils;

/**
 * Per-asset metrics for a lace-border drawable: the asset size and the position,
 * size and shape of its photo aperture, all in the asset's own coordinates.
 */
public final class LaceBorderSpecs {

    /**
     * Chooses how the photo is clipped inside the opening: to the opening's rectangle, or to the
     * oval inscribed in it.
     */
    public enum ApertureShape {
        RECTANGLE, ELLIPSE;

        /**
         * Built once from values(), so entries follow declaration order.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<ApertureShape> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Immutable value type. The aperture fields are offsets and sizes measured from the image's
     * top-left corner, in the same units as assetWidth and assetHeight. Example: an image 1478
     * wide with apertureLeft 194 and apertureWidth 1087 has its opening span x 194 to 1281.
     */
    public static final class Metrics {
        public final float assetWidth;
        public final float assetHeight;
        public final float apertureLeft;
        public final float apertureTop;
        public final float apertureWidth;
        public final float apertureHeight;
        public final ApertureShape apertureShape;

        public Metrics(float assetWidth, float assetHeight, float apertureLeft, float apertureTop, float apertureWidth, float apertureHeight, ApertureShape apertureShape) {
            this.assetWidth = assetWidth;
            this.assetHeight = assetHeight;
            this.apertureLeft = apertureLeft;
            this.apertureTop = apertureTop;
            this.apertureWidth = apertureWidth;
            this.apertureHeight = apertureHeight;
            this.apertureShape = apertureShape;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Metrics)) return false;
            Metrics metrics = (Metrics) other;
            // Float.compare is used rather than ==, so two NaN fields count as equal while 0.0 and
            // -0.0 do not, which keeps equals consistent with Float.hashCode.
            if (Float.compare(this.assetWidth, metrics.assetWidth) != 0) return false;
            if (Float.compare(this.assetHeight, metrics.assetHeight) != 0) return false;
            if (Float.compare(this.apertureLeft, metrics.apertureLeft) != 0) return false;
            if (Float.compare(this.apertureTop, metrics.apertureTop) != 0) return false;
            if (Float.compare(this.apertureWidth, metrics.apertureWidth) != 0) return false;
            if (Float.compare(this.apertureHeight, metrics.apertureHeight) != 0) return false;
            return this.apertureShape == metrics.apertureShape;
        }

        @Override
        public final int hashCode() {
            // Folds each float field through HashUtils in the same order that equals compares
            // them, then adds the shape's hash, so every field equals checks feeds the hash.
            int result = Float.hashCode(this.assetWidth) * 31;
            result = HashUtils.addFloatHash(this.assetHeight, result, 31);
            result = HashUtils.addFloatHash(this.apertureLeft, result, 31);
            result = HashUtils.addFloatHash(this.apertureTop, result, 31);
            result = HashUtils.addFloatHash(this.apertureWidth, result, 31);
            result = HashUtils.addFloatHash(this.apertureHeight, result, 31);
            return this.apertureShape.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Metrics(assetWidth=" + this.assetWidth + ", assetHeight=" + this.assetHeight + ", apertureLeft=" + this.apertureLeft + ", apertureTop=" + this.apertureTop + ", apertureWidth=" + this.apertureWidth + ", apertureHeight=" + this.apertureHeight + ", apertureShape=" + this.apertureShape + ")";
        }
    }

    /**
     * Result of fitting a Metrics onto a page: imageRect is where the whole lace image is drawn
     * and apertureRect is where the photo shows through, both in page pixels.
     */
    public static final class Layout {
        public final RectF imageRect;
        public final RectF apertureRect;
        public final ApertureShape apertureShape;

        /**
         * Stores the given rectangles themselves, not copies, so later changes to them show
         * through this Layout and alter its hash.
         */
        public Layout(RectF imageRect, RectF apertureRect, ApertureShape apertureShape) {
            this.imageRect = imageRect;
            this.apertureRect = apertureRect;
            this.apertureShape = apertureShape;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Layout)) return false;
            Layout layout = (Layout) other;
            // Intrinsics.areEqual checks for null and then uses RectF.equals, which compares
            // coordinates rather than identity.
            return Intrinsics.areEqual(this.imageRect, layout.imageRect)
                   && Intrinsics.areEqual(this.apertureRect, layout.apertureRect)
                   && this.apertureShape == layout.apertureShape;
        }

        @Override
        public final int hashCode() {
            // Combines all three fields with factor 31, matching the fields that equals checks.
            return (imageRect.hashCode() * 31 + apertureRect.hashCode()) * 31 + apertureShape.hashCode();
        }

        @Override
        public final String toString() {
            return "Layout(imageRect=" + this.imageRect + ", apertureRect=" + this.apertureRect + ", apertureShape=" + this.apertureShape + ")";
        }
    }

    /** Metrics of each lace-border drawable, keyed by drawable resource. */
    public static final Map<Integer, Metrics> borderSpecs =
            kotlin.collections.MapsKt.mapOf(new Pair[] {
                    new Pair<>(R.drawable.knit_lace_border_1, new Metrics(
                            1478f, 1066f, 194f, 202f, 1087f, 662f, ApertureShape.RECTANGLE)),
                    new Pair<>(R.drawable.knit_lace_border_2, new Metrics(
                            1087f, 1508f, 169f, 187f, 746f, 1134f, ApertureShape.ELLIPSE)),
                    new Pair<>(R.drawable.knit_lace_border_3, new Metrics(
                            974f, 1439f, 228f, 228f, 516f, 982f, ApertureShape.RECTANGLE)),
                    new Pair<>(R.drawable.knit_lace_border_4, new Metrics(
                            1002f, 1450f, 140f, 132f, 721f, 1188f, ApertureShape.RECTANGLE)),
                    new Pair<>(R.drawable.knit_lace_border_5, new Metrics(
                            1048f, 1526f, 96f, 85f, 856f, 1359f, ApertureShape.ELLIPSE)),
                    new Pair<>(R.drawable.knit_lace_border_6, new Metrics(
                            1165f, 1556f, 244f, 306f, 681f, 948f, ApertureShape.ELLIPSE))});

}
