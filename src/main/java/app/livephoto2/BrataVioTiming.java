/*
 * Mutable record of a motion photo's embedded video timing: byte offset and length of the video,
 * the presentation timestamp in microseconds, and a duration that starts at 1000. toString prints
 * all four for logging.
 */
package app.livephoto2;

public final class BrataVioTiming {
    public long videoOffset;
    public long videoLength;
    public long presentationTimeUs;
    public long duration = 1000L;

    public BrataVioTiming() {
        VideoFormat format = VideoFormat.MOV;
    }

    @Override
    public final String toString() {
        return "duration: " + duration + ", presentationTime: " + presentationTimeUs + ", videoLength: " + videoLength
                + ", videoOffset: " + videoOffset;
    }

   /**
    * Container formats, each paired with its lowercase extension string returned by getType.
    */
   public enum VideoFormat {
        MOV("mov"),
        MP4("mp4");

        private final String type;

        VideoFormat(String type) {
            this.type = type;
        }

       public String getType() {
           return type;
       }
    }

}
