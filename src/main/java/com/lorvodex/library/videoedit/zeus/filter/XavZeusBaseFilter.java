/*
 * Holds a ZeusViewer and a property map for one filter. The no-argument constructor creates a new
 * viewer, while the copy constructor, which copy() and clone() reach, copies the other filter's
 * viewer and clones its map.
 */
package com.lorvodex.library.videoedit.zeus.filter;

import com.zeus.zeusengine.ZeusViewer;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import log.Logger2;

public class XavZeusBaseFilter {
    public ZeusViewer viewer = null;
    public HashMap<String, Object> properties = new HashMap<String, Object>();

    public XavZeusBaseFilter() {
        new ReentrantLock();
        viewer = new ZeusViewer();
        viewer.zsCreateViewer(1, 0, 0);
    }

    public XavZeusBaseFilter(XavZeusBaseFilter other) {
        new ReentrantLock();
        // A null source viewer is only logged, so viewer stays null and construction goes on.
        if (other.viewer == null) {
            Logger2.error("XavZeusBaseFilter", "XavZeusBaseFilter: other viewer is null");
        }
        else {
            viewer = other.viewer.zsCopyViewer();
        }
        if (viewer == null) {
            Logger2.error("XavZeusBaseFilter", "XavZeusBaseFilter: copy viewer is null");
        }

        HashMap fake = null;
        try {
            // HashMap.clone is shallow, so the keys and values stay shared with the source filter.
            fake = (HashMap)other.properties.clone();
        }
        catch (Exception e) {
            // Any exception, such as a NullPointerException when other.properties is null, leaves
            // the copy with an empty map.
            fake = new HashMap<String, Object>();
        }
        properties = fake;
    }

    public XavZeusBaseFilter copy() {
        return new XavZeusBaseFilter(this);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    // The function is used to destroy native XavZeusBaseFilter
    private native void nativeDestroy(long handle);
    private native void nativeLogZeus(String msg);
    private native void nativeSetAndroidFilter(long handle, XavZeusBaseFilter filter);
}
