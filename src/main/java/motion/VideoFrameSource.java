package motion;

/** A video's timing as the frame sampler reads it: duration (0 = unknown), frame count and frame rate. */
public final class VideoFrameSource {
    public final long durationMs;
    public final int frameCount;
    public final int frameRate;

    public VideoFrameSource(long durationMs, int frameCount, int frameRate) {
        this.durationMs = durationMs;
        this.frameCount = frameCount;
        this.frameRate = frameRate;
    }
}
