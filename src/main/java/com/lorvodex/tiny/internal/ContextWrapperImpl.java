package com.lorvodex.tiny.internal;

public class ContextWrapperImpl extends WrappingOutputStream {
    public ContextWrapperImpl(EncryptedOutputStream stream) {
        super(stream);
    }
}
