/*
 * Native calls that add an audio source by stream id and file path, returning an XavAudioSource,
 * and remove one given as a long.
 */
package com.lorvodex.library.videoedit.capture;

import com.lorvodex.library.videoedit.internal.XavBaseObject;

public class XavAudioManager extends XavBaseObject {

    private native XavAudioSource nativeAddAudioSource(long self, int streamID, String path);

    private native void nativeRemoveAudioSource(long self, long audioSource);
}
