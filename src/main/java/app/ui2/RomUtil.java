/*
 * Identifies the device ROM family by probing system properties through the getprop command, and
 * caches the answer in a static field so only a first, uncached isRomType call starts processes.
 * Probes run in a fixed order and the first non-empty property wins; Build.DISPLAY and then the
 * upper-cased manufacturer are the fallbacks. getSystemProperty returns the first line of output,
 * or null after logging an IOException.
 */
package app.ui2;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

public final class RomUtil {
    /**
     * Null until the first isRomType call has probed; after that, calls compare against this value
     * directly.
     */
    public static String romName;
    // Detects the ROM once from system properties, caches its name and compares it with the given type.
    public static boolean isRomType(String type) {
        String name = romName;
        if (name != null) {
            return Intrinsics.areEqual(name, type);
        }
        // TextUtils.isEmpty treats both null (a failed or empty read) and an empty line (property
        // unset) as absent, so detection moves on to the next probe.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            romName = "MIUI";
            return Intrinsics.areEqual("MIUI", type);
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
            return Intrinsics.areEqual("EMUI", type);
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO";
            return Intrinsics.areEqual("OPPO", type);
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO";
            return Intrinsics.areEqual("VIVO", type);
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN";
            return Intrinsics.areEqual("SMARTISAN", type);
        }
        String display = Build.DISPLAY;
        // Upper-casing before the contains check makes the match case-insensitive, so a display
        // string containing "flyme" in lower case also matches.
        if (display != null && kotlin.text.StringsKt.contains(display.toUpperCase(), "FLYME", false)) {
            romName = "FLYME";
        } else {
            // Every cached name is upper case, so a type passed in lower or mixed case never
            // matches.
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return Intrinsics.areEqual(romName, type);
    }

    // Reads a system property through getprop; returns null when it cannot be read.
    public static String getSystemProperty(String propName) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop ".concat(propName));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // readLine returns null when getprop prints nothing.
            String line = reader.readLine();
            // The reader is closed here on success and again quietly in finally, which also covers
            // the exception path.
            reader.close();
            return line;
        } catch (IOException e) {
            Logger2.log(LogModule.COMMON_LOG, "RomUtil", "Unable to read prop ".concat(propName), e, LogLevel.ERROR);
            return null;
        } finally {
            AppUtils.closeQuietly(reader);
        }
    }
}
