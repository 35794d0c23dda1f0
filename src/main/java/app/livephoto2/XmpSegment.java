/*
 * Holds the raw payload bytes of one JPEG APP1 segment, without its two length bytes.
 */
package app.livephoto2;

public final class XmpSegment {
    public byte[] data;
}
