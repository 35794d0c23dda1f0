/*
 * Pushes raw byte messages on a numbered channel into native code and registers an
 * IXavCaptureMessageListener. Each buffer goes with both a dataSize and a byteSize.
 */
package com.lorvodex.library.videoedit.capture;

import com.lorvodex.library.videoedit.callback.IXavCaptureMessageListener;
import com.lorvodex.library.videoedit.internal.XavBaseObject;

public class XavCaptureMessageManager extends XavBaseObject {

    private native void nativePushMessage(long self, byte[] data, int dataSize, int byteSize, int channel);
    private native void nativeSetMessageListener(long self, IXavCaptureMessageListener listener);
}
