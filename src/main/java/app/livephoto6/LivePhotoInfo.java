/*
 * Mutable holder for live photo metadata: type, version, the offset of the embedded video, and its
 * presentation timestamp in microseconds.
 */
package app.livephoto6;

public final class LivePhotoInfo {

    public int type;
    public boolean enabled = false;
    public int version;
    public int videoOffset;
    public long videoPresentationTimestampUs;

    @Override
    public final String toString() {
        // Prints every field except enabled.
        StringBuilder sb = new StringBuilder("LivePhotoInfo{type=");
        sb.append(this.type);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", videoOffset=");
        sb.append(this.videoOffset);
        sb.append(", videoPresentationTimestampUs=");
        sb.append(this.videoPresentationTimestampUs);
        sb.append("}");
        return sb.toString();
    }
}
