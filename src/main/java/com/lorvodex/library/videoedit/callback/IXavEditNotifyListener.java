/*
 * Callbacks from the editor for errors, given as a code and message or as an XavErrorInfo,
 * playback state, first-frame decode and processing times with metrics, and timing metrics keyed
 * by an id. All six methods are abstract, so an implementer must supply each one.
 */
package com.lorvodex.library.videoedit.callback;

import com.lorvodex.library.videoedit.define.XavErrorInfo;

public interface IXavEditNotifyListener {

    /**
     * First-frame state codes; no code 2 is defined.
     */
    int FITST_FRAME_STATE_PREPARED = 1; //preview first IFrame
    int FITST_FRAME_STATE_PLAYBACK = 3; // playback first frame
    int FITST_FRAME_STATE_SEEK = 4; //     seek after
    int FITST_FRAME_STATE_COMPILE = 5; //  when compile
    int FITST_FRAME_STATE_PREPARING = 6; //when preparing


    void notifyReportError(int errorCode, String message);

    void notifyReportErrorInfo(XavErrorInfo errorInfo);

    void notifyStateCallback(boolean isplaying, int reason, int state);

    void notifyVideoDecodeFirstFrame(int state, int timeElapsed, String metrics);

    void notifyVideoProcessFirstFrame(int state, int timeElapsed, String metrics);

    void notifyTimeElapsed(int id,String metrics);
}
