/*
 * Holds one sticker placed on a canvas: its bitmap, center, size, rotation in radians, horizontal
 * flip, optional tint, display name and ids. Position, size, rotation, flip and tint are mutable
 * so a node can be changed in place, while the bitmap and the id strings are fixed. copy builds a
 * new node under a mask. equals, hashCode and toString cover all eleven fields, so any change to a
 * mutable field alters equality and the hash.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import app.hash.HashUtils;

public final class StickerNode {
    public final Bitmap bitmap;
    public float centerXPx;
    public float centerYPx;
    public float widthPx;
    public float heightPx;
    public float rotationRad;
    public boolean flipHorizontal;
    /**
     * Nullable; a null tint counts as its own value in equals and adds 0 to hashCode.
     */
    public Integer tintColorArgb;
    public final String displayName;
    public final String id;
    public final String stickerLibraryId;

    public StickerNode(Bitmap bitmap, float centerXPx, float centerYPx, float widthPx, float heightPx, float rotationRad, boolean flipHorizontal, Integer tintColorArgb, String displayName, String id, String stickerLibraryId) {
        this.bitmap = bitmap;
        this.centerXPx = centerXPx;
        this.centerYPx = centerYPx;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.rotationRad = rotationRad;
        this.flipHorizontal = flipHorizontal;
        this.tintColorArgb = tintColorArgb;
        this.displayName = displayName;
        this.id = id;
        this.stickerLibraryId = stickerLibraryId;
    }

    /**
     * Each set mask bit keeps the source field (1 bitmap, 2 centerX, 4 centerY, 8 width, 16
     * height, 32 rotation, 64 flip, 128 tint, 256 name, 512 id, 1024 library id), and each clear
     * bit takes the argument. Width, rotation, flip and tint have no argument, so clearing their
     * bits resets them to 0, 0, false and null. For example, mask 2046 keeps every field except
     * the bitmap.
     */
    public static StickerNode copy(StickerNode stickerNode, Bitmap bitmap, float centerXPx, float centerYPx, float heightPx, String displayName, String id, String stickerLibraryId, int mask) {
        Bitmap newBitmap = (mask & 1) != 0 ? stickerNode.bitmap : bitmap;
        float newCenterXPx = (mask & 2) != 0 ? stickerNode.centerXPx : centerXPx;
        float newCenterYPx = (mask & 4) != 0 ? stickerNode.centerYPx : centerYPx;
        float newWidthPx = (mask & 8) != 0 ? stickerNode.widthPx : 0.0f;
        float newHeightPx = (mask & 16) != 0 ? stickerNode.heightPx : heightPx;
        float newRotationRad = (mask & 32) != 0 ? stickerNode.rotationRad : 0.0f;
        boolean newFlipHorizontal = (mask & 64) != 0 ? stickerNode.flipHorizontal : false;
        Integer newTintColorArgb = (mask & 128) != 0 ? stickerNode.tintColorArgb : null;
        String newDisplayName = (mask & 256) != 0 ? stickerNode.displayName : displayName;
        String newId = (mask & 512) != 0 ? stickerNode.id : id;
        String newStickerLibraryId = (mask & 1024) != 0 ? stickerNode.stickerLibraryId : stickerLibraryId;
        return new StickerNode(newBitmap, newCenterXPx, newCenterYPx, newWidthPx, newHeightPx, newRotationRad, newFlipHorizontal, newTintColorArgb, newDisplayName, newId, newStickerLibraryId);
    }

    /**
     * Equality reads mutable fields, so a node changed while held in a hash-based set, or used as
     * a map key, will no longer be found there.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerNode)) {
            return false;
        }
        StickerNode stickerNode = (StickerNode) obj;
        // Floats compare with Float.compare, so NaN equals NaN and 0.0 differs from -0.0; the
        // first differing field ends the check.
        if (!Intrinsics.areEqual(this.bitmap, stickerNode.bitmap) || Float.compare(this.centerXPx, stickerNode.centerXPx) != 0 || Float.compare(this.centerYPx, stickerNode.centerYPx) != 0 || Float.compare(this.widthPx, stickerNode.widthPx) != 0 || Float.compare(this.heightPx, stickerNode.heightPx) != 0 || Float.compare(this.rotationRad, stickerNode.rotationRad) != 0 || this.flipHorizontal != stickerNode.flipHorizontal || !Intrinsics.areEqual(this.tintColorArgb, stickerNode.tintColorArgb) || !Intrinsics.areEqual(this.displayName, stickerNode.displayName) || !Intrinsics.areEqual(this.id, stickerNode.id) || !Intrinsics.areEqual(this.stickerLibraryId, stickerNode.stickerLibraryId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.bitmap;
        // Folds the bitmap, then the five floats, then flip, tint, name, id and library id, in
        // that order with step 31. A null bitmap or tint adds 0, and the library id is added last
        // without a further multiply.
        int floatsHash = HashUtils.hashFloat(this.rotationRad, HashUtils.hashFloat(this.heightPx, HashUtils.hashFloat(this.widthPx, HashUtils.hashFloat(this.centerYPx, HashUtils.hashFloat(this.centerXPx, (bitmap == null ? 0 : bitmap.hashCode()) * 31, 31), 31), 31), 31), 31);
        int flagHash = app.hash.HashUtils.combine(this.flipHorizontal, floatsHash, 31);
        Integer tint = this.tintColorArgb;
        int hashCode = (flagHash + (tint != null ? tint.hashCode() : 0)) * 31;
        String libraryId = this.stickerLibraryId;
        return HashUtils.hashString(this.id, HashUtils.hashString(this.displayName, hashCode, 31), 31) + (libraryId != null ? libraryId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Bitmap bitmap = this.bitmap;
        float centerX = this.centerXPx;
        float centerY = this.centerYPx;
        float width = this.widthPx;
        float height = this.heightPx;
        float rotation = this.rotationRad;
        boolean flip = this.flipHorizontal;
        Integer tint = this.tintColorArgb;
        String name = this.displayName;
        String nodeId = this.id;
        String libraryId = this.stickerLibraryId;
        // Produces text of the form StickerNode(bitmap=…, …, stickerLibraryId=…) with fields in
        // declaration order; null fields print as null.
        StringBuilder sb = new StringBuilder("StickerNode(bitmap=");
        sb.append(bitmap);
        sb.append(", centerXPx=");
        sb.append(centerX);
        sb.append(", centerYPx=");
        sb.append(centerY);
        sb.append(", widthPx=");
        sb.append(width);
        sb.append(", heightPx=");
        sb.append(height);
        sb.append(", rotationRad=");
        sb.append(rotation);
        sb.append(", flipHorizontal=");
        sb.append(flip);
        sb.append(", tintColorArgb=");
        sb.append(tint);
        sb.append(", displayName=");
        sb.append(name);
        sb.append(", id=");
        sb.append(nodeId);
        sb.append(", stickerLibraryId=");
        // The helper appends the library id and the closing parenthesis to sb and returns its full
        // text.
        return EditorHelpers.appendTwoAndBuild(sb, libraryId, ")");
    }
}
