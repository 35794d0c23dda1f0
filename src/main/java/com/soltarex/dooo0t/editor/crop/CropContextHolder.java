/*
 * Defines the crop shape choices and an immutable CropContext that bundles a source bitmap, an
 * optional starting rectangle, a shape, an optional fixed aspect ratio and a resize flag. One
 * context can be kept in the static volatile cachedContext for other code to pick up. CropContext
 * compares, hashes and prints by value across all five fields.
 */
package com.soltarex.dooo0t.editor.crop;

import android.graphics.Bitmap;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class CropContextHolder {
    /**
     * volatile makes a write visible to any later read from another thread, but a read followed by
     * a write on this field is not atomic.
     */
    public static volatile CropContext cachedContext;

    public enum CropShape {
        RECTANGLE,
        ELLIPSE;

        /**
         * Built once from values(), so getEntries returns the same list on every call.
         */
        private static final kotlin.enums.EnumEntries<CropShape> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<CropShape> getEntries() {
            return $ENTRIES;
        }
    }

    public static final class CropContext {
        /**
         * Boxed so it can be null; both equals and hashCode handle a null ratio.
         */
        public final Float fixedAspectRatio;
        /**
         * May be null; hashCode counts a null rectangle as 0.
         */
        public final RectF initialNormalizedRect;
        public final boolean resizable;
        public final CropShape cropShape;
        public final Bitmap sourceBitmap;

        public CropContext(Bitmap sourceBitmap, RectF initialNormalizedRect, CropShape cropShape, Float fixedAspectRatio, boolean resizable) {
            this.sourceBitmap = sourceBitmap;
            this.initialNormalizedRect = initialNormalizedRect;
            this.cropShape = cropShape;
            this.fixedAspectRatio = fixedAspectRatio;
            this.resizable = resizable;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CropContext)) {
                return false;
            }
            CropContext cropContext = (CropContext) obj;
            // areEqual gives null-safe equality for the object fields, and the shape is compared
            // by identity, which is enough for enum constants.
            return Intrinsics.areEqual(this.sourceBitmap, cropContext.sourceBitmap) && Intrinsics.areEqual(this.initialNormalizedRect, cropContext.initialNormalizedRect) && this.cropShape == cropContext.cropShape && Intrinsics.areEqual(this.fixedAspectRatio, cropContext.fixedAspectRatio) && this.resizable == cropContext.resizable;
        }

        public final int hashCode() {
            // Unlike the rectangle and the ratio, sourceBitmap and cropShape are hashed without a
            // null check, so hashCode needs both to be non-null.
            int hashCode = this.sourceBitmap.hashCode() * 31;
            RectF rectF = this.initialNormalizedRect;
            int hashCode2 = (this.cropShape.hashCode() + ((hashCode + (rectF == null ? 0 : rectF.hashCode())) * 31)) * 31;
            Float f = this.fixedAspectRatio;
            return Boolean.hashCode(this.resizable) + ((hashCode2 + (f != null ? f.hashCode() : 0)) * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("CropContext(sourceBitmap=");
            sb.append(this.sourceBitmap);
            sb.append(", initialNormalizedRect=");
            sb.append(this.initialNormalizedRect);
            sb.append(", cropShape=");
            sb.append(this.cropShape);
            sb.append(", fixedAspectRatio=");
            sb.append(this.fixedAspectRatio);
            sb.append(", resizable=");
            sb.append(this.resizable);
            sb.append(")");
            return sb.toString();
        }
    }
}
