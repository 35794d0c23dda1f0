/*
 * Playback callbacks: stream-time changes with an action code and the duration, end of stream,
 * state transitions as previous and new state, stop with info, and first-frame presentation. The
 * two first-frame methods are optional, one also handing over a Bitmap. The first-frame state
 * codes repeat those of the edit listeners.
 */
package com.lorvodex.library.videoedit.callback;

import android.graphics.Bitmap;

public interface IXavPlaybackListener {

    int FITST_FRAME_STATE_PREPARED = 1; //preview first IFrame
    int FITST_FRAME_STATE_PLAYBACK = 3; // playback first frame
    int FITST_FRAME_STATE_SEEK = 4; //     seek after
    int FITST_FRAME_STATE_COMPILE = 5; //  when compile
    int FITST_FRAME_STATE_PREPARING = 6; //when preparing


    /**
     * Stream-time action codes run from 2 to 5; 0 and 1 are not defined.
     */
    int STREAMTIME_CHANGED_ACTION_STOPPED = 2;
    int STREAMTIME_CHANGED_ACTION_PLAYBACK = 3;
    int STREAMTIME_CHANGED_ACTION_SEEKING = 4;
    int STREAMTIME_CHANGED_ACTION_COMPILE = 5;

    void notifyStreamTimeChanged(long streamTime, int action, long duration);

    void notifyPlaybackEOF();

    void notifyStateChanged(int preState, int state);

    void notifyPlaybackStopped(String info);

    default void notifyFirstVideoFramePresented(int state, String metrics) {
    }

    /**
     * A variant of the callback above that also passes the presented frame as a Bitmap.
     */
    default void notifyFirstVideoFramePresentedWithFrame(Bitmap bitmap, int state, String metrics) {
    }

}
