/*
 * Supplies a list of live-photo media entries.
 */
package media.livephoto;

import java.util.List;

public interface LivePhotoSource {
    List<LivePhotoMediaData> getEntries();
}
