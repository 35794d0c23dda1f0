/*
 * Decides once, when the class loads, whether this device supports live photos. It uses a numeric
 * system property as an override and otherwise checks the product model against a fixed set of
 * model names. The static block fills three constants, and deviceSupportLivePhoto only reads them.
 */
package com.vivo.external_livephoto;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils;

@Keep
public class DeviceSupport {
    private static final String TAG = "DeviceSupport";

    private static final Set<String> SUPPORT_SET = new HashSet<>();
    private static final int SUPPORT;
    private static final String PRODUCT;

    static {
        // The property is read as a string with "0" as its default, then parsed. A missing value
        // gives 0 and an unparsable value leaves ret at 0, so neither forces an answer.
        String support = AppUtils.getSystemProperty("ro.vivo.camera.livephoto.support", Integer.toString(0));
        int ret = 0;
        try {
            ret = Integer.parseInt(support);
        } catch (Exception e) {
            //Do nothing.
        }
        SUPPORT = ret;
        // The model is upper-cased so it can match the upper-case entries in SUPPORT_SET; a
        // missing property gives an empty string, which matches no entry.
        PRODUCT = AppUtils.getSystemProperty("ro.product.model.bbk", "").toUpperCase();
        SUPPORT_SET.add("PD2203");
        SUPPORT_SET.add("PD2190");
        SUPPORT_SET.add("PD2207");
        SUPPORT_SET.add("PD2244");
        SUPPORT_SET.add("PD2239");
        SUPPORT_SET.add("PD2245");
        SUPPORT_SET.add("PD2282");
        SUPPORT_SET.add("PD2283");
        SUPPORT_SET.add("PD2285");
        SUPPORT_SET.add("PD2284");
        SUPPORT_SET.add("PD2323");
        SUPPORT_SET.add("PD2334");
        SUPPORT_SET.add("PD2344");
        SUPPORT_SET.add("PD2241");
        SUPPORT_SET.add("PD2242");

        SUPPORT_SET.add("PD2227");
        SUPPORT_SET.add("PD2309");
        SUPPORT_SET.add("PD2324");
        SUPPORT_SET.add("PD2324HA");
        SUPPORT_SET.add("PD2359");
        SUPPORT_SET.add("PD2366");
        SUPPORT_SET.add("PD2303");

        SUPPORT_SET.add("PD2337");
        SUPPORT_SET.add("PD2307");
        SUPPORT_SET.add("PD2329");
        SUPPORT_SET.add("PD2362");
        SUPPORT_SET.add("PD2364");
        SUPPORT_SET.add("PD2406");

        SUPPORT_SET.add("PD2405");
        SUPPORT_SET.add("PD2415");
        SUPPORT_SET.add("PD2419");

        SUPPORT_SET.add("PD2266");
        SUPPORT_SET.add("PD2338");
        SUPPORT_SET.add("PD2339");
        SUPPORT_SET.add("PD2339FA");

        SUPPORT_SET.add("PD2403");
    }

    /**
     * A property value of 1 forces support on and 2 forces it off. Any other value, including the
     * 0 from a missing or bad property, falls back to whether the model is in SUPPORT_SET.
     */
    public static boolean deviceSupportLivePhoto() {
        String.format("PRODUCT:%s, SUPPORT:%s", PRODUCT, SUPPORT);
        if (SUPPORT == 1) {
            return true;
        } else if (SUPPORT == 2) {
            return false;
        } else {
            return SUPPORT_SET.contains(PRODUCT);
        }
    }
}
