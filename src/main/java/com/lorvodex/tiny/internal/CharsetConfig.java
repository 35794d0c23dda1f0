package com.lorvodex.tiny.internal;

import java.nio.charset.Charset;

public class CharsetConfig {
    public final Charset charset;

    public CharsetConfig(Charset charset, int size, boolean flag) {
        this.charset = charset;
    }
}
