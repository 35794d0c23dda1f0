/*
 * Offers the same state and first-frame callbacks as IXavEditNotifyListener, with the same timing
 * callback and state codes. Here every method defaults to no-op, so an implementer overrides only
 * what it needs. It has no error callbacks.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavREEditNotifyListener {

    int FITST_FRAME_STATE_PREPARED = 1; //preview first IFrame
    int FITST_FRAME_STATE_PLAYBACK = 3; // playback first frame
    int FITST_FRAME_STATE_SEEK = 4; //     seek after
    int FITST_FRAME_STATE_COMPILE = 5; //  when compile
    int FITST_FRAME_STATE_PREPARING = 6; //when preparing

    default void notifyStateCallback(boolean isplaying, int reason, int state) {
    }

    default void notifyVideoDecodeFirstFrame(int state, int timeElapsed, String metrics) {
    }

    default void notifyVideoProcessFirstFrame(int state, int timeElapsed, String metrics) {
    }

    default void notifyTimeElapsed(int id, String metrics) {
    }
}
