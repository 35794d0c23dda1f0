/*
 * Holds a native object handle as a long in m_internalObject, where 0 marks no object;
 * invalidObject tests for 0, and the accessors read and replace the handle.
 */
package com.lorvodex.library.videoedit.internal;

import java.io.Serializable;

public class XavBaseObject implements Serializable {
    private static final long serialVersionUID = -1512691031065283560L;
    protected long m_internalObject = 0;

    public boolean invalidObject() {
        return m_internalObject == 0;
    }

    public long getInternalObject() {
        return this.m_internalObject;
    }

    public void setInternalObject(long object) {
        this.m_internalObject = object;
    }
}
