package com.lorvodex.library.videoedit.define;

public class XavTranscodeConfig {
}
