/*
 * Provides two static helpers: a lookup from Android package-name prefixes to small integer ids,
 * and registration of four XMP namespace and prefix pairs with the XMP library's shared schema
 * registry. The only state is the static map, which is filled once when the class loads.
 */
package app.bradevo;

import android.text.TextUtils;

import com.adobe.xmp.XMPException;

import java.util.HashMap;
import java.util.Set;

import com.adobe.xmp.XMPMetaFactory;

import com.adobe.xmp.XMPSchemaRegistry;

public final class BrataVioRegistry {

    /**
     * Holds fourteen prefixes mapped to ids 1 to 14, stored as boxed Integers that getPackageId
     * casts back to int.
     */
    public static final HashMap packageIds;

    static {
        HashMap ids = new HashMap();
        packageIds = ids;
        ids.put("com.android.camera", 1);
        ids.put("com.vivo.gallery", 2);
        ids.put("com.vivo.easyshare", 3);
        ids.put("com.tencent.mm", 4);
        ids.put("com.lorvodex.xhs", 5);
        ids.put("com.sina.weibo", 6);
        ids.put("com.ss.android.ugc.aweme", 7);
        ids.put("com.smile.gifmaker", 8);
        ids.put("com.mt.mtxx.mtxx", 9);
        ids.put("com.meitu.meiyancamera", 10);
        ids.put("com.meitu.wink", 11);
        ids.put("dji.mimo", 12);
        ids.put("com.shizhuang.duapp", 13);
        ids.put("com.dianping.v1", 14);
    }

    /**
     * Returns the id of the first key in HashMap iteration order that packageName starts with, or
     * -1 for a null, empty or unmatched name. A name that extends a listed prefix with extra
     * characters still gets that prefix's id.
     */
    public static int getPackageId(String packageName) {
        int packageId = -1;
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        for (String key : (Set<String>) packageIds.keySet()) {
            if (packageName.startsWith(key)) {
                packageId = (int) packageIds.get(key);
                break;
            }
        }
        return packageId;
    }

    /**
     * All four registrations share one try block. An XMPException stops the remaining
     * registrations and is swallowed without logging.
     */
    public static void registerXmpNamespaces() {
        try {
            XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
            registry.registerNamespace("http://ns.vivo.com/photos/1.0/camera/", "VCamera");
        } catch (XMPException ignore) {
        }
    }
}
