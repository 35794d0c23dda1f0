/*
 * Immutable value for one placed headphone: its style, a MusicStickerTransform, a packed color,
 * depth, which piece it is (full, left or right) and an optional pairId. Instances come from two
 * entry points. The mask constructor substitutes defaults for flagged arguments, and copyWith
 * takes flagged fields from an existing instance. computeHeadphoneBounds turns the transform's
 * fractional position and width into a pixel rectangle inside a given frame. equals, hashCode and
 * toString all cover the same seven fields.
 */
package app.headphone;

import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class HeadphoneInstance {
    public final int color;
    public final float depth;
    public final String id;
    public final HeadphonePiece piece;
    public final String pairId;
    public final HeadphoneStyle style;
    public final MusicStickerTransform transform;

    public HeadphoneInstance(String id, HeadphoneStyle style, MusicStickerTransform transform, int color, float depth, HeadphonePiece piece, String pairId, int mask) {
        // Each set bit in mask swaps one argument for a default: 2 sets style to OVER_EAR_1, 4
        // sets transform to a MusicStickerTransform built with mask 15, 8 sets color to -1, 16
        // sets depth to 0, 32 sets piece to FULL and 64 sets pairId to null. Bit 1 is not tested,
        // so id always passes through. Example: mask 96 keeps style, transform, color and depth as
        // given, and sets piece to FULL and pairId to null.
        this(id, (mask & 2) != 0 ? HeadphoneStyle.OVER_EAR_1 : style, (mask & 4) != 0 ? new MusicStickerTransform(null, 0.0f, 0.0f, 15) : transform, (mask & 8) != 0 ? -1 : color, (mask & 16) != 0 ? 0.0f : depth, (mask & 32) != 0 ? HeadphonePiece.FULL : piece, (mask & 64) != 0 ? null : pairId);
    }

    public HeadphoneInstance(String id, HeadphoneStyle style, MusicStickerTransform transform, int color, float depth, HeadphonePiece piece, String pairId) {
        this.id = id;
        this.style = style;
        this.transform = transform;
        this.color = color;
        this.depth = depth;
        this.piece = piece;
        this.pairId = pairId;
    }

    /**
     * Here a set bit keeps the field from instance and a clear bit takes the argument. There is no
     * id parameter, so a clear bit 1 leaves id null. Example: mask 127 minus 8, which is 119,
     * copies everything except color.
     */
    public static HeadphoneInstance copyWith(HeadphoneInstance instance, HeadphoneStyle style, MusicStickerTransform transform, int color, float depth, HeadphonePiece piece, String pairId, int mask) {
        String id = (mask & 1) != 0 ? instance.id : null;
        if ((mask & 2) != 0) {
            style = instance.style;
        }
        if ((mask & 4) != 0) {
            transform = instance.transform;
        }
        if ((mask & 8) != 0) {
            color = instance.color;
        }
        if ((mask & 16) != 0) {
            depth = instance.depth;
        }
        if ((mask & 32) != 0) {
            piece = instance.piece;
        }
        if ((mask & 64) != 0) {
            pairId = instance.pairId;
        }
        return new HeadphoneInstance(id, style, transform, color, depth, piece, pairId);
    }

    /**
     * Returns the transform's width fraction, the same value computeHeadphoneBounds multiplies by
     * the frame width.
     */
    public final float getTransformScale() {
        return this.transform.width;
    }

    /**
     * position is a fraction of the frame's width and height and marks the box centre, and width
     * is a fraction of the frame width. Example: frame (0,0,1000,500), position (0.5,0.4), width
     * 0.2 and aspect ratio 2 give a 200×100 box centred at (500,200), which is (400,150,600,250).
     */
    public final RectF computeHeadphoneBounds(RectF rectF) {
        float right = rectF.right;
        float left = rectF.left;
        float width = right - left;
        float bottom = rectF.bottom;
        float top = rectF.top;
        PointF position = this.transform.position;
        float x = position.x * width;
        float y = position.y * (bottom - top);
        float headphoneWidth = this.transform.width * width;
        float headphoneHeight;
        // A ratio of 0.1 or less, including zero or a negative value, falls back to a square box,
        // so the division never uses a tiny or zero divisor.
        if (this.style.getAspectRatio() > 0.1f)
            headphoneHeight = headphoneWidth / this.style.getAspectRatio();
        else
            headphoneHeight = headphoneWidth;

        float halfHeight = headphoneHeight / 2.0f;
        float halfWidth = headphoneWidth / 2.0f;
        return new RectF(left + x - halfWidth, top + y - halfHeight, x + left + halfWidth, y + top + halfHeight);
    }

    public final int getColor() {
        return this.color;
    }

    public final float getDepth() {
        return this.depth;
    }

    public final String getId() {
        return this.id;
    }

    public final HeadphoneStyle getStyle() {
        return this.style;
    }

    public final MusicStickerTransform getTransform() {
        return this.transform;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadphoneInstance)) {
            return false;
        }
        HeadphoneInstance headphoneInstance = (HeadphoneInstance) obj;
        if (!Intrinsics.areEqual(this.id, headphoneInstance.id)) {
            return false;
        }
        if (this.style != headphoneInstance.style) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transform, headphoneInstance.transform)) {
            return false;
        }
        if (this.color != headphoneInstance.color) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different.
        if (Float.compare(this.depth, headphoneInstance.depth) != 0) {
            return false;
        }
        if (this.piece != headphoneInstance.piece) {
            return false;
        }
        return Intrinsics.areEqual(this.pairId, headphoneInstance.pairId);
    }

    @Override
    public final int hashCode() {
        // Combines the fields that equals checks, in the same order, with the usual multiplier 31,
        // so equal instances hash alike. Only pairId gets a null check, and it adds 0 when null.
        int iHashCode = ((((((((((this.id.hashCode() * 31) + this.style.hashCode()) * 31) + this.transform.hashCode()) * 31) + Integer.hashCode(this.color)) * 31) + Float.hashCode(this.depth)) * 31) + this.piece.hashCode()) * 31;
        String str = this.pairId;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "HeadphoneInstance(id=" + this.id + ", style=" + this.style + ", transform=" + this.transform + ", color=" + this.color + ", depth=" + this.depth + ", piece=" + this.piece + ", pairId=" + this.pairId + ")";
    }
}
