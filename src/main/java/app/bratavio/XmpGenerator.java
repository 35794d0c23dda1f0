/*
 * Registers the camera, container and item XMP namespace prefixes once at class load.
 * writeContainer then rewrites the container directory of an XMPMeta from a list of items. It
 * clears the existing Directory array and appends one struct per item, holding its Mime, Semantic,
 * Length and Padding fields.
 */
package app.bratavio;

import android.util.Log;

import com.adobe.xmp.XMPException;

import java.util.List;

import com.adobe.xmp.options.PropertyOptions;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPMeta;

public final class XmpGenerator {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int namespaceVersion;

    static {
        namespaceVersion = 0;
        XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
        // A registration failure is logged and not rethrown, so class initialization still
        // completes.
        try {
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
        } catch (XMPException e) {
            Log.e("MDC_XmpGenerator", "exception   --->   " + e.getMessage());
        }
    }

    public static void writeContainer(XMPMeta xmpMeta, List<BrataVioInfo.ContainerItem> items) throws XMPException {
        // A null list leaves the metadata untouched, while an empty list clears the directory.
        if (items == null) {
            return;
        }

        // 更新container-item信息
        int containerCount = xmpMeta.countArrayItems("http://ns.google.com/photos/1.0/container/", "Directory");
        // Deletes from the highest index down; XMP arrays are 1-based, and deleting from the end
        // keeps the remaining indices valid.
        while (containerCount > 0) {
            xmpMeta.deleteArrayItem("http://ns.google.com/photos/1.0/container/", "Directory", containerCount);
            containerCount--;
        }

        int containerSize = 0;
        for (; containerSize < items.size(); containerSize++) {
            BrataVioInfo.ContainerItem item = items.get(containerSize);
            // 创建item
            PropertyOptions arrayOpt = new PropertyOptions();
            arrayOpt.setOption(1024, true);
            // 更新item内容
            PropertyOptions structOpt = new PropertyOptions();
            structOpt.setOption(256, true);
            // The item appended here sits at containerSize + 1 because of 1-based indexing.
            xmpMeta.appendArrayItem("http://ns.google.com/photos/1.0/container/", "Directory", arrayOpt, null, structOpt);
            // 更新container item对应的属性
            String itemPath = "Directory" + "[" + (containerSize + 1) + "]/"
                    + "Container:Item";
            // Length and Padding are stored as decimal strings, and a null mime or semantic is
            // passed on unchanged.
            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", itemPath, "http://ns.google.com/photos/1.0/container/item/", "Mime", item.mime);
            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", itemPath, "http://ns.google.com/photos/1.0/container/item/", "Semantic", item.semantic);
            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", itemPath, "http://ns.google.com/photos/1.0/container/item/", "Length", String.valueOf(item.length));
            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", itemPath, "http://ns.google.com/photos/1.0/container/item/", "Padding", String.valueOf(item.padding));
        }
    }
}
