package xmpio;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.options.SerializeOptions;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bratavio.JpegSectionParser;
import app.bratavio.MediaBox;
import app.livephoto6.LivePhotoInfo;

/**
 * XMP in JPEG files, for the motion-photo code: a JPEG as its list of segments (SOI dropped,
 * app.bratavio.MediaBox each), the XMP packet of such a list, a list with the packet replaced,
 * and the motion-photo facts of a file (LivePhotoInfo).
 */
public final class LivePhotoXmpIo {
    private static final String G_CAMERA_NS = "http://ns.google.com/photos/1.0/camera/";
    private static final String CONTAINER_NS = "http://ns.google.com/photos/1.0/container/";
    private static final String ITEM_NS = "http://ns.google.com/photos/1.0/container/item/";
    private static final byte[] XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);
    /** An APP1 segment holds at most 65535 - 2 length bytes. */
    private static final int MAX_APP1_DATA = 65533;

    static {
        try {
            XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
            registry.registerNamespace(G_CAMERA_NS, "GCamera");
            registry.registerNamespace("http://ns.xiaomi.com/photos/1.0/camera/", "MiCamera");
            registry.registerNamespace(CONTAINER_NS, "Container");
            registry.registerNamespace(ITEM_NS, "Item");
        } catch (XMPException ignored) {
        }
    }

    private LivePhotoXmpIo() {
    }

    /**
     * The segments of the JPEG read from in, or null when it is not a JPEG. The scan segment
     * holds the rest of the stream, so the image data is read even when readMetaOnly is true.
     */
    public static ArrayList<MediaBox> openXmpStream(InputStream in, boolean readMetaOnly) {
        try {
            return new JpegSectionParser(new BufferedInputStream(in)).sections;
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isXmp(MediaBox box) {
        byte[] data = box.getData();
        return box.marker == 225 && data != null && data.length >= XMP_HEADER.length
                && Arrays.equals(Arrays.copyOf(data, XMP_HEADER.length), XMP_HEADER);
    }

    /** The XMP packet of the segments, or null when there is none or it does not parse. */
    public static XMPMeta readXmp(List<MediaBox> sections) {
        if (sections == null) {
            return null;
        }
        for (MediaBox box : sections) {
            if (isXmp(box)) {
                try {
                    return XMPMetaFactory.parseFromBuffer(Arrays.copyOfRange(box.getData(), XMP_HEADER.length, box.dataLength));
                } catch (XMPException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * A copy of the segments with meta as the XMP packet: the old packet is dropped and the new one
     * goes after the leading APP0/APP1 segments. Null when meta is too large for one segment or
     * does not serialize.
     */
    public static ArrayList<MediaBox> extractXmp(List<MediaBox> sections, XMPMeta meta) {
        ArrayList<MediaBox> result = new ArrayList<>();
        for (MediaBox box : sections) {
            if (!isXmp(box)) {
                result.add(box);
            }
        }
        if (meta == null) {
            return result;
        }
        byte[] packet;
        try {
            packet = XMPMetaFactory.serializeToBuffer(meta, new SerializeOptions().setUseCompactFormat(true).setOmitPacketWrapper(true));
        } catch (XMPException e) {
            return null;
        }
        if (XMP_HEADER.length + packet.length > MAX_APP1_DATA) {
            return null;
        }
        MediaBox xmpBox = new MediaBox();
        xmpBox.marker = 225;
        xmpBox.data = new byte[XMP_HEADER.length + packet.length];
        System.arraycopy(XMP_HEADER, 0, xmpBox.data, 0, XMP_HEADER.length);
        System.arraycopy(packet, 0, xmpBox.data, XMP_HEADER.length, packet.length);
        xmpBox.dataLength = xmpBox.data.length;
        xmpBox.length = xmpBox.dataLength + 2;
        int at = 0;
        while (at < result.size() && (result.get(at).marker == 224 || result.get(at).marker == 225)) {
            at++;
        }
        result.add(at, xmpBox);
        return result;
    }

    /** Writes SOI, then each segment as 0xFF, marker, its length when positive, and its data. */
    public static void writeXmp(OutputStream out, List<MediaBox> sections) throws IOException {
        out.write(255);
        out.write(216);
        for (MediaBox box : sections) {
            out.write(255);
            out.write(box.marker);
            if (box.length > 0) {
                out.write(box.length >> 8);
                out.write(box.length & 255);
            }
            out.write(box.data, 0, box.dataLength);
        }
        out.flush();
    }

    /**
     * The motion-photo facts of the JPEG at path: a BrataVio (container) photo has enabled true and
     * the video length from its container directory, a MicroVideo photo has enabled false and
     * MicroVideoOffset. Null for other files or when the file cannot be read.
     */
    public static LivePhotoInfo readInfo(String path) {
        XMPMeta meta;
        try (FileInputStream in = new FileInputStream(path)) {
            meta = readXmp(openXmpStream(in, true));
        } catch (IOException e) {
            return null;
        }
        if (meta == null) {
            return null;
        }
        try {
            LivePhotoInfo info = new LivePhotoInfo();
            if (intProperty(meta, "BrataVio", 0) == 1) {
                info.enabled = true;
                info.type = 1;
                info.version = intProperty(meta, "BrataVioVersion", 1);
                info.videoPresentationTimestampUs = longProperty(meta, "BrataVioPresentationTimestampUs", -1L);
                int count = meta.countArrayItems(CONTAINER_NS, "Directory");
                for (int i = 1; i <= count; i++) {
                    String item = "Directory[" + i + "]/Container:Item";
                    String mime = meta.getStructField(CONTAINER_NS, item, ITEM_NS, "Mime") != null
                            ? meta.getStructField(CONTAINER_NS, item, ITEM_NS, "Mime").getValue() : "";
                    if (mime != null && mime.startsWith("video") && meta.getStructField(CONTAINER_NS, item, ITEM_NS, "Length") != null) {
                        info.videoOffset = Integer.parseInt(meta.getStructField(CONTAINER_NS, item, ITEM_NS, "Length").getValue().trim());
                    }
                }
                return info;
            }
            if (intProperty(meta, "MicroVideo", 0) == 1) {
                info.enabled = false;
                info.type = 1;
                info.version = intProperty(meta, "MicroVideoVersion", 1);
                info.videoOffset = intProperty(meta, "MicroVideoOffset", 0);
                info.videoPresentationTimestampUs = longProperty(meta, "MicroVideoPresentationTimestampUs", -1L);
                return info;
            }
        } catch (XMPException | NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static int intProperty(XMPMeta meta, String name, int def) throws XMPException {
        String value = meta.getPropertyString(G_CAMERA_NS, name);
        return value != null ? Integer.parseInt(value.trim()) : def;
    }

    private static long longProperty(XMPMeta meta, String name, long def) throws XMPException {
        String value = meta.getPropertyString(G_CAMERA_NS, name);
        return value != null ? Long.parseLong(value.trim()) : def;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
