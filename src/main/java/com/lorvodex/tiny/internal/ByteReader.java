package com.lorvodex.tiny.internal;

public interface ByteReader {
    public int read(byte[] buffer, int writeStartPos, int count)
            throws ReadException;
}
