package app.livephoto2;

import android.util.Log;

import com.adobe.xmp.XMPException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.w3c.dom.DOMException;

import com.adobe.xmp.XMPMetaFactory;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPSchemaRegistry;

public abstract class XmpUtil {

    static {
        try {
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://com.meizu.media/camera/2.0", "MZCamera");
        } catch (XMPException e2) {
            e2.printStackTrace();
        }
        try {
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/camera/", "Camera");
        } catch (XMPException e3) {
            e3.printStackTrace();
        }
        try {
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
        } catch (XMPException e4) {
            e4.printStackTrace();
        }
        try {
            XMPMetaFactory.getSchemaRegistry().registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
        } catch (XMPException e5) {
            e5.printStackTrace();
        }
    }

    // Collects the APP1 segments of a JPEG up to the start of scan and parses the first one holding XMP.
    // The segment list is kept only when the scan reaches end of file or the start-of-scan marker.
    public static XMPMeta readXmpFromStream(FileInputStream is, boolean close) {
        ArrayList<XmpSegment> xmpSegmentList = null;
        try {
            if (is.read() == 255 && is.read() == 216) {
                ArrayList<XmpSegment> xmpSegmentList2 = new ArrayList<>();
                scan:
                while (true) {
                    int val1 = is.read();
                    if (val1 == -1) {
                        xmpSegmentList = xmpSegmentList2;
                        break;
                    }
                    if (val1 != 255) {
                        break;
                    }
                    while (true) {
                        int val22 = is.read();
                        if (val22 == 255) {
                            continue;
                        }
                        if (val22 == -1) {
                            break scan;
                        }
                        if (val22 == 218) {
                            xmpSegmentList = xmpSegmentList2;
                            break scan;
                        }
                        int val3 = is.read();
                        int val4 = is.read();
                        if (val3 == -1 || val4 == -1) {
                            break scan;
                        }
                        int markerLength = (val3 << 8) | val4;
                        if (val22 == 225) {
                            XmpSegment segment = new XmpSegment();
                            byte[] segData = new byte[markerLength - 2];
                            segment.data = segData;
                            is.read(segData, 0, segment.data.length);
                            xmpSegmentList2.add(segment);
                        } else {
                            is.skip(markerLength - 2);
                        }
                        break;
                    }
                }
            }
        } catch (IOException e2) {
            xmpSegmentList = null;
        } finally {
            if (close) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        if (xmpSegmentList == null) {
            return null;
        }
        for (XmpSegment segment2 : xmpSegmentList) {
            byte[] data = segment2.data;
            boolean isXmp;
            if (data.length < 29) {
                isXmp = false;
            } else {
                byte[] temp = new byte[29];
                System.arraycopy(data, 0, temp, 0, 29);
                String str = new String(temp, StandardCharsets.UTF_8);
                isXmp = "http://ns.adobe.com/xap/1.0/\u0000".equals(str);
            }
            if (isXmp) {
                byte[] segmentData = segment2.data;
                int end;
                int i = segmentData.length - 1;
                // The packet ends at the last '>' that does not close a "?>" processing instruction.
                while (true) {
                    if (i < 1) {
                        end = segmentData.length;
                        break;
                    } else if (segmentData[i] == 62 && segmentData[i - 1] != 63) {
                        end = i + 1;
                        break;
                    } else {
                        i--;
                    }
                }
                byte[] xmpData = new byte[(end - 29)];
                System.arraycopy(segment2.data, 29, xmpData, 0, xmpData.length);
                try {
                    XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
                    return XMPMetaFactory.parseFromBuffer(xmpData);
                } catch (DOMException | XMPException e5) {
                    return null;
                }
            }
        }
        return null;
    }

    public static XMPMeta readXmpFromJpeg(String path) {
        boolean isJpeg = false;
        try {
            boolean hasJpegHeader;
            try (InputStream is = new FileInputStream(path)) {
                byte[] bytes = new byte[2];
                is.read(bytes);
                hasJpegHeader = bytes[0] == -1 && bytes[1] == -40;
            }
            isJpeg = hasJpegHeader;
        } catch (Exception e) {
            android.support.v4.media.session.b_2.z("checkIsJPEG Exception: ", e, "XmpUtil");
        }
        if (!isJpeg) {
            return null;
        }
        try {
            return readXmpFromStream(new FileInputStream(path), true);
        } catch (FileNotFoundException e2) {
            Log.e("XmpUtil", "Could not read file: " + path, e2);
            return null;
        }
    }
}
