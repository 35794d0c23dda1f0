package com.lorvodex.library.videoedit.define;

/**
 * Audio/video encoding value rules shared by the compile and capture configs.
 */
public class XavAVDef {
    /** AAC bitrate in bit/s: 8 kbps to 320 kbps. */
    public static class AudioBitrate {
        public static boolean isValid(int bitrate) {
            return bitrate >= 8000 && bitrate <= 320000;
        }
    }

    /** H.264 profile: 0 Baseline, 1 Main, 2 High. */
    public static class VideoProfile {
        public static final int Baseline = 0;
        public static final int Main = 1;
        public static final int High = 2;

        public static boolean isValid(int profile) {
            return profile >= Baseline && profile <= High;
        }
    }

    /** The AAC sample rates the encoder takes. */
    public static class AudioSampleRate {
        public static boolean isValid(int sampleRate) {
            switch (sampleRate) {
                case 8000: case 11025: case 12000: case 16000: case 22050:
                case 24000: case 32000: case 44100: case 48000:
                    return true;
                default:
                    return false;
            }
        }
    }

    /** Mono or stereo. */
    public static class AudioChannelCount {
        public static boolean isValid(int channelCount) {
            return channelCount == 1 || channelCount == 2;
        }
    }
}
