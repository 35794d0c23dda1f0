/*
 * Native controls for one audio source: loop count, integer volume, mute, pause, play, a playing
 * query, seek, its file path and its duration. Each call takes a long self as its first argument.
 */
package com.lorvodex.library.videoedit.capture;

import com.lorvodex.library.videoedit.internal.XavBaseObject;

public class XavAudioSource extends XavBaseObject {

    private native void nativeLoop(long self, int times);

    private native void nativeSetVolume(long self, int volume);

    private native void nativeMute(long self, boolean mute);

    private native void nativePause(long self);

    private native boolean nativeIsPlaying(long self);

    private native void nativePlay(long self);

    /**
     * The seek time is a long, the same type nativeDuration returns.
     */
    private native void nativeSeek(long self, long time);

    private native String nativeGetFilePath(long self);

    private native long nativeDuration(long self);
}
