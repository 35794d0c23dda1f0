/*
 * Wraps a native audio recorder through JNI. The native object is created when the instance is
 * built, and its handle is passed to every later native call: prepare with parameters and a
 * listener, set a bizId, start, stop, read a performance snapshot and destroy.
 */
package com.lorvodex.library.videoedit.audiorecord

import com.lorvodex.library.videoedit.callback.IXavAudioRecorderListener
import com.lorvodex.library.videoedit.define.REAudioRecorderParameter
import com.lorvodex.library.videoedit.define.REAudioSourcePerfSnapshot

class REAudioRecorder2 {

    /**
     * Set once in init and never reassigned, so every native call on this instance targets the
     * same native object.
     */
    private val handle: Long

    init {
        handle = nativeCreateAudioRecorder2()
    }

    private external fun nativeCreateAudioRecorder2(): Long

    private external fun nativeDestroy(handle: Long)

    private external fun nativePrepare(
        handle: Long,
        parameter: REAudioRecorderParameter,
        listener: IXavAudioRecorderListener
    ): Int

    private external fun nativeSetBizId(handle: Long, bizId: String)

    private external fun nativeStart(handle: Long): Int

    private external fun nativeStop(handle: Long)

    private external fun nativeGetPerfSnapshot(
        handle: Long,
        out: REAudioSourcePerfSnapshot
    ): Boolean
}
