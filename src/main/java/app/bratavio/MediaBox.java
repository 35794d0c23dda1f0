package app.bratavio;

/**
 * One JPEG segment: its marker (e.g. 225 for APP1), its length as stored in the file, the count of
 * payload bytes in data, and the raw bytes. indexOfTrack matches segments on marker.
 */
public final class MediaBox {
    public int marker;

    public int length;

    /**
     * Number of valid bytes in data.
     */
    public int dataLength;

    /**
     * segment raw data
     */
    public byte[] data;

    /**
     * Returns the stored array itself, or null when none is set.
     */
    public final byte[] getData() {
        return data != null ? data : null;
    }

    public MediaBox() {
    }
}
