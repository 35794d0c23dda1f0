/*
 * Wraps a native audio recorder behind the long handle that the constructor gets from
 * nativeCreate. Every native method takes that handle first. nativePrepare receives the sample
 * rate, the channel count and type, a channel-transform flag and the listener.
 * nativeGetPerfSnapshot fills a caller-supplied snapshot object and returns a boolean.
 */
package com.lorvodex.library.videoedit.audiorecord;

import com.lorvodex.library.videoedit.callback.IXavAudioRecorderListener;
import com.lorvodex.library.videoedit.define.REAudioSourcePerfSnapshot;

public class REAudioRecorder {

    /**
     * Set once in the constructor and passed to every native call.
     */
    private long mNativeHandle;

    public REAudioRecorder() {
        mNativeHandle = nativeCreate();
    }

    private native long nativeCreate();

    private native void nativeDestroy(long handle);

    private native void nativeSetBizId(long handle, String bizId);

    private native int nativePrepare(long handle, int sampleRate, int channfelCount, int channelType,
                                     boolean compileAllowChannelTransform, IXavAudioRecorderListener listener);

    private native int nativeStart(long handle);

    private native void nativeStop(long handle);

    private native boolean nativeGetPerfSnapshot(long handle, REAudioSourcePerfSnapshot perfSnapshot);
}
