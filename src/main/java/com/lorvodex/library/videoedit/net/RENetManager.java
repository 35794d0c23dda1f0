/*
 * Declares four private native methods with no Java bodies, and none is called from Java code in
 * this class.
 */
package com.lorvodex.library.videoedit.net;

import com.lorvodex.library.videoedit.callback.IXavNetListener;

public class RENetManager {
    private native void nativeSetListener(IXavNetListener listener);

    private native int nativeStartDownload(String source, String target);

    private native int nativeStartCache(String source);

    private native RENetStreamInfo nativeSelectStream(String source, int index);


    static {
        // Runs once at class initialization; the new instance is kept nowhere.
        new RENetManager();
    }
}
