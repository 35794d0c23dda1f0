package com.lorvodex.tiny.internal;

/** The cipher entry the reflection holders use; all calls go to Transformer. */
public class StringDecoder extends PayloadDecoder {

    public static final StringDecoder instance = new StringDecoder();
}
