/*
 * Reads a video's duration, frame count, capture frame rate and bitrate from a
 * MediaMetadataRetriever, grabs one frame, and hands a new PreviewImageSource back through the
 * shared ObjectRef, since invoke itself returns Unit. Metadata that is missing or does not parse
 * falls back to a default. The supplied fallback bitmap stands in when no frame can be extracted.
 */
package motion;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class FrameLoader implements Function1<MediaMetadataRetriever, Unit> {
    public final Context context;
    public final Uri uri;
    public final String fileName;
    public final Bitmap fallbackBitmap;
    public final Long frameTimeMs;
    public final ObjectRef holder;

    public FrameLoader(Long frameTimeMs, Bitmap fallbackBitmap, ObjectRef fileHolder,
                Context context, Uri uri, String fileName) {
        this.frameTimeMs = frameTimeMs;
        this.fallbackBitmap = fallbackBitmap;
        this.holder = fileHolder;
        this.context = context;
        this.uri = uri;
        this.fileName = fileName;
    }

    @Override
    public Unit invoke(MediaMetadataRetriever r) {
        long durationMs = 3000L;
        String meta;
        meta = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (meta != null) {
            Long v = StringsKt.toLongOrNull(meta);
            if (v != null) durationMs = v;
        }

        Integer frameCount = null;
        meta = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        if (meta != null) frameCount = StringsKt.toIntOrNull(meta);

        // A fractional rate is truncated and floored at 1, so 29.97 becomes 29 and 0.5 becomes 1;
        // the default of 30 applies when the key is absent or does not parse.
        int frameRate = 30;
        meta = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
        if (meta != null) {
            Float fps = StringsKt.toFloatOrNull(meta);
            if (fps != null) {
                frameRate = (int)(float) fps;
                if (frameRate < 1) frameRate = 1;
            }
        }

        // Estimated from duration and rate when the container gives no count, e.g. 3000 ms at 30
        // fps gives 90; any result below 1, including a reported count of 0, is raised to 1.
        if (frameCount == null) {
            frameCount = (int) (durationMs / 1000.0F * frameRate);
        }
        if (frameCount < 1) frameCount = 1;

        int v = 0;
        meta = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (meta != null) {
            Integer i = StringsKt.toIntOrNull(meta);
            if (i != null) v = i;
        }
        int bitrate = v;

        // Without a requested time the frame is taken at 70% of the duration in microseconds, e.g.
        // 3000 ms gives 2,100,000; a supplied value goes to getFrameAtTime without conversion,
        // clamped to the range 0 to durationMs*1000.
        Long time = frameTimeMs;
        if (time == null) {
            time = (long) (durationMs * 0.7 * 1000);
        }
        long timeUs = kotlin.ranges.RangesKt.coerceIn(time.longValue(), 0L, durationMs * 1000L);
        Bitmap bitmap = r.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
        if (bitmap == null) bitmap = fallbackBitmap;

        // the fallback bitmap becomes the poster only when a frame was extracted
        Bitmap poster = bitmap;
        poster = (poster != fallbackBitmap) ? fallbackBitmap : null;

        PreviewImageSource previewImageSource = new PreviewImageSource(context, uri, fileName,
                bitmap, frameCount, frameRate, durationMs, poster, bitrate);
        holder.element = previewImageSource;
        return Unit.INSTANCE;
    }
}
