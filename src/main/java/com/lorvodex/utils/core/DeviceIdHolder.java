package com.lorvodex.utils.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.UUID;

/**
 * The device id: a UUID made once (from ANDROID_ID, else a fallback id, else random) and kept in
 * the preferences "pre_device.xml" under "device_id". The web bridge fills it.
 */
public final class DeviceIdHolder {

    public static volatile UUID deviceUuid;
    public static volatile String androidId;

    private DeviceIdHolder() {
    }

    /** The build serial when the system gives one, else "unknow". */
    @SuppressWarnings("deprecation")
    public static String fallbackId(Context context) {
        String serial = Build.SERIAL;
        return TextUtils.isEmpty(serial) || Build.UNKNOWN.equals(serial) ? "unknow" : serial;
    }

    /** The device id made so far, else the stored one, else "". */
    public static String getDeviceId() {
        UUID uuid = deviceUuid;
        if (uuid != null) {
            return uuid.toString();
        }
        String stored = XYUtilsCenter.getApplication().getSharedPreferences("pre_device.xml", 0).getString("device_id", null);
        return stored == null ? "" : stored;
    }
}
