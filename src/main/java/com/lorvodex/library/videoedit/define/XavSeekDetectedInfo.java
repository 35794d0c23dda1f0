package com.lorvodex.library.videoedit.define;

public class XavSeekDetectedInfo {
    public long totalSeekNum;
    public long rendererSeekNum;
    public float rendererRate;
    public long seekJankTimes;
    public float seekAverageFps;
}
