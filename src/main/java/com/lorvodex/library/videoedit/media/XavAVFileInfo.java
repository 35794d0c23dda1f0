package com.lorvodex.library.videoedit.media;

import aigc.metadata.AigcMetadata;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds probed media properties in public fields that are written directly. A new instance has
 * zeros, nulls and an empty metadata map until something fills it.
 */
public class XavAVFileInfo {
    public String filePath;
    public int fileType;
    public int videoCodeId;
    public int audioCodeId;
    public long duration;
    public long videoBitrate;
    public long audioBitrate;
    public long dataRate;
    public float frameRate;
    public int displayWidth;
    public int displayHeight;
    public int rotate;
    public int width;
    public int height;
    public int videoStreamCount;
    public int audioStreamCount;
    public int sampleRate;
    public int channelCount;

    /**
     * A repeated key replaces the earlier value, since the backing map is a HashMap.
     */
    private void SetMetadataMap(String pKey, String pValue) {
        metadataMap.put(pKey, pValue);
    }

    /**
     * This map is created with the instance, so SetMetadataMap never sees a null map.
     */
    public Map<String, String> metadataMap = new HashMap<>();

    public AigcMetadata aigcMetadata;

    public String codecName;

    public ColorSpace2 colorSpace;

    public ColorRange colorRange;

    public TransferCharacteristic transferCharacteristic;

    public ColorPrimaries colorPrimaries;

    public String videoSource;

    public String pixFormat;

    /**
     * Each constant carries a fixed number from getValue() that does not depend on declaration
     * order.
     */
    public enum IoDirection{
        OUT_UnKnown(1),
        OUT_Material_Import(2),
        OUT_Smart_Album(3),
        IN_Unknown(128);

        private final int value;
        IoDirection() {
            value = 0;
        }
        IoDirection(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    };

    /**
     * This picks the first constant whose getValue() equals value, so 8 gives YCGCO. A value that
     * no constant carries falls back to declaration position. There, a negative value, or one past
     * the last constant, throws ArrayIndexOutOfBoundsException.
     */
    private void setColorSpace(int value){
        for (ColorSpace2 space : ColorSpace2.values()) {
            if (space.getValue() == value) {
                colorSpace = space;
                return;
            }
        }
        colorSpace = ColorSpace2.values()[value];
    }

    /**
     * Two constants share value 8, so getValue() is not unique and stops matching position after
     * YCGCO. Position 9 is YCOCG with value 8, and position 10 is BT2020_NCL with value 9.
     */
    public enum ColorSpace2 {
        EXavCOL_SPC_RGB(0),                ///< order of coefficients is actually GBR, also IEC 61966-2-1 (sRGB), YZX and ST 428-1, FR 3
        EXavCOL_SPC_BT709(1),              ///< also ITU-R BT1361 / IEC 61966-2-4 xvYCC709 / SMPTE RP177 Annex B
        EXavCOL_SPC_UNSPECIFIED(2),
        EXavCOL_SPC_RESERVED(3),
        EXavCOL_SPC_FCC(4),                ///< FCC Title 47 Code of Federal Regulations 73.682 (a)(20)
        EXavCOL_SPC_BT470BG(5),            ///< also ITU-R BT601-6 625 / ITU-R BT1358 625 / ITU-R BT1700 625 PAL & SECAM / IEC 61966-2-4 xvYCC601
        EXavCOL_SPC_SMPTE170M(6),          ///< also ITU-R BT601-6 525 / ITU-R BT1358 525 / ITU-R BT1700 NTSC
        EXavCOL_SPC_SMPTE240M(7),          ///< derived from 170M primaries and D65 white point, 170M is derived from BT470 System M's primaries
        EXavCOL_SPC_YCGCO(8),              ///< used by Dirac / VC-2 and H.264 FRext, see ITU-T SG16
        EXavCOL_SPC_YCOCG(8),              ///< used by Dirac / VC-2 and H.264 FRext, see ITU-T SG16
        EXavCOL_SPC_BT2020_NCL(9),         ///< ITU-R BT2020 non-constant luminance system
        EXavCOL_SPC_BT2020_CL(10),         ///< ITU-R BT2020 constant luminance system
        EXavCOL_SPC_SMPTE2085(11),         ///< SMPTE 2085, Y'D'zD'x derived from CIE 1931 RGB
        EXavCOL_SPC_CHROMA_DERIVED_NCL(12),///< Chromaticity-derived non-constant luminance system
        EXavCOL_SPC_CHROMA_DERIVED_CL(13), ///< Chromaticity-derived constant luminance system
        EXavCOL_SPC_ICTCP(14),             ///< ITU-R BT.2100-0, ICtCp
        EXavCOL_SPC_NB(15),
        ;

        private int value;

        private ColorSpace2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This picks by declaration position, which agrees with getValue() because values run 0 to 3
     * in order. An out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    private void setColorRange(int value){
        colorRange = ColorRange.values()[value];
    }

    /**
     * Keep each value equal to its declaration position, because setColorRange indexes values() by
     * position.
     */
    public enum ColorRange {
        EXavCOL_RANGE_UNSPECIFIED(0),
        EXavCOL_RANGE_MPEG(1),  ///< the normal 219*2^(n-8) "MPEG" YUV ranges
        EXavCOL_RANGE_JPEG(2),  ///< the normal     2^n-1   "JPEG" YUV ranges
        EXavCOL_RANGE_NB(3);

        private int value;

        private ColorRange(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    };

    private void setCodecName(String value) {
        codecName = value;
    }

    /**
     * This uses the same position lookup as setColorRange. Inputs 0 to 19 match getValue(), and
     * anything else throws.
     */
    private void setTransferCharacteristic(int value){
        transferCharacteristic = TransferCharacteristic.values()[value];
    }

    /**
     * Constants are declared from 0 upward with no gaps, so position and getValue() agree.
     */
    public enum TransferCharacteristic {
        EXavCOL_TRC_RESERVED0(0),
        EXavCOL_TRC_BT709(1),                  ///< also ITU-R BT1361
        EXavCOL_TRC_UNSPECIFIED(2),
        EXavCOL_TRC_RESERVED(3),
        EXavCOL_TRC_GAMMA22(4),                ///< also ITU-R BT470M / ITU-R BT1700 625 PAL & SECAM
        EXavCOL_TRC_GAMMA28(5),                ///< also ITU-R BT470BG
        EXavCOL_TRC_SMPTE170M(6),              ///< also ITU-R BT601-6 525 or 625 / ITU-R BT1358 525 or 625 / ITU-R BT1700 NTSC
        EXavCOL_TRC_SMPTE240M(7),
        EXavCOL_TRC_LINEAR(8),                 ///< "Linear transfer characteristics"
        EXavCOL_TRC_LOG(9),                    ///< "Logarithmic transfer characteristic (100:1 range)"
        EXavCOL_TRC_LOG_SQRT(10),              ///< "Logarithmic transfer characteristic (100 * Sqrt(10) : 1 range)"
        EXavCOL_TRC_IEC61966_2_4(11),          ///< IEC 61966-2-4
        EXavCOL_TRC_BT1361_ECG(12),            ///< ITU-R BT1361 Extended Colour Gamut
        EXavCOL_TRC_IEC61966_2_1(13),          ///< IEC 61966-2-1 (sRGB or sYCC)
        EXavCOL_TRC_BT2020_10(14),             ///< ITU-R BT2020 for 10-bit system
        EXavCOL_TRC_BT2020_12(15),             ///< ITU-R BT2020 for 12-bit system
        EXavCOL_TRC_SMPTE2084(16),             ///< SMPTE ST 2084 for 10-, 12-, 14- and 16-bit systems
        EXavCOL_TRC_SMPTE428(17),              ///< SMPTE ST 428-1
        EXavCOL_TRC_ARIB_STD_B67(18),          ///< ARIB STD-B67, known as "Hybrid log-gamma"
        EXavCOL_TRC_NB(19),
        ;

        private int value;

        private TransferCharacteristic(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    };


    /**
     * This uses a position lookup. Valid inputs are 0 to 14, each matching getValue().
     */
    private void setColorPrimaries(int value) {
        colorPrimaries = ColorPrimaries.values()[value];
    }

    /**
     * Values are contiguous from 0, so inserting or reordering constants changes which one
     * setColorPrimaries selects.
     */
    public enum ColorPrimaries {
        EXavCOL_PRI_RESERVED0(0),
        EXavCOL_PRI_BT709(1),             ///< also ITU-R BT1361 / IEC 61966-2-4 / SMPTE RP177 Annex B
        EXavCOL_PRI_UNSPECIFIED(2),
        EXavCOL_PRI_RESERVED(3),
        EXavCOL_PRI_BT470M(4),            ///< also FCC Title 47 Code of Federal Regulations 73.682 (a)(20)
        EXavCOL_PRI_BT470BG(5),           ///< also ITU-R BT601-6 625 / ITU-R BT1358 625 / ITU-R BT1700 625 PAL & SECAM
        EXavCOL_PRI_SMPTE170M(6),         ///< also ITU-R BT601-6 525 / ITU-R BT1358 525 / ITU-R BT1700 NTSC
        EXavCOL_PRI_SMPTE240M(7),         ///< identical to above, also called "SMPTE C" even though it uses D65
        EXavCOL_PRI_FILM(8),              ///< colour filters using Illuminant C
        EXavCOL_PRI_BT2020(9),            ///< ITU-R BT2020
        EXavCOL_PRI_SMPTE428(10),         ///< SMPTE ST 428-1 (CIE 1931 XYZ)
        EXavCOL_PRI_SMPTE431(11),         ///< SMPTE ST 431-2 (2011) / DCI P3
        EXavCOL_PRI_SMPTE432(12),         ///< SMPTE ST 432-1 (2010) / P3 D65 / Display P3
        EXavCOL_PRI_JEDEC_P22(13),        ///< JEDEC P22 phosphors
        EXavCOL_PRI_NB(14),

        ;

        private int value;

        private ColorPrimaries(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    };
}
