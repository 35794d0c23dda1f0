/*
 * Groups the engine's int constants into nested holder classes: bit values for engine, player,
 * capture and compile options, and plain codes for capture resolution, flash, mode, engine state,
 * aspect ratio, camera position and smart-album performance mode. Bit values combine with |, while
 * each code class counts up from 0 and holds one choice at a time. The deprecated
 * AudioConfiguration is the only holder with instance fields, and both it and VideoAspectRatio
 * offer isValid checks.
 */
package com.lorvodex.library.videoedit.define;

public class XavDef {
    /**
     * 0x30 equals 0x20 | 0x10, so XAV_PLAYER_DECODE_TO_SURFACE also sets the XAV_PLAYER bit, and a
     * test of flags & XAV_PLAYER succeeds with either one.
     */
    public static class EngineFlag {
        /** 4K权限 */
        public static final int SUPPORT_4K_EDIT = 0x1;
        /** 关闭硬解 */
        public static final int NO_HARDWARE_VIDEO_READER = 0x2;
        /** 图片编辑 */
        public static final int IMAGE_EDIT = 0x4;
        /** 启用XavPlayer */
        public static final int XAV_PLAYER = 0x10;
        /** XavPlayer解码到Surface */
        public static final int XAV_PLAYER_DECODE_TO_SURFACE = 0x30;
    }

    public static class PlayerFlag {
        // 准备时跳过渲染
        public static final int PrepareSkipRender = 0x100;
    }

    /**
     * Exclusive codes rather than bits, running from 0 for 1080p to 3 for 480p.
     */
    public static class CaptureResolution {
        public static final int V_1080P = 0;
        public static final int V_720P = 1;
        public static final int V_540P = 2;
        public static final int V_480P = 3;
    }

    public static class CaptureFlashMode {
        public static final int OFF = 0;
        public static final int ON = 1;
        public static final int AUTO = 2;
    }

    public static class CaptureMode {
        public static final int VIDEO = 0;
        public static final int PICTURE = 1;
    }

    /**
     * RECORD_ORIGINAL is 0, so it is simply the case where RECORD_ATTACH_FILTER is not set, and it
     * cannot be tested with a mask.
     */
    public static class CaptureFlags {
        // Record callback origin image data
        public static final int RECORD_ORIGINAL = 0;
        // Record callback image data after all filters added
        public static final int RECORD_ATTACH_FILTER = 0x1;
        // Front Camera No Mirror mode. default: Mirror Mode
        public static final int FRONT_CAMERA_NO_MIRROR = 0x2;
        public static final int TAKE_PICTURE_SAVE_FILE = 0x10;
        // When set capture the video orientation will only change when
        //  Preview orientation change. default: not set.
        public static final int INSENSITIVE_DEVICE_ORIENTATION = 0x20;
    }

    /**
     * Combine with |; e.g. an export marked high quality that used the watermark API gives 0x100 |
     * 0x400 | 0x1000 = 0x1500. The AITAB transcode bit, 0x2000, sits in the same upper range as
     * those app bits.
     */
    public static class CompileFlags {
        /** 禁用硬编 */
        public static final int DISABLE_HARDWARE_ENCODER = 0x1;
        /** 使用更低的编码码率 */
        public static final int USED_LOWER_BITRATE = 0x2;
        /** 仅仅输出音频 */
        public static final int ONLY_OUTPUT_AUDIO = 0x4;
        /** 需要强制保持分辨率不变 */
        public static final int FORCE_KEEP_RESOLUTION = 0x8;
        /** 输出全I帧 */
        public static final int FULL_I_FRAME = 0x10;
        /** 禁用硬解 */
        public static final int DISABLE_HARDWARE_DECODER = 0x20;
        /** 禁用封装 */
        public static final int DISABLE_REMUXING = 0x40;

        // APP 透传标识
        /** 视频编辑导出操作 */
        public static final int COMPILE_OPERATION_EXPORT = 0x100;
        /** 转码操作 */
        public static final int COMPILE_OPERATION_TRANSCODE = 0x200;
        /** 输出视频高质量输出 */
        public static final int COMPILE_VIDEO_QUALITY_HIGH = 0x400;
        /** 输出视频中质量输出 */
        public static final int COMPILE_VIDEO_QUALITY_MEDIUM = 0x800;
        /** 使用了水印接口 */
        public static final int USED_WATERMARK = 0x1000;
        /** 常规高质量发布 */
        public static final int COMPILE_NORMAL_HIGH_PUBLISH = 0x8000;

        // AITab
        public static final int COMPILE_OPERATION_AITAB_TRANSCODE = 0x2000;    // AITAB 转码
    }

    /**
     * Exclusive codes 0 through 6, compared for equality rather than masked.
     */
    public static class EngineState {
        public static final int Init = 0;
        public static final int Prepared = 1;
        public static final int Stopped = 2;
        public static final int Playback = 3;
        public static final int Seeking = 4;
        public static final int Compile = 5;
        public static final int Preparing = 6;
    }

    /**
     *  视频宽高比
     */
    public static class VideoAspectRatio {
        /** 文件原始比例对应 */
        public static final int AR_FIT = 0;
        /** 1x1 */
        public static final int AR_1x1 = 1;
        /** 4x3 */
        public static final int AR_4x3 = 2;
        /** 3x4 */
        public static final int AR_3x4 = 3;
        /** 16x9 */
        public static final int AR_16x9 = 4;
        /** 9x16 */
        public static final int AR_9x16 = 5;

        /**
         * Accepts exactly the six codes 0 through 5 declared above, whatever the case order; 6 or
         * -1 returns false.
         */
        public static boolean isValid(int videoAr) {
            switch (videoAr) {
                case AR_FIT:
                case AR_1x1:
                case AR_3x4:
                case AR_4x3:
                case AR_9x16:
                case AR_16x9:
                    return true;
            }
            return false;
        }
    }

    /**
     * Back is 0 and Front is 1, whereas XavCaptureVideoFrame.CameraFacing uses BACK 1 and FRONT 2,
     * so the two sets of codes do not line up.
     */
    public static class CameraPosition {
        public static final int Back = 0;
        public static final int Front = 1;
    }

    @Deprecated
    public static class AudioConfiguration {
        /* 音频采样率, 默认为 44100 */
        public int sampleRate = 44100;
        /* 通道数, 默认为2 */
        public int channelCount = 2;
        /* 音频编码码率, 默认为 128Kbps */
        public int bitrate = 128000;

        /**
         * True only when sample rate, channel count and bitrate all pass their XavAVDef checks; &&
         * stops at the first one that fails.
         */
        public boolean isValid() {
            return (XavAVDef.AudioSampleRate.isValid(sampleRate) && XavAVDef.AudioChannelCount.isValid(channelCount) && XavAVDef.AudioBitrate
                    .isValid(bitrate));
        }
    }

    /**
     * Exclusive codes, from High at 0 down to Low at 2.
     */
    public static class SmartAlbumPerformanceMode {
        public static final int High = 0;
        public static final int Middle = 1;
        public static final int Low = 2;
    }
}
