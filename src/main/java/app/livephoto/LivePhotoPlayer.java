/*
 * Playback operations for a live photo video: data source setup, prepare, start, stop, reset and
 * release, volume, the display surface, and a listener for prepare, error and completion events.
 */
package app.livephoto;

import android.content.Context;
import android.view.SurfaceView;


import java.io.FileDescriptor;
import java.io.IOException;

public interface LivePhotoPlayer {
    void prepare();

    void release();

    void reset();

    void start();

    void stop();

    void setListener(LivePhotoPlayerCallback listener);

    void unmute();

    void setDataSourceFd(FileDescriptor fd, long offset, long length);

    void setDataSourcePath(Context context, String filePath, boolean useSoftDecoder, boolean needResume) throws IOException;

    void mute();

    boolean isPlaying();

    void setDisplay2(SurfaceView surfaceView);
}
