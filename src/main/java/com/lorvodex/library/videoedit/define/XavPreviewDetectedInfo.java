package com.lorvodex.library.videoedit.define;

public class XavPreviewDetectedInfo {
    public float averageFps;
    public int blackFrameCount;
    public int jankTimes;
    public int detectedFrameCount;
    public float zeusAverageRenderTime;
    public float zeusVarianceTime;
    public int zeusJankCount;
    public String zeusEffectJson;
}
