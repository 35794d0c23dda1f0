/*
 * Points to a video file together with its duration in milliseconds and an audio flag. The fields
 * are named for Gson by SerializedName, and sources compare by all three values.
 */
package app.collage4;

import app.hash.HashUtils;
import com.google.gson.annotations.SerializedName;

public final class LivePhotoSource {
    @SerializedName("video_path")
    private final String videoPath;
    @SerializedName("duration_ms")
    private final long durationMs;
    @SerializedName("has_audio")
    private final boolean hasAudio;

    /**
     * Takes the duration before the path, unlike the field order, and always sets hasAudio to
     * false.
     */
    public LivePhotoSource(long durationMs2, String videoPath2) {
        this.videoPath = videoPath2;
        this.durationMs = durationMs2;
        this.hasAudio = false;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LivePhotoSource)) {
            return false;
        }
        LivePhotoSource livePhotoSource = (LivePhotoSource) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoPath, livePhotoSource.videoPath)) {
            return false;
        }
        if (this.durationMs != livePhotoSource.durationMs) {
            return false;
        }
        if (this.hasAudio == livePhotoSource.hasAudio) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // videoPath is dereferenced directly, so it must be non-null. The duration then goes
        // through HashUtils.hashLong, and the flag's Boolean hash is added last.
        int result = this.videoPath.hashCode() * 31;
        result = HashUtils.hashLong(this.durationMs, result, 31);
        return Boolean.hashCode(this.hasAudio) + result;
    }

    @Override
    public final String toString() {
        String str = this.videoPath;
        long j = this.durationMs;
        return "CollageLivePhotoSource(videoPath=" + str + ", durationMs=" + j + ", hasAudio=" + this.hasAudio + ")";
    }
}
