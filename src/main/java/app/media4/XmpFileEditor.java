package app.media4;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.bratavio.MediaBox;
import xmpio.LivePhotoXmpIo;

/**
 * Reads the XMP packet of the JPEG at path and edits its camera properties by bare name. New
 * properties go to the Xiaomi camera schema; reads look there first, then in Google's camera
 * schema. save() writes the file back with the edited packet.
 */
public final class XmpFileEditor {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final String MI_CAMERA_NS = "http://ns.xiaomi.com/photos/1.0/camera/";
    public static final String G_CAMERA_NS = "http://ns.google.com/photos/1.0/camera/";

    public final String path;
    /** Index of the value getProperty's result is read at: the first schema holding the name. */
    public final int valueIndex = 0;
    private XMPMeta meta;

    public XmpFileEditor(String path) throws IOException {
        this.path = path;
        try (FileInputStream in = new FileInputStream(path)) {
            this.meta = LivePhotoXmpIo.readXmp(LivePhotoXmpIo.openXmpStream(in, true));
        }
    }

    public XMPMeta getMeta() {
        return meta;
    }

    public void setMeta(XMPMeta meta) {
        this.meta = meta;
    }

    /** Null when no schema holds the name. */
    public XmpPropertyValue getProperty(String name) {
        if (meta == null) {
            return null;
        }
        List<String> found = new ArrayList<>();
        for (String ns : new String[]{MI_CAMERA_NS, G_CAMERA_NS}) {
            try {
                if (meta.doesPropertyExist(ns, name)) {
                    found.add(meta.getPropertyString(ns, name));
                }
            } catch (XMPException ignored) {
            }
        }
        return found.isEmpty() ? null : new XmpPropertyValue(found.toArray(new String[0]));
    }

    public void setProperty(String name, String value) throws IOException {
        try {
            if (meta == null) {
                meta = XMPMetaFactory.create();
            }
            meta.setProperty(MI_CAMERA_NS, name, value);
        } catch (XMPException e) {
            throw new IOException(e);
        }
    }

    /** Copies the JPEG from in to out with this editor's XMP packet in place of its own. */
    public void write(InputStream in, OutputStream out) throws IOException {
        List<MediaBox> sections = LivePhotoXmpIo.openXmpStream(in, false);
        if (sections == null) {
            throw new IOException("not a JPEG: " + path);
        }
        List<MediaBox> updated = LivePhotoXmpIo.extractXmp(sections, meta);
        if (updated == null) {
            throw new IOException("cannot write XMP: " + path);
        }
        LivePhotoXmpIo.writeXmp(out, updated);
    }

    public void save() throws IOException {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(path)) {
            bytes = kotlin.io.ByteStreamsKt.readBytes(in);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            write(new ByteArrayInputStream(bytes), out);
        }
    }
}
