/*
 * Settings for an audio recorder: capture format and volume-notification fields first, then
 * Write-prefixed fields for encoding to a file with optional loudness, AGC and noise-suppression
 * processing.
 */
package com.lorvodex.library.videoedit.define;

public class REAudioRecorderParameter {
    public int mRecordPreset = -1;
    public boolean mEnableNotifyAudioVolume = false;
    public int mNotifyAudioInfoIntervalMs = 200;
    public int mSampleRate = 44100;
    public int mChannelCount = 2;
    public int mSampleFormat = 1;
    public boolean mResample = true;
    public boolean mDisableSend = false;

    /**
     * By default the written format matches the capture format: 44100, 2 channels, format 1.
     */
    public int mWriteSampleRate = 44100;
    public int mWriteChannelCount = 2;
    public int mWriteSampleFormat = 1;
    public int mWriteBitrate = 128000;
    public String mWriteFilePath = "";
    public boolean mEnableWriteAudioProcessing = false;
    public boolean mEnableWriteLoudnorm = false;
    public float mWriteLoudnormTargetLUFS = -10.0f;
    public boolean mEnableWriteAGC = false;
    public boolean mEnableWriteNS = false;
    public int mWriteNSLevel = 2;
    public boolean mDisableWrite = false;
}
