package preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import motion.PreviewImageSource;

/**
 * Reads the embedded video's metadata from the retriever and stores the built PreviewImageSource
 * in sourceRef. The still frame is the video frame at the presentation timestamp when one is
 * known, otherwise the cover; the cover is kept as the poster.
 */
public final class MotionPhotoImportCoroutine implements Function1<MediaMetadataRetriever, Unit> {
    public final Long presentationTimestampUs;
    public final Bitmap cover;
    public final Ref.ObjectRef sourceRef;
    public final Context context;
    public final Uri uri;
    public final String label;

    public MotionPhotoImportCoroutine(Long presentationTimestampUs, Bitmap cover, Ref.ObjectRef sourceRef, Context context, Uri uri, String label) {
        this.presentationTimestampUs = presentationTimestampUs;
        this.cover = cover;
        this.sourceRef = sourceRef;
        this.context = context;
        this.uri = uri;
        this.label = label;
    }

    @Override
    public Unit invoke(MediaMetadataRetriever retriever) {
        long durationMs = longMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, 0L);
        int frameCount = (int) longMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, durationMs * 30 / 1000);
        // Frames per second from count over duration, 30 when the duration is unknown.
        int frameRate = durationMs > 0 ? Math.max(1, Math.round(frameCount * 1000f / durationMs)) : 30;
        int bitrate = (int) longMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE, 0L);
        Bitmap frame = presentationTimestampUs != null
                ? retriever.getFrameAtTime(presentationTimestampUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) : null;
        sourceRef.element = new PreviewImageSource(context, uri, label, frame != null ? frame : cover, frameCount, frameRate, durationMs, cover, bitrate);
        return Unit.INSTANCE;
    }

    private static long longMetadata(MediaMetadataRetriever retriever, int key, long fallback) {
        String value = retriever.extractMetadata(key);
        Long parsed = value == null ? null : StringsKt.toLongOrNull(value);
        return parsed != null ? parsed : fallback;
    }
}
