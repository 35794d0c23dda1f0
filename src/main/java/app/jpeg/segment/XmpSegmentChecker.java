package app.jpeg.segment;

import java.util.logging.Logger;

import app.bratavio.BrataVioParser;

/** Tells APP1 XMP segments by their "http://ns.adobe.com/xap/1.0/\0" header. */
public final class XmpSegmentChecker {
    public static final Logger logger = Logger.getLogger("XmpSegmentChecker");

    private XmpSegmentChecker() {
    }

    public static boolean hasXmpHeader(byte[] data) {
        return data != null && BrataVioParser.isXmpHeader(data);
    }

    public static boolean isXmpSection(byte[] data) {
        return hasXmpHeader(data);
    }
}
