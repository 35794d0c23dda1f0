/*
 * Holds two enums that turn loose image descriptions into engine types. FileType parses a format
 * name, and ColorSpaceName folds many named color spaces into three of the ColorSpace2 values.
 */
package com.lorvodex.library.videoedit.imageWrapper;

final public class XavImageInfo {
    //image file type
    public static enum FileType {
        JPEG,
        PNG,
        WEBP,
        BMP,
        GIF,
        HEIC,
        HEIF,
        TIFF,
        UNKNOWN;

        /**
         * Matching is exact and case-sensitive, and anything unmatched falls back to WEBP: null,
         * "jpeg" and "GIF" all give WEBP, so BMP, GIF, TIFF and UNKNOWN are never returned here.
         */
        public static FileType getFileType(String name) {
            if (name == null) {
                return WEBP;
            } else if (name.equals("WEBP")) {
                return WEBP;
            } else if (name.equals("JPEG")) {
                return JPEG;
            } else if (name.equals("PNG")) {
                return PNG;
            } else if (name.equals("HEIC")) {
                return HEIC;
            } else if (name.equals("HEIF")) {
                return HEIF;
            } else {
                return WEBP;
            }
        }
    }

    public static enum ColorSpaceName {
        SRGB,
        LINEAR_SRGB,
        EXTENDED_SRGB,
        LINEAR_EXTENDED_SRGB,
        BT709,
        BT2020,
        DCI_P3,
        DISPLAY_P3,
        NTSC_1953,
        SMPTE_C,
        ADOBE_RGB,
        PRO_PHOTO_RGB,
        ACES,
        ACESCG,
        CIE_XYZ,
        CIE_LAB;

        /**
         * DISPLAY_P3 and DCI_P3 map to IMAGE_DISPLAYP3, BT2020 maps to IMAGE_BT2020 and every
         * other constant maps to IMAGE_SRGB, so IMAGE_UNKNOWN is never returned; for example,
         * LINEAR_SRGB gives IMAGE_SRGB, whose value is 1.
         */
        public ColorSpaces.ColorSpace2 getColorSpace() {
            switch (this) {
                case DISPLAY_P3:
                case DCI_P3:
                    return ColorSpaces.ColorSpace2.IMAGE_DISPLAYP3;

                case BT2020:
                    return ColorSpaces.ColorSpace2.IMAGE_BT2020;

                case SRGB:
                case LINEAR_SRGB:
                case EXTENDED_SRGB:
                case LINEAR_EXTENDED_SRGB:
                case BT709:
                case NTSC_1953:
                case SMPTE_C:
                case ADOBE_RGB:
                case PRO_PHOTO_RGB:
                case ACES:
                case ACESCG:
                case CIE_XYZ:
                case CIE_LAB:
                default: {
                    return ColorSpaces.ColorSpace2.IMAGE_SRGB;
                }
            }
        }
    }
}
