package app.bratavio;

/**
 * Holds a box's size, flags, track id and raw bytes. indexOfTrack matches boxes on id.
 */
public final class MediaBox {
    public int size;

    public int flags;

    /**
     * track id of the container
     */
    public int id;

    /**
     * container raw data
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
