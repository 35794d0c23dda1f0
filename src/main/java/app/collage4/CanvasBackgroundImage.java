/*
 * Describes a canvas background image: its local path, original width and height, an optional live
 * source id and its BackgroundPlacement, each under a Gson key. Values are immutable;
 * withLiveSourceId derives a changed copy, and equals and hashCode cover all five fields.
 */
package app.collage4;

import app.hash.HashUtils;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasBackgroundImage {
    @SerializedName("local_path")
    private final String localPath;
    @SerializedName("original_width")
    private final int originalWidth;
    @SerializedName("original_height")
    private final int originalHeight;
    @SerializedName("live_source_id")
    private final String liveSourceId;
    @SerializedName("placement")
    private final BackgroundPlacement placement;

    public CanvasBackgroundImage(String localPath, int originalWidth, int originalHeight, String liveSourceId, BackgroundPlacement placement) {
        this.localPath = localPath;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.liveSourceId = liveSourceId;
        this.placement = placement;
    }

    /**
     * Copies every field of image except liveSourceId, which becomes input; a null input is
     * allowed and equals then treats it as distinct from any non-null id.
     */
    public static CanvasBackgroundImage withLiveSourceId(CanvasBackgroundImage image, String input) {
        return new CanvasBackgroundImage(image.localPath, image.originalWidth, image.originalHeight, input, image.placement);
    }

    public final String getLiveSourceId() {
        return this.liveSourceId;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final int getOriginalHeight() {
        return this.originalHeight;
    }

    public final int getOriginalWidth() {
        return this.originalWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanvasBackgroundImage)) {
            return false;
        }

        CanvasBackgroundImage canvasBackgroundImage = (CanvasBackgroundImage) other;
        // Intrinsics.areEqual is null-safe, so two null paths or ids count as equal.
        if (!Intrinsics.areEqual(this.localPath, canvasBackgroundImage.localPath)) {
            return false;
        }
        if (this.originalWidth != canvasBackgroundImage.originalWidth) {
            return false;
        }
        if (this.originalHeight != canvasBackgroundImage.originalHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveSourceId, canvasBackgroundImage.liveSourceId)) {
            return false;
        }
        // Placement is an enum, so a reference comparison is enough.
        if (this.placement != canvasBackgroundImage.placement) {
            return false;
        }

        return true;
    }

    public final BackgroundPlacement getPlacement() {
        return this.placement;
    }

    @Override
    public final int hashCode() {
        // localPath and placement must be non-null here, since their hashCode is called directly;
        // only liveSourceId has a null branch, hashing to 0.
        int sizeHash = HashUtils.combine(this.originalHeight, HashUtils.combine(this.originalWidth, this.localPath.hashCode() * 31, 31), 31);
        String liveSourceId = this.liveSourceId;
        // The running hash of path, width, height and live id is multiplied by 31 before the
        // placement hash is added.
        return this.placement.hashCode() + (sizeHash + (liveSourceId == null ? 0 : liveSourceId.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "CollageCanvasBackgroundImage(localPath=" + this.localPath + ", originalWidth=" + this.originalWidth + ", originalHeight=" + this.originalHeight + ", liveSourceId=" + this.liveSourceId + ", placement=" + this.placement + ")";
    }
}
