/*
 * Carries motion photo metadata between parsing and XMP writing: type and version, the embedded
 * video size, photo, start and end times in microseconds, and container items describing each
 * embedded part.
 */
package app.bratavio;

import java.util.List;

/**
 * motion photo info data class
*/
public final class BrataVioInfo {
    /**
     * motion photo video container item
     */
    public static final class ContainerItem {
        public String semantic;
        public String mime;
        public int length;
        public int padding;

        public ContainerItem(String mime, String semantic, int length) {
            this.mime = mime;
            this.semantic = semantic;
            this.length = length;
            this.padding = 0;
        }

        public ContainerItem() {
            this.length = 0;
            this.padding = 0;
        }
    }

    /**
     * motion photo video params
     */
    public int type;
    public int version;

    public int videoSize;
    /**
     * -1 marks an absent timestamp; StreamUtils.parseParams then replaces it with the video's
     * midpoint.
     */
    public long photoTimestampUs = -1L;
    public long startTimeUs = 0;
    public long endTimeUs = 1000000L;
    public List<ContainerItem> items;


    public BrataVioInfo() {
    }
}
