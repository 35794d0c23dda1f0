/*
 * Value holder describing one live-photo media item: id, path, size, dimensions, modification time
 * in seconds and orientation. It has field-based equality, hashing and a readable toString. The
 * only constructor takes no arguments and sets every field to zero or the empty string.
 */
package media.livephoto;

import app.hash.HashUtils;


import kotlin.jvm.internal.Intrinsics;

public final class LivePhotoMediaData {
    public final long id;
    public final String path;
    public final long size;
    public final int width;
    public final int height;
    public final long fileModifyTimeSecond;
    public final int orientation;

    public LivePhotoMediaData() {
        this.id = 0L;
        this.path = "";
        this.size = 0L;
        this.width = 0;
        this.height = 0;
        this.fileModifyTimeSecond = 0L;
        this.orientation = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LivePhotoMediaData)) {
            return false;
        }
        LivePhotoMediaData livePhotoMediaData = (LivePhotoMediaData) obj;
        // All seven fields take part, and path is compared with Intrinsics.areEqual, which also
        // treats two nulls as equal.
        return this.id == livePhotoMediaData.id && Intrinsics.areEqual(this.path, livePhotoMediaData.path) && this.size == livePhotoMediaData.size && this.width == livePhotoMediaData.width && this.height == livePhotoMediaData.height && this.fileModifyTimeSecond == livePhotoMediaData.fileModifyTimeSecond && this.orientation == livePhotoMediaData.orientation;
    }

    @Override
    public final int hashCode() {
        // Folds the fields through HashUtils in declaration order, with 31 passed at each step,
        // and adds orientation last. It uses the same fields as equals.
        return Integer.hashCode(this.orientation) + HashUtils.hashWithLong(this.fileModifyTimeSecond, HashUtils.combine(this.height, HashUtils.combine(this.width, HashUtils.hashWithLong(this.size, HashUtils.hashWithString(this.path, Long.hashCode(this.id) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Builds "LivePhotoMediaData(" followed by name=value pairs, and hands the orientation
        // value and ")" to appendAndClose to finish the text.
        return HashUtils.appendAndClose(new StringBuilder("LivePhotoMediaData(id=").append(this.id).append(", path=").append(this.path)
                .append(", size=").append(this.size).append(", width=").append(this.width).append(", height=").append(this.height)
                .append(", fileModifyTimeSecond=").append(this.fileModifyTimeSecond).append(", orientation="), this.orientation, ")");
    }
}
