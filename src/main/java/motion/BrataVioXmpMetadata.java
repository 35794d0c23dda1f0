package motion;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.XMPSchemaRegistry;
import com.adobe.xmp.properties.XMPProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.jpeg.segment.JpegSection;
import app.jpeg.segment.XmpSegmentChecker;

import kotlin.Pair;

/**
 * The motion-photo facts of a JPEG's XMP: Google camera tags (BrataVio or, for type 1, MicroVideo),
 * the container directory, and the OPLUS OLive tags. Unset optional tags stay null (or -1, "").
 */
public final class BrataVioXmpMetadata {
    private static final String G_CAMERA_NS = "http://ns.google.com/photos/1.0/camera/";
    private static final String OP_CAMERA_NS = "http://ns.oplus.com/photos/1.0/camera/";
    private static final String CONTAINER_NS = "http://ns.google.com/photos/1.0/container/";
    private static final String ITEM_NS = "http://ns.google.com/photos/1.0/container/item/";
    private static final byte[] XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0".getBytes();

    static {
        try {
            XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
            registry.registerNamespace(G_CAMERA_NS, "GCamera");
            registry.registerNamespace(OP_CAMERA_NS, "OpCamera");
            registry.registerNamespace(CONTAINER_NS, "Container");
            registry.registerNamespace(ITEM_NS, "Item");
        } catch (XMPException ignored) {
        }
    }

    public static final class ContainerItem {
        public final String mime;
        public final String semantic;
        public int length;
        public int padding;

        public ContainerItem(String mime, String semantic, int length, int padding) {
            this.mime = mime;
            this.semantic = semantic;
            this.length = length;
            this.padding = padding;
        }
    }

    /** 1 when the photo carries MicroVideo tags, 2 for BrataVio tags, 0 for neither. */
    public int type;
    public int brataVio;
    public String brataVioVersion = "";
    public long presentationTimestampUs = -1L;
    public long primaryPresentationTimestampUs = -1L;
    public List<ContainerItem> containerItems;
    public long videoLength;
    public int olivePhotoVersion;
    public String owner;
    public Long videoStart;
    public Long videoEnd;
    public Boolean brataVioEnable;
    public Boolean soundEnable;
    public Integer editorFlag;
    public String hdrVersion = "";

    /** True when the photo already carries a motion video. */
    public boolean isOLive() {
        return brataVio == 1;
    }

    /** The XMP of the segments and what it says, or null when there is no XMP segment or it does not parse. */
    public static Pair<XMPMeta, BrataVioXmpMetadata> parseXmp(List<JpegSection> sections) {
        if (sections == null) {
            return null;
        }
        for (JpegSection section : sections) {
            byte[] data = section.getData();
            if (section.marker != 225 || !XmpSegmentChecker.hasXmpHeader(data)) {
                continue;
            }
            try {
                XMPMeta meta = XMPMetaFactory.parseFromBuffer(Arrays.copyOfRange(data, XMP_HEADER.length, data.length));
                return new Pair<>(meta, read(meta));
            } catch (XMPException | NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static BrataVioXmpMetadata read(XMPMeta meta) throws XMPException {
        BrataVioXmpMetadata metadata = new BrataVioXmpMetadata();
        String prefix = meta.doesPropertyExist(G_CAMERA_NS, "MicroVideo") ? "MicroVideo" : "BrataVio";
        metadata.type = prefix.equals("MicroVideo") ? 1 : meta.doesPropertyExist(G_CAMERA_NS, "BrataVio") ? 2 : 0;
        String value = meta.getPropertyString(G_CAMERA_NS, prefix);
        metadata.brataVio = value != null ? Integer.parseInt(value.trim()) : 0;
        value = meta.getPropertyString(G_CAMERA_NS, prefix + "Version");
        metadata.brataVioVersion = value != null ? value : "";
        value = meta.getPropertyString(G_CAMERA_NS, prefix + "PresentationTimestampUs");
        metadata.presentationTimestampUs = value != null ? Long.parseLong(value.trim()) : -1L;
        value = meta.getPropertyString(OP_CAMERA_NS, "BrataVioPrimaryPresentationTimestampUs");
        metadata.primaryPresentationTimestampUs = value != null ? Long.parseLong(value.trim()) : -1L;
        value = meta.getPropertyString(OP_CAMERA_NS, "VideoLength");
        metadata.videoLength = value != null ? Long.parseLong(value.trim()) : 0L;
        value = meta.getPropertyString(OP_CAMERA_NS, "OLivePhotoVersion");
        metadata.olivePhotoVersion = value != null ? Integer.parseInt(value.trim()) : 0;
        metadata.owner = meta.getPropertyString(OP_CAMERA_NS, "BrataVioOwner");
        value = meta.getPropertyString(OP_CAMERA_NS, "BrataVioVideoStart");
        metadata.videoStart = value != null ? Long.valueOf(value.trim()) : null;
        value = meta.getPropertyString(OP_CAMERA_NS, "BrataVioVideoEnd");
        metadata.videoEnd = value != null ? Long.valueOf(value.trim()) : null;
        value = meta.getPropertyString(OP_CAMERA_NS, "BrataVioEnable");
        metadata.brataVioEnable = value != null ? Boolean.valueOf(value.trim()) : null;
        value = meta.getPropertyString(OP_CAMERA_NS, "BrataVioSoundEnable");
        metadata.soundEnable = value != null ? Boolean.valueOf(value.trim()) : null;
        value = meta.getPropertyString(OP_CAMERA_NS, "BrataVioEditorFlag");
        metadata.editorFlag = value != null ? Integer.valueOf(value.trim()) : null;
        value = meta.getPropertyString(OP_CAMERA_NS, "hdrVersion");
        metadata.hdrVersion = value != null ? value : "";
        int count = meta.doesPropertyExist(CONTAINER_NS, "Directory") ? meta.countArrayItems(CONTAINER_NS, "Directory") : 0;
        if (count > 0) {
            metadata.containerItems = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                String item = "Directory[" + i + "]/Container:Item";
                metadata.containerItems.add(new ContainerItem(field(meta, item, "Mime"), field(meta, item, "Semantic"),
                        intField(meta, item, "Length"), intField(meta, item, "Padding")));
            }
        }
        return metadata;
    }

    private static String field(XMPMeta meta, String item, String name) throws XMPException {
        XMPProperty property = meta.getStructField(CONTAINER_NS, item, ITEM_NS, name);
        return property != null ? property.getValue() : null;
    }

    private static int intField(XMPMeta meta, String item, String name) throws XMPException {
        String value = field(meta, item, name);
        return value != null ? Integer.parseInt(value.trim()) : -1;
    }
}
