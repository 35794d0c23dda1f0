/*
 * Defines ColorSpace2, four image color-space tags whose getValue returns the fixed ints 0 to 3,
 * with unknown as 0.
 */
package com.lorvodex.library.videoedit.imageWrapper;

public class ColorSpaces {

    public static enum ColorSpace2 {

        IMAGE_UNKNOWN(0),
        IMAGE_SRGB(1),
        IMAGE_DISPLAYP3(2),
        IMAGE_BT2020(3);

        private final int value;

        ColorSpace2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
