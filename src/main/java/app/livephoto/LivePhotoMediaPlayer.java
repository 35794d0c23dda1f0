/*
 * Wraps an Android MediaPlayer behind the LivePhotoPlayer interface and guards it with a string
 * state. The state is IDLE at first, INITIALIZED once a data source is set, RELEASED after any
 * failure or release(), and back to IDLE on reset() unless released. prepare, start, stop,
 * isPlaying and setDisplay2 act only in INITIALIZED, so callers must set a data source, then
 * prepare, then start. Prepare, error and completion events reach the listener from setListener
 * through the listeners registered in the constructor; info events are only logged.
 */
package app.livephoto;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import log.Logger2;


import kotlin.jvm.internal.Intrinsics;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.ref.WeakReference;

import kotlin.Result;
import kotlin.Unit;

public final class LivePhotoMediaPlayer implements LivePhotoPlayer {
    /**
     * Bound to the main looper. release() clears any callbacks and messages pending on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so the player does not keep the listener alive. It is null until setListener is called
     * and again after release().
     */
    public WeakReference<LivePhotoPlayerCallback> listenerRef;
    public MediaPlayer mediaPlayer;
    /**
     * One of IDLE, INITIALIZED or RELEASED, compared by string value.
     */
    public String state;

    public LivePhotoMediaPlayer() {
        this.state = "IDLE";
        this.mediaPlayer = new MediaPlayer();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        }

        mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new ErrorListener(this, 0));
        }

        mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(new InfoListener());
        }

        mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new CompletionListener(this, 0));
        }

    }

    @Override
    public final void prepare() {
        // The double negation reduces to state being INITIALIZED. In any other state prepare does
        // nothing.
        if (!(Intrinsics.areEqual(this.state, "INITIALIZED") ^ true)) {
            String TAG;
            Object unit = null;
            try {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    // Synchronous prepare, so the calling thread blocks until the source is ready
                    // or an exception is thrown.
                    mediaPlayer.prepare();
                }

                TAG = "LivePhotoMediaPlayerImpl";
                Logger2.debug(TAG, "mediaPlayer prepare");
                unit = Unit.INSTANCE;
            } catch (Throwable throwable) {
                unit = new Result.Failure(throwable);
            }

            // Any Throwable from prepare, such as an IOException or IllegalStateException, moves
            // the state to RELEASED. After that, start, stop and setDisplay2 do nothing, isPlaying
            // returns false, and new data sources are ignored.
            Throwable throwable = (unit instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) unit).exception : null);
            if (throwable != null) {
                this.state = "RELEASED";
            }
        }

    }

    @Override
    public final void setListener(LivePhotoPlayerCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void unmute() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1.0F, 1.0F);
        }

    }

    @Override
    public final void setDataSourceFd(FileDescriptor fd, long offset, long length) {
        String TAG = "LivePhotoMediaPlayerImpl";
        Logger2.debug(TAG, "setDataSource() called with: fd = " + fd + ", offset = " + offset + ", length = " + length);
        // RELEASED is final: neither this method nor reset() leaves it.
        if (Intrinsics.areEqual(this.state, "RELEASED")) {
            Logger2.debug(TAG, "curStatus is RELEASED, return");
        } else {
            try {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(fd, offset, length);
                }

                this.state = "INITIALIZED";
            } catch (Exception e) {
                Logger2.debug(TAG, "setDataSource error " + e.getMessage() + " curStatus: " + this.state);
                // A failed source leaves the player RELEASED for good, since reset() also refuses
                // that state.
                this.state = "RELEASED";
            }

        }
    }

    @Override
    public final void setDataSourcePath(Context context, String filePath, boolean useSoftDecoder, boolean needResume) throws IOException {
        String TAG;
        // Returns silently when RELEASED, before logging, unlike setDataSourceFd, which logs the
        // skip.
        if (Intrinsics.areEqual(this.state, "RELEASED")) {
            return;
        }
        TAG = "LivePhotoMediaPlayerImpl";
        Logger2.debug(TAG, "setDataSource() called with: context = " + context + ", filePath = " + filePath + ", useSoftDecoder = " + useSoftDecoder);

        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(filePath);
            }

            this.state = "INITIALIZED";
        } catch (Exception e) {
            Logger2.debug(TAG, "setDataSource error " + e.getMessage() + " curStatus: " + this.state);
            this.state = "RELEASED";
        }

    }

    @Override
    public final void mute() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0.0F, 0.0F);
        }

    }

    @Override
    public final boolean isPlaying() {
        if (!Intrinsics.areEqual(this.state, "INITIALIZED")) {
            // Any state but INITIALIZED reports not playing without asking MediaPlayer.
            return false;
        } else {
            boolean playing = false;
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) playing = mediaPlayer.isPlaying();
            return playing;
        }
    }

    @Override
    public final void setDisplay2(SurfaceView surfaceView) {
        if (!Intrinsics.areEqual(this.state, "INITIALIZED")) {
        } else {
            Logger2.debug("LivePhotoMediaPlayerImpl", "setDisplay() called with: surfaceView = " + surfaceView);
            SurfaceHolder holder = null;
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // A null surfaceView passes a null holder, which detaches the display so
                // MediaPlayer plays audio only.
                if (surfaceView != null) {
                    holder = surfaceView.getHolder();
                }
                mediaPlayer.setDisplay(holder);
            }
        }
    }

    @Override
    public final void start() {
        if (!Intrinsics.areEqual(this.state, "INITIALIZED")) {
        } else {
            Logger2.debug("LivePhotoMediaPlayerImpl", "mediaPlayer start");
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public final void stop() {
        // The state stays INITIALIZED after stop, so prepare() is still accepted. MediaPlayer
        // needs a new prepare before start after it has been stopped.
        if (!Intrinsics.areEqual(this.state, "INITIALIZED")) {
        } else {
            Logger2.debug("LivePhotoMediaPlayerImpl", "stop() called");
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
    }

    @Override
    public final void release() {
        Logger2.debug("LivePhotoMediaPlayerImpl", "release() called");
        // The listener is cleared first, so no prepare, error or completion event is forwarded
        // once release begins.
        this.listenerRef = null;
        this.handler.removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // Nulling the field makes every later MediaPlayer call in this class skip through its null
        // check.
        this.mediaPlayer = null;
        this.state = "RELEASED";
    }

    @Override
    public final void reset() {
        // RELEASED is kept. In any other state the MediaPlayer returns to idle and needs a new
        // data source before prepare.
        if (!Intrinsics.areEqual(this.state, "RELEASED")) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            this.state = "IDLE";
        }
    }
}
