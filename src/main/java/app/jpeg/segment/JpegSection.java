package app.jpeg.segment;

/**
 * One JPEG segment: its marker (e.g. 225 for APP1), the length field as stored (0 for segments
 * written without one), its data, and where the segment's 0xFF starts in the file.
 */
public final class JpegSection {
    public int marker;
    public int length;
    public byte[] data;
    public int offset;

    public byte[] getData() {
        return data;
    }
}
