/*
 * Native recorder timing and preset metrics, with both costs and the preset starting at -1 and the
 * count at 0.
 */
package com.lorvodex.library.videoedit.define;

public class REAudioSourcePerfSnapshot {
    public long nativeRecorderStartCostMs = -1;
    public long nativeRecorderStartToGetFirstAudioCostMs = -1;
    public int nativeRecorderPreset = -1;
    public int nativeRecorderGlobalStartCount = 0;
}
