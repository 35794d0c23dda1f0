package app.bratavio;

/**
 * What MediaMetaUtils reads of a video: rotation in degrees, MIME type, frame count (0 when
 * unknown) and duration in milliseconds.
 */
public final class ActivityHelper {
    public final int rotation;
    public final String mimeType;
    public final int frameCount;
    public final long durationMs;

    public ActivityHelper(int rotation, String mimeType, int frameCount, long durationMs) {
        this.rotation = rotation;
        this.mimeType = mimeType;
        this.frameCount = frameCount;
        this.durationMs = durationMs;
    }

    public int getRotation() {
        return rotation;
    }
}
