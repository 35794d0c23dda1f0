/*
 * Describes a video picked for preview: it keeps the extracted frame, an optional poster, the
 * timing metadata and a bitrate-derived value, and reports itself as video. Its size and displayed
 * bitmap come from the poster when there is one, otherwise from the frame. openPreviewRetriever
 * works on a cached copy of the video, and release recycles every bitmap held.
 */
package motion;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import com.soltarex.dooo0t.media.motion.BitmapUtils;

import app.livephoto3.CodecRegistry;

import kotlin.Result;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 视频预览相关 ImageSource
 */
public final class PreviewImageSource implements ImageSource {

    public static final Companion companion = new Companion();

    public final Context context;
    public final Uri uri;
    public final String fileName;
    public final Bitmap frame;
    public final int frameCount;
    public final int frameRate;
    public final long durationMs;
    public final int metadataValue;
    public final Bitmap posterBitmap;

    public final int width;
    public final int height;

    public final boolean available;

    /**
     * Extra bitmaps that release recycles; the list starts empty and is replaced with an empty
     * list after each release.
     */
    public List<Bitmap> bitmaps;

    public PreviewImageSource(Context context,
                       Uri uri,
                       String fileName,
                       Bitmap frame, int frameCount, int frameRate, long durationMs,
                       Bitmap poster, int metadataValue) {
        this.context = context;
        this.uri = uri;
        this.fileName = fileName;
        this.frame = frame;
        this.frameCount = frameCount;
        this.frameRate = frameRate;
        this.durationMs = durationMs;
        this.posterBitmap = poster;
        this.metadataValue = metadataValue;

        // The poster takes precedence over the frame for size, so with no poster the frame must
        // not be null.
        this.width = (poster != null ? poster : frame).getWidth();
        this.height = (poster != null ? poster : frame).getHeight();

        // Always true, so isVideo reports true for every instance.
        this.available = true;
        this.bitmaps = EmptyList.INSTANCE;
    }
    @Override
    public Bitmap getBitmap() {
        return posterBitmap != null ?
                posterBitmap : frame;
    }
    @Override
    public boolean isVideo() {
        return available;
    }

    /**
     * Copies the video into the cache directory and opens a retriever on the copy;
     * returns null if the stream can't be opened or anything fails.
     */
    public MediaMetadataRetriever openPreviewRetriever(DotEditorActivity activity, Function1<? super File, Unit> consume) {
        InputStream inputStream = CodecRegistry.INSTANCE.getCodec(activity).openInputStream(activity, uri);
        if (inputStream == null) return null;
        String outputFileName = "live_preview_" + System.currentTimeMillis() + ".mp4";
        File previewFile = new File(activity.getCacheDir(), outputFileName);
        Object result;
        try {
            try {
                try (FileOutputStream outputStream = new FileOutputStream(previewFile)) {
                    // Copies with an 8 KB buffer; try-with-resources closes the output stream, and
                    // closeFinally closes the input stream on both the failure and success paths.
                    kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                }
            } catch (Throwable copyError) {
                kotlin.io.CloseableKt.closeFinally(inputStream, copyError);
                throw copyError;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);

            // The consumer receives the copied file before the retriever opens it, so it sees the
            // file even when opening later fails and the file is deleted.
            consume.invoke(previewFile);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            result = retriever;
            try {
                retriever.setDataSource(previewFile.getAbsolutePath());
            } catch (Throwable openError) {
                // A retriever that could not open the file is released before the error reaches
                // the outer handler, so it is never returned unreleased.
                retriever.release();
                throw openError;
            }
        } catch (Throwable failure) {
            result = new Result.Failure(failure);
        }
        // Any failure from the copy, the consumer or setDataSource is logged and the copy deleted;
        // on success the caller owns the returned retriever and its cache file.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log.e("BrataVioImageSource", "openPreviewRetriever() 失败", error);
            previewFile.delete();
        }
        return (MediaMetadataRetriever) (result instanceof Result.Failure ? null : result);
    }

    @Override
    public String getFileName() {
        return fileName;
    }
    @Override
    public int getWidth() {
        return width;
    }
    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void release() {
        // Recycles the frame, the poster when present and the extra bitmaps, then replaces the
        // list so a later release does not go through the same bitmaps again.
        BitmapUtils.recycle(frame);
        if (posterBitmap != null)
            BitmapUtils.recycle(posterBitmap);

        BitmapUtils.recycleAll(bitmaps);
        bitmaps = EmptyList.INSTANCE;
    }

    public static final class Companion {
    }
}
