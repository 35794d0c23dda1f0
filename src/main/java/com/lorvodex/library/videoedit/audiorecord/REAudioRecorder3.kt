/*
 * Wraps a second native recorder through JNI, with its handle created in init. Audio buffers are
 * pushed in from Kotlin along with their size, timesInPercentage100, channel count and sample
 * rate. Start and stop of recording are reported through separate notification calls.
 */
package com.lorvodex.library.videoedit.audiorecord

import com.lorvodex.library.videoedit.callback.IXavAudioRecorderListener
import com.lorvodex.library.videoedit.define.REAudioRecorderParameter

class REAudioRecorder3 {

    /**
     * Starts at 0 and is replaced by the native handle in init before any other code runs.
     */
    private var handle: Long = 0L

    init {
        handle = nativeCreateAudioRecorder3()
    }

    private external fun nativeCreateAudioRecorder3(): Long

    private external fun nativeDestroy(handle: Long)

    private external fun nativePrepare(
        handle: Long,
        parameter: REAudioRecorderParameter,
        listener: IXavAudioRecorderListener
    ): Int

    private external fun nativeOnAudioDataArrived(
        handle: Long,
        data: ByteArray?,
        dataSize: Int,
        timesInPercentage100: Int,
        channelCount: Int,
        sampleRate: Int
    )

    private external fun nativeNotifyRecordingStarted(handle: Long)

    private external fun nativeNotifyRecordingStopped(handle: Long)
}
