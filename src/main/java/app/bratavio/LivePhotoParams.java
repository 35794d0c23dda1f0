package app.bratavio;

import java.io.InputStream;

public final class LivePhotoParams {

    /**
     * startTime from image to video
     */
    public long startTimeMs = 0L;

    /**
     * video part duration
     */
    public long durationMs = 1000L;

    /**
     * cover frame index in the video
     */
    public int coverTimeMs = 0;

    /**
     * the offset of video in a LiveFile
     */
    public long videoOffset = 0;

    /**
     * the length of video in a LiveFile
     */
    public long videoLength = 0;

    /**
     * writeLivePhoto needs both streams non-null and closes them on every path, so do not reuse
     * them after the call.
     */
    public InputStream imageStream;

    public InputStream videoStream;

    /**
     * construction function
     */
    public LivePhotoParams() {

    }
}
