/*
 * Wraps a native object handle held as a long, where 0 marks an invalid wrapper, and pairs it with
 * a Java-side attachment map. User-data, stable-id and print methods call native code only when
 * invalidObject() sees a nonzero handle; otherwise they return null, false or nothing. Attachments
 * live only in the HashMap and work even when there is no handle.
 */
package com.lorvodex.library.videoedit.internal;

import java.io.Serializable;
import java.util.HashMap;

import log.Logger2;

public class XavObject implements Serializable {

    /**
     * Variables
     */
    protected long m_internalObject = 0;
    private static final long serialVersionUID = -1512691031065283560L;

    /**
     * Stores arbitrary Java objects by key, separate from native user data; putting an existing
     * key replaces the earlier value.
     */
    private HashMap<String, Object> m_attachmentMap = new HashMap<String, Object>();

    /**
     * Public methods
     */
    public void clearUserData() {
        if(invalidObject()) {
            return;
        }

        nativeClearUserData(m_internalObject);
    }

    /**
     * Returns null both when the key is missing and when the lookup throws; a thrown exception is
     * logged.
     */
    public Object getAttachment(String key) {
        try {
            return m_attachmentMap.get(key);
        } catch (Exception e) {
            Logger2.errorThrowable("XavObject", "Failed to get attachment, key: " + key, e);
        }
        return null;
    }

    public long getInternalObject() {
        return m_internalObject;
    }

    /**
     * Logs and returns null for an invalid handle, so a null result does not always come from
     * native code.
     */
    public String getStableId() {
        if(invalidObject()) {
            Logger2.debug("XavObject", "XavObject is invalid!");
            return null;
        }
        return nativeGetStableId(m_internalObject);
    }

    public String getUserData(String key) {
        if(invalidObject()) {
            return null;
        }

        return nativeGetUserData(m_internalObject, key);
    }

    public boolean invalidObject() {
        if(m_internalObject == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void printInfo() {
        if(invalidObject()) {
            Logger2.debug("XavObject", "XavObject is invalid!");
            return;
        }

        nativePrintInfo(m_internalObject);
    }

    public void removeAttachment(String key) {
        try {
            m_attachmentMap.remove(key);
        } catch (Exception e) {
            Logger2.errorThrowable("XavObject", "Failed to remove attachment, key: " + key, e);
        }
    }

    public boolean removeUserData(String key) {
        if(invalidObject()) {
            return false;
        }

        return nativeRemoveUserData(m_internalObject, key);
    }

    public void setAttachment(String key, Object attachment) {
        try {
            m_attachmentMap.put(key, attachment);
        } catch (Exception e) {
            Logger2.errorThrowable("XavObject", "Failed to set attachment, key: " + key, e);
        }
    }

    /**
     * The value is stored unchecked; setting 0 makes every native-backed method return early.
     */
    public void setInternalObject(long object) {
        this.m_internalObject = object;
    }

    public void setUserData(String key, String value) {
        if(invalidObject()) {
            return;
        }

        nativeSetUserData(m_internalObject, key, value);
    }

    /**
     * Private methods
     */
    private native void nativeClearUserData(long obj);
    private native String nativeGetStableId(long obj);
    private native String nativeGetUserData(long obj, String key);
    /**
     * Unlike the other native methods, this one is static and receives only the handle.
     */
    private static native void nativePrintInfo(long obj);
    private native boolean nativeRemoveUserData(long obj, String key);
    private native void nativeSetUserData(long obj, String key, String value);
}
