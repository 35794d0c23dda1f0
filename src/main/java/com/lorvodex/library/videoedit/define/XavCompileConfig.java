/*
 * Bundles the settings for one export: video and audio encoding parameters, source information
 * about the export, an aigc tag, free-form metadata, a watermark position and streaming options.
 * The instance initializer creates the nested sub-configs with their plain constructors. A new
 * config therefore starts from zero bitrates and profile rather than the defaultConfig() values,
 * and callers who want those values must assign them. VideoConfig and AudioConfig each expose
 * isValid() for checking values before use.
 */
package com.lorvodex.library.videoedit.define;

public class XavCompileConfig {
    /** 音频编码配置 */
    public static class AudioConfig {
        /** 音频码率 */
        public int bitrate = 0;

        public AudioConfig() {

        }

        /** 默认的音频编码配置 */
        public static AudioConfig defaultConfig() {
            // A bare AudioConfig has bitrate 0; this factory returns one with 128000.
            AudioConfig ret = new AudioConfig();
            ret.bitrate = 128000;
            return ret;
        }

        /**
         * The result depends solely on XavAVDef.AudioBitrate.isValid for the bitrate field, so a
         * bare config passes only if that check accepts 0.
         */
        public boolean isValid() {
            return XavAVDef.AudioBitrate.isValid(bitrate);
        }
    };

    /** 视频编码配置 */
    public static class VideoConfig {
        /** 视频宽边，0则不生效 */
        public int outputWideSide = 0;
        /** 视频质量档位 */
        public int videoProfile = 0;
        /** 视频码率 */
        public int bitrate = 0;
        /** I帧间隔 */
        public long gopSize = 0;

        public VideoConfig() {

        }

        /**
         * 默认的视频编码配置
         */
        public static VideoConfig defaultConfig() {
            // Differs from a bare VideoConfig only in videoProfile, which is 1 instead of 0;
            // gopSize stays 0.
            VideoConfig ret = new VideoConfig();
            ret.outputWideSide = 0;
            ret.videoProfile = 1;
            ret.bitrate = 0;
            return ret;
        }

        /**
         * Checks size, then profile, then bitrate, and returns false at the first failure; gopSize
         * takes no part.
         */
        public boolean isValid() {
            // Check Resolution
            if (outputWideSide != 0
                    && (outputWideSide < 256 || outputWideSide > 4096)) {
                return false;
            }
            // The profile rules live in XavAVDef.VideoProfile.isValid, not here.
            if (XavAVDef.VideoProfile.isValid(videoProfile) == false) {
                return false;
            }
            // A zero bitrate is accepted; only negative values fail.
            if (bitrate < 0) {
                return false;
            }
            return true;
        }
    }


    /**
     * Codes are grouped in blocks by flow family, e.g. the 100s for smart composition, the 200s
     * for main chain and template flows and the 300s for smart album; getValue() gives the int
     * form that APPInformation.businessType holds.
     */
    public enum XavCompileBusinessType {
        //未指定
        XavCompileBusinessUnknown(0),
        //智能合成
        XavCompileBusinessSmartComposition(100),
        //智能合成--上传压缩导出
        XavCompileBusinessSmartCompositionUploadCompressExport(101),
        //智能合成--扩展至5秒导出
        XavCompileBusinessSmartCompositionExtendTo5sExport(102),
        //智能合成--预合成
        XavCompileBusinessSmartCompositionPrePublicationComposition(103),
        //智能合成--发布合成
        XavCompileBusinessSmartCompositionPublicationComposition(104),

        //主链路
        XavCompileBusinessMainChain(200),
        //主链路--导出
        XavCompileBusinessMainChainExport(201),
        //模板消费流程--官方
        XavCompileBusinessTemplateConsumptionOfficial(202),
        //模板消费流程--官方--导出
        XavCompileBusinessTemplateConsumptionOfficialExport(203),
        //模板消费流程--用户
        XavCompileBusinessTemplateConsumptionUser(204),
        //模板消费流程--用户--导出
        XavCompileBusinessTemplateConsumptionUserExport(205),
        //预合成
        XavCompileBusinessPrePublicationComposition(206),
        //发布合成
        XavCompileBusinessPublicationComposition(207),
        //发布合成 模板消费流程--官方
        XavCompileBusinessTemplateConsumptionOfficialPublicationComposition(208),
        //预合成 模板消费流程--官方
        XavCompileBusinessTemplateConsumptionOfficialPrePublicationComposition(209),
        //预合成 模板消费流程--用户
        XavCompileBusinessTemplateConsumptionUserPrePublicationComposition(210),
        //发布合成 模板消费流程--用户
        XavCompileBusinessTemplateConsumptionUserPublicationComposition(211),
        //发布合成 slides
        XavCompileBusinessSlidesPublicationComposition(212),

        //智能相册短视频拓展
        XavCompileBusinessSmartAlbumShortVideoExtend(300),
        //智能相册视频导出
        XavCompileBusinessSmartAlbumVideoExport(301),
        //智能相册视频压缩导出
        XavCompileBusinessSmartAlbumVideoCompressExport(302),

        //模板制作流程
        XavCompileBusinessTemplateCreation(400),
        //模板制作流程--导出
        XavCompileBusinessTemplateCreationExport(401),

        //水印合成
        XavCompileBusinessWatermarkComposition(500),

        //实况照片
        XavCompileBusinessLivePhoto(550),
        //相机视频
        XavCompileBusinessCameraVideo(551),
        //实况照片发布
        XavCompileBusinessLivePhotoPublish(552),

        //字幕音频提取
        XavCompileBusinessSubtitleExtractAudio(600),
        //模板制作音频提取
        XavCompileBusinessTemplateCreationExtractAudio(650),

        //AI异步相册导出
        XavCompileBusinessAiAsyncAlbumExport(700),

        XavCompileBusinessTemplateCreationComposition(750),

        //图片动态滤镜
        XavCompileBusinessImageDynamicFilter(800),

        XavCompileBusinessAitabComposition(850),

        XavCompileBusinessIMVideo(900),

        XavCompileBusinessIMLivePhoto(901),

        /**
         * Highest code, at 1001; the semicolon ends the constant list so that the value field and
         * constructor can follow.
         */
        XavCompileBusinessStoryline(1001);

        private final int value;

        XavCompileBusinessType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** 导出来源信息 */
    public static class APPInformation {
        /** 创作会话ID */
        public String capaSessionId;
        /** 导出会话ID */
        public String compileSessionId;
        /** 并发中的索引 */
        public int compileIndex;
        /** 并发中的数量 */
        public int compileCount;
        /** 导出原因 */
        public int compileReason;
        /** 流程类型 */
        public int compileType;
        /** 导出使用的草稿id */
        public String draftId;

        /** 业务类型 {@link com.lorvodex.library.videoedit.define.XavCompileConfig.XavCompileBusinessType} */
        public int businessType;

        public APPInformation() {

        }

        /**
         * Builds JSON-like text by hand: string fields are wrapped in quotes, so a null one prints
         * as the quoted word null, while ints print bare; draftId is written last even though it
         * is declared before businessType.
         */
        @Override
        public String toString() {
            return new StringBuilder()
                    .append("{")
                    .append("\"capaSessionId\":\"").append(capaSessionId).append("\",")
                    .append("\"compileSessionId\":\"").append(compileSessionId).append("\",")
                    .append("\"compileIndex\":").append(compileIndex).append(",")
                    .append("\"compileCount\":").append(compileCount).append(",")
                    .append("\"compileReason\":").append(compileReason).append(",")
                    .append("\"compileType\":").append(compileType).append(",")
                    .append("\"businessType\":").append(businessType).append(",")
                    .append("\"draftId\":\"").append(draftId).append("\"")
                    .append("}").toString();
        }
    };

    /**
     * An inner, not static, class, so each instance is tied to an enclosing XavCompileConfig; the
     * instance initializer below creates one with centre 0.4, 0.4 and scale 1.
     */
    public class XavWatermarkPosition {
        public String resPath = "";     // 物料绝对路径
        public float centerX = 0.4f;    // 水印中心X
        public float centerY = 0.4f;    // 水印中心Y
        public float scale = 1.0f;      // 缩放比例

        public XavWatermarkPosition(){

        }
    };

    public XavCompileConfig() {}

    /** 视频编码配置 */
    public VideoConfig videoConfig;
    /** 音频编码配置 */
    public AudioConfig audioConfig;
    /** aigc类型 */
    public String aigc;
    /** 来源信息 */
    public APPInformation appInformation;
    /** 描述信息 */
    public String metadata;
    /** 自定义水印配置信息 */
    public XavWatermarkPosition watermark;
    /** 流式导出标识 */
    public boolean isStreaming;
    /** 流式分段大小 */
    public int streamingChunkSize;

    {
        // Runs for every new config before the constructor body, so none of these members starts
        // out null; aigc is the only object field left null.
        videoConfig = new VideoConfig();
        audioConfig = new AudioConfig();
        appInformation = new APPInformation();
        metadata = "";
        watermark = new XavWatermarkPosition();
        isStreaming = false;
        streamingChunkSize = 0;
    }
}
