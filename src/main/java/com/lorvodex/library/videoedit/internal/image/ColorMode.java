/*
 * Picks the color space an image should be output in, from the bitmap's gainmap, its source color
 * space, two native deny lists and whether the screen handles wide color. getOutputColorSpace is
 * the entry point: gainmap images on Android 14 and later get BT.2020 unless the HDR list rules it
 * out, and Display P3 is kept only for P3 sources on P3-capable screens. Every other case falls
 * back to sRGB. Vendor detection reads system properties through reflection, and the screen check
 * differs per vendor.
 */
package com.lorvodex.library.videoedit.internal.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lorvodex.library.videoedit.imageWrapper.ColorSpaces;

import java.lang.reflect.Method;
import java.util.Locale;

import log.Logger2;

public class ColorMode {

    private static final String KEY_VIVO_VERSION = "ro.vivo.os.version";
    private static final String KEY_OPPO_VERSION1 = "ro.build.version.oplusrom";
    private static final String KEY_OPPO_VERSION2 = "ro.build.version.opporom";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String TAG = "ImageDecoder";

    /**
     * True when the manufacturer or brand, lowercased with the English locale, equals name
     * exactly, so name must already be lowercase to match.
     */
    private static boolean getDeviceTypeByManufacture(String name) {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(name) || Build.BRAND.toLowerCase(Locale.ENGLISH).equals(name);
    }

    /**
     * Calls the hidden SystemProperties.get(String) through reflection. Any failure (class
     * missing, access denied, invoke error) yields null, which callers treat like an empty value
     * through TextUtils.isEmpty.
     */
    private static String getSystemProperty(String key) {
        String value;
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object[] args = new Object[1];
            args[0] = key;
            value = (String) method.invoke(null, args);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    private static boolean isDisplaySupportWideColor(Context context) {
        // "window" is the Context.WINDOW_SERVICE name; this asks the default display itself, not
        // the configuration, whether its gamut is wide.
        return ((WindowManager) context.getSystemService("window")).getDefaultDisplay().isWideColorGamut();
    }

    private static boolean isHDRBlackList() {
        return nativeIsHDRBlackList();
    }

    private static boolean isOppoOS() {
        String systemProperty;
        // On Android 12 and later the vendor version sits under the oplusrom key, and earlier
        // under opporom. Any non-empty value counts as a match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            systemProperty = getSystemProperty(KEY_OPPO_VERSION1);
        } else {
            systemProperty = getSystemProperty(KEY_OPPO_VERSION2);
        }
        return !TextUtils.isEmpty(systemProperty);
    }

    private static boolean isP3BlackList() {
        return nativeIsP3BlackList();
    }

    /**
     * The configuration's wide-gamut flag is required in every branch. Oppo also needs the vendor
     * system feature, Xiaomi and Vivo also need the display's own report, and other devices rely
     * on the flag alone.
     */
    private static boolean isSupportP3Display(Context context) {
        boolean isOppoOS = isOppoOS();
        boolean isXiaomiOs = isXiaomiOs();
        // Vivo is probed only when Xiaomi was not detected, so a device answering both property
        // sets takes the Xiaomi path.
        boolean isVivoOs = !isXiaomiOs && isVivoOs();
        boolean isScreenWideColorGamut = context.getApplicationContext().getResources().getConfiguration().isScreenWideColorGamut();
        if (isOppoOS) {
            return isScreenWideColorGamut && context.getApplicationContext().getPackageManager().hasSystemFeature("oplus.software.display.wcg_2.0_support");
        } else if (isXiaomiOs || isVivoOs) {
            return isScreenWideColorGamut && isDisplaySupportWideColor(context);
        } else {
            return isScreenWideColorGamut;
        }
    }

    private static boolean isVivoOs() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_VIVO_VERSION));
    }

    private static boolean isXiaomiOs() {
        // Any one of the three MIUI keys being non-empty is enough to count as Xiaomi.
        boolean isXiaomi = (TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_CODE)) && TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME)) && TextUtils.isEmpty(getSystemProperty(KEY_MIUI_INTERNAL_STORAGE))) ? false : true;
        Logger2.warn("ImageDecoder", "is xiaomi os");
        return isXiaomi;
    }

    /**
     * Implemented in native code, so the library providing it must be loaded before the first call
     * or Java throws UnsatisfiedLinkError.
     */
    private static native boolean nativeIsHDRBlackList();

    private static native boolean nativeIsP3BlackList();

    public static ColorSpaces.ColorSpace2 getOutputColorSpace(Bitmap bitmap, ColorSpaces.ColorSpace2 srcColorSpace, Context context) {
        // The gainmap check comes first, so an HDR image returns BT.2020 whatever its source color
        // space is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && bitmap.hasGainmap() && !isHDRBlackList()) {
            return ColorSpaces.ColorSpace2.IMAGE_BT2020;
        }
        ColorSpaces.ColorSpace2 srgb = ColorSpaces.ColorSpace2.IMAGE_SRGB;
        ColorSpaces.ColorSpace2 displayP3 = ColorSpaces.ColorSpace2.IMAGE_DISPLAYP3;
        // For example, a P3 source that is not deny-listed on a P3-capable screen gives Display
        // P3, and the same source on an sRGB-only screen gives sRGB. An sRGB or BT.2020 source
        // always gives sRGB here.
        return (srcColorSpace == displayP3 && !isP3BlackList()) ? !isSupportP3Display(context) ? srgb : displayP3 : srgb;
    }
}
