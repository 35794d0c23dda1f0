package app.bratavio;

import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.adobe.xmp.XMPException;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.properties.XMPProperty;
import com.adobe.xmp.XMPMetaFactory;

/**
 * description ：motion photo 数据解析工具
 */
public final class BrataVioParser {
    private static final String TAG = "MDC_XmpParser";

    public final static int TYPE_CONCAT = 0;

    static {
        // 注册namespace
        XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
        try {
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
        } catch (XMPException e) {
            Log.e(TAG, "exception   --->   " + e.getMessage());
        }
    }

    @Nullable
    public static BrataVioInfo readXmpInfo(final FileInputStream is) {
        try {
            ExifInterface exifInterface = new ExifInterface(is);
            String xmp = exifInterface.getAttribute(ExifInterface.TAG_XMP);
            if (TextUtils.isEmpty(xmp)) {
                return null;
            }
            byte[] data = xmp.getBytes(StandardCharsets.UTF_8);
            XMPMeta meta = XMPMetaFactory.parseFromBuffer(data);
            Pair<XMPMeta, BrataVioInfo> data1 = parseBrataVioXmp(meta);
            if (data1 != null) {
                return data1.second;
            } else {
                return null;
            }
        } catch (IOException | XMPException e) {
            Log.e(TAG, "getXmpInfo error:" + e.getMessage());
        }
        return null;
    }


    @Nullable
    public static Pair<XMPMeta, BrataVioInfo> parseBrataVioXmp(final XMPMeta xmpMeta) {
        try {
            BrataVioInfo container = new BrataVioInfo();

            // 设置container基本信息
            int brataVio = 0;
            int version = 0;
            long presentTimeUs = -1L;
            long startTimeUs = 0;
            long endTimeUs = 1000000L;

            final XMPProperty gBrataVioProp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "BrataVio");
            if (gBrataVioProp != null) {
                final String brataVioStr = gBrataVioProp.getValue();
                if (brataVioStr != null) {
                    brataVio = Integer.parseInt(brataVioStr);
                }
            }
            final XMPProperty gBrataVioVersionProp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioVersion");
            if (gBrataVioVersionProp != null) {
                final String gBrataVioVersionStr = gBrataVioVersionProp.getValue();
                if (gBrataVioVersionStr != null) {
                    version = Integer.parseInt(gBrataVioVersionStr);
                }
            }
            final XMPProperty gBrataVioPresentationTimestampUsProp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioPresentationTimestampUs");
            if (gBrataVioPresentationTimestampUsProp != null) {
                final String gBrataVioPresentationTimestampUsStr = gBrataVioPresentationTimestampUsProp.getValue();
                if (gBrataVioPresentationTimestampUsStr != null) {
                    presentTimeUs = Long.parseLong(gBrataVioPresentationTimestampUsStr);
                }
            }
            final XMPProperty gBrataVioVideoTrimStartUsProp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioVideoTrimStartUs");
            if (gBrataVioVideoTrimStartUsProp != null) {
                final String gBrataVioVideoTrimStartUsStr = gBrataVioVideoTrimStartUsProp.getValue();
                if (gBrataVioVideoTrimStartUsStr != null) {
                    startTimeUs = Long.parseLong(gBrataVioVideoTrimStartUsStr);
                }
            }
            final XMPProperty gBrataVioVideoTrimEndUsProp = xmpMeta.getProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioVideoTrimEndUs");
            if (gBrataVioVideoTrimEndUsProp != null) {
                final String gBrataVioVideoTrimEndUsStr = gBrataVioVideoTrimEndUsProp.getValue();
                if (gBrataVioVideoTrimEndUsStr != null) {
                    endTimeUs = Long.parseLong(gBrataVioVideoTrimEndUsStr);
                }
            }

            container.type = brataVio;
            container.version = version;
            container.photoTimestampUs = presentTimeUs;
            container.startTimeUs = startTimeUs;
            container.endTimeUs = endTimeUs;

            // 获取item信息
            final String dirPath = "Directory";
            final int count = xmpMeta.countArrayItems("http://ns.google.com/photos/1.0/container/", dirPath);
            if (count > 0) {
                final List<BrataVioInfo.ContainerItem> items = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    final BrataVioInfo.ContainerItem item = parseContainerItem(xmpMeta, i);
                    if (item.mime.startsWith("video")) {
                        container.videoSize = item.length;
                    }
                    items.add(item);
                }
                container.items = items;
            }

            return new Pair<>(xmpMeta, container);
        } catch (XMPException e) {
            Log.e(TAG, "parseBrataVioXmpData exception: " + e.getMessage());
        } catch (NumberFormatException e) {
            Log.e(TAG, "parseBrataVioXmpData exception: " + e.getMessage());
        }

        return null;
    }

    public static BrataVioInfo.ContainerItem parseContainerItem(XMPMeta xmpMeta, int index) {
        BrataVioInfo.ContainerItem item = new BrataVioInfo.ContainerItem();
        try {
            String path = "Directory[" + (index + 1) + "]/Container:Item";
            XMPProperty mimeProp = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", path, "http://ns.google.com/photos/1.0/container/item/", "Mime");
            String mime = mimeProp != null ? mimeProp.getValue() : null;
            item.mime = mime != null ? mime : "";
            XMPProperty semanticProp = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", path, "http://ns.google.com/photos/1.0/container/item/", "Semantic");
            String semantic = semanticProp != null ? semanticProp.getValue() : null;
            item.semantic = semantic != null ? semantic : "";
            XMPProperty lengthProp = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", path, "http://ns.google.com/photos/1.0/container/item/", "Length");
            String length = lengthProp != null ? lengthProp.getValue() : null;
            item.length = length != null ? Integer.parseInt(length) : 0;
            XMPProperty paddingProp = xmpMeta.getStructField("http://ns.google.com/photos/1.0/container/", path, "http://ns.google.com/photos/1.0/container/item/", "Padding");
            String padding = paddingProp != null ? paddingProp.getValue() : null;
            item.padding = padding != null ? Integer.parseInt(padding) : 0;
        } catch (XMPException e) {
            Log.w(TAG, "parserContainerItem fail: " + e.getMessage());
        }
        return item;
    }

    public static final boolean isXmpHeader(byte[] data) {
        if (data.length < 29 || data.length > 65502) {
            return false;
        }

        byte[] xmpHeaderBytes = new byte[29];
        System.arraycopy(data, 0, xmpHeaderBytes, 0, 29);
        String header = new String(xmpHeaderBytes, Charset.forName("UTF-8"));
        return "http://ns.adobe.com/xap/1.0/\u0000".equalsIgnoreCase(header);
    }
}
