/*
 * Keeps an indexed list of capture filters on the native side. A filter is added by string id and
 * returns an XavCaptureFilter. Count, filter, id and name are all read by index.
 */
package com.lorvodex.library.videoedit.capture;

import com.lorvodex.library.videoedit.internal.XavBaseObject;

public class XavCameraFilterManager extends XavBaseObject {

    private native XavCaptureFilter nativeAddFilter(long self, String filterId);

    /**
     * Removal takes an index, while adding takes an id, so callers map ids to positions through
     * nativeGetFilterId.
     */
    private native boolean nativeRemoveFilter(long self, int index);

    private native int nativeGetFilterCount(long self);

    private native XavCaptureFilter nativeGetFilter(long self, int index);

    private native String nativeGetFilterId(long self, int index);

    private native String nativeGetFilterName(long self, int index);
}
