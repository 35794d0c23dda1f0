/*
 * Describes a container file made of a primary image followed by other items, and turns that
 * description into a BrataVioMetadata of byte offsets and lengths. Callers build it from the
 * parsed item list and then call buildMetadata with the total file size. Item positions are not
 * stored anywhere; buildMetadata derives them by scanning back from the end of the file and
 * subtracting each item's length.
 */
package app.bradevo;

import com.vivo.media.common.bratavio.BrataVioMetadata;

import java.util.ArrayList;
import java.util.List;

public final class BrataVioDescription {
    public final boolean isBrataVio;
    /**
     * Holds the list given to the constructor, in file order. buildMetadata treats the first entry
     * as the primary image and needs at least two entries.
     */
    public final List<ContainerItem> items;
    public final long photoPresentationTimestampUs;
    public final int vBrataVioVersion;
    public final int vBrataVioSource;
    public final String vBrataVioTag;

    /**
     * One container entry. length is its byte size; padding is used only for the first entry,
     * where it is subtracted from the space left for it.
     */
    public static final class ContainerItem {
        public final String mimeType;
        public final String semantic;
        public final long length;
        public final long padding;

        public ContainerItem(String mimeType, String semantic, long length, long padding) {
            this.mimeType = mimeType;
            this.semantic = semantic;
            this.length = length;
            this.padding = padding;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("ContainerItem{mime='");
            sb.append(this.mimeType);
            sb.append("', semantic='");
            sb.append(this.semantic);
            sb.append("', length=");
            sb.append(this.length);
            sb.append(", padding=");
            sb.append(this.padding);
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Stores the same ArrayList reference it receives, so later changes to that list show through
     * items.
     */
    public BrataVioDescription(long presentationTimestampUs, boolean isBrataVio, ArrayList items, int vBrataVioVersion, int vBrataVioSource, String vBrataVioTag) {
        this.photoPresentationTimestampUs = presentationTimestampUs;
        this.isBrataVio = isBrataVio;
        this.items = items;
        this.vBrataVioVersion = vBrataVioVersion;
        this.vBrataVioSource = vBrataVioSource;
        this.vBrataVioTag = vBrataVioTag;
    }

    /**
     * Returns null with fewer than two items or when no video span is found. Example: videoSize
     * 1000 and items [image with padding 0, video/mp4 with length 300]. Index 1 gives start 700
     * and end 1000, so videoDataLength is 300 and samplePresentationTimeUs is 700. Index 0 then
     * spans 0 to 700, giving photoOffset 0 and photoDataLength 700.
     */
    public final BrataVioMetadata buildMetadata(long videoSize) {
        if (this.items.size() < 2) {
            return null;
        }
        long samplePresentationTimeUs = -1;
        long photoOffset = -1;
        long photoDataLength = -1;
        long videoDataLength = -1;
        long videoOffset = -1;
        boolean nextOffsetIsVideo = false;
        // videoSize holds the end of the current item; after each step it becomes that item's
        // start, which is also the previous item's end.
        for (int index = this.items.size() - 1; index >= 0; index--) {
            ContainerItem item = this.items.get(index);
            // Stays set once a video/mp4 item is seen. If that item's span is zero, the flag
            // carries on to the nearest earlier item with a non-zero span, and that span is
            // recorded.
            nextOffsetIsVideo |= "video/mp4".equals(item.mimeType);
            // The first item's length is ignored: it always starts at 0 and ends where the second
            // item begins, less its padding.
            if (index == 0) {
                videoSize -= item.padding;
                videoOffset = 0;
            } else {
                videoOffset = videoSize - item.length;
            }
            long offset = videoSize;
            videoSize = videoOffset;
            if (nextOffsetIsVideo) {
                if (videoSize != offset) {
                    videoDataLength = offset - videoSize;
                    // samplePresentationTimeUs receives the span's start byte offset.
                    samplePresentationTimeUs = videoSize;
                    nextOffsetIsVideo = false;
                }
            }
            if (index == 0) {
                photoOffset = videoSize;
                photoDataLength = offset;
            }
        }
        if (samplePresentationTimeUs != -1L && videoDataLength != -1L && photoOffset != -1L && photoDataLength != -1L) {
            return new BrataVioMetadata(photoOffset, photoDataLength, this.photoPresentationTimestampUs, samplePresentationTimeUs, videoDataLength, this.vBrataVioVersion, this.vBrataVioSource, this.vBrataVioTag, this.isBrataVio);
        }
        return null;
    }

    /**
     * Lists every field except vBrataVioTag.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrataVioDescription{photoPresentationTimestampUs=");
        sb.append(this.photoPresentationTimestampUs);
        sb.append(", isBrataVio=");
        sb.append(this.isBrataVio);
        sb.append(", vBrataVioVersion=");
        sb.append(this.vBrataVioVersion);
        sb.append(", vBrataVioSource=");
        sb.append(this.vBrataVioSource);
        sb.append(", items=");
        sb.append(this.items);
        sb.append("}");
        return sb.toString();
    }
}
