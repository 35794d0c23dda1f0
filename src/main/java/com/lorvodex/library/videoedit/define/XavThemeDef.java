package com.lorvodex.library.videoedit.define;

public class XavThemeDef {
    public static class XavThemeClipsAction {
    }

    public static class XavThemeConfigs {
    }

    public static class XavThemeTimeRanges {
    }
}
