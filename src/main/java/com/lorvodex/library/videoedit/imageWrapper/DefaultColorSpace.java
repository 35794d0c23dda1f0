/*
 * Keeps no state; its constructor only reads ColorSpace2.IMAGE_UNKNOWN into a local.
 */
package com.lorvodex.library.videoedit.imageWrapper;

public final class DefaultColorSpace {
    public DefaultColorSpace() {
        ColorSpaces.ColorSpace2 colorSpace = ColorSpaces.ColorSpace2.IMAGE_UNKNOWN;
    }
}
