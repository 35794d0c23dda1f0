/*
 * Kotlin coroutine body that turns a content Uri into a PreviewImageSource. It decodes the stream
 * as a cover Bitmap, then reads the stream again as raw bytes to pull out a
 * MicroVideoPresentationTimestampUs attribute, then opens the video through the LivePhotoCodec
 * taken from CodecRegistry. These values, with the context, uri and label, go to a
 * MotionPhotoImportCoroutine run inside withVideoRetriever, and the result is whatever that call
 * leaves in a shared ObjectRef. A failed cover decode or a missing video stream is logged and
 * returns null, while a failed timestamp read only leaves the timestamp null.
 */
package com.soltarex.dooo0t.media.motion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;
import java.util.Objects;

import app.livephoto3.CodecRegistry;
import app.livephoto3.LivePhotoCodec;
import app.livephoto3.BrataVioParser;

import preview.MotionPhotoImportCoroutine;
import motion.PreviewImageSource;

public final class BrataVioParseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final Uri uri;
    public final String label;

    public BrataVioParseCoroutine(Context context, Uri uri, String label, kotlin.coroutines.Continuation<? super BrataVioParseCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.uri = uri;
        this.label = label;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BrataVioParseCoroutine brataVioParseCoroutine = new BrataVioParseCoroutine(this.context, this.uri, this.label, (kotlin.coroutines.Continuation) continuation);
        brataVioParseCoroutine.scope = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) brataVioParseCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the given scope and continuation and runs its body at once,
        // with Unit as the resumed value.
        return ((BrataVioParseCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failed result; otherwise obj plays no
        // further part.
        kotlin.ResultKt.throwOnFailure(obj);
        CodecRegistry codecRegistry = CodecRegistry.INSTANCE;
        Context context = this.context;
        LivePhotoCodec codec = codecRegistry.getCodec(context);
        Uri uri = this.uri;

        // Decode the cover frame; any failure ends up as a failed result.
        Object bitmap;
        try {
            // BitmapFactory reads this first stream to the end, and closeFinally closes it on both
            // success and failure. A null stream from the resolver becomes a null bitmap.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                bitmap = null;
            } else {
                Object decoded;
                try {
                    decoded = BitmapFactory.decodeStream(inputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, th);
                        throw th2;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(inputStream, null);
                bitmap = decoded;
            }
        } catch (Throwable th) {
            // Any throwable, including one from opening the stream, is wrapped as a failure and
            // then treated exactly like a null bitmap.
            bitmap = new kotlin.Result.Failure(th);
        }
        Bitmap coverBitmap = (Bitmap) (bitmap instanceof kotlin.Result.Failure ? null : bitmap);
        // Without a cover there is nothing to build, so the coroutine returns null and never opens
        // the video.
        if (coverBitmap == null) {
            Log.w("BrataVioImporter", "封面帧解码失败，uri=" + uri);
            return null;
        }

        // Read the presentation timestamp of the still frame from the file's metadata.
        BrataVioParser brataVioParser = BrataVioParser.INSTANCE;
        brataVioParser.getClass();
        Object timestamp;
        try {
            // The Uri is opened a second time because the decoder consumed the first stream. The
            // whole file is loaded into memory so its bytes can be searched.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                timestamp = null;
            } else {
                byte[] bytes;
                try {
                    bytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, th);
                        throw th2;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(inputStream, null);
                // The search runs on raw bytes. For MicroVideoPresentationTimestampUs="1500000"
                // the value starts just after the opening quote, the loop below stops at the
                // closing quote, and "1500000" parses to 1500000.
                byte[] prefix = "MicroVideoPresentationTimestampUs=\"".getBytes(kotlin.text.Charsets.UTF_8);
                int index = BrataVioParser.indexOf(bytes, prefix);
                timestamp = null;
                if (index >= 0) {
                    int valueStart = index + prefix.length;
                    int valueEnd;
                    for (valueEnd = valueStart; valueEnd < bytes.length && bytes[valueEnd] != '"'; valueEnd++) {
                    }
                    // With no closing quote before the end of the file, or a value that is not a
                    // whole number, the timestamp stays null.
                    if (valueEnd < bytes.length) {
                        timestamp = kotlin.text.StringsKt.toLongOrNull(new String(bytes, valueStart, valueEnd - valueStart, kotlin.text.Charsets.UTF_8));
                    }
                }
            }
        } catch (Throwable th) {
            timestamp = new kotlin.Result.Failure(th);
        }
        // Read errors also collapse to null, so a missing timestamp never stops the import.
        Long presentationTimestampUs = (Long) (timestamp instanceof kotlin.Result.Failure ? null : timestamp);

        Objects.toString(uri);
        InputStream videoStream = codec.openInputStream(context, uri);
        if (videoStream == null) {
            Log.w("BrataVioImporter", "openVideoStream() 返回 null，uri=" + uri);
            // The cover is recycled here because no consumer will receive it on this path.
            coverBitmap.recycle();
            return null;
        }
        Context sourceContext = this.context;
        Uri sourceUri = this.uri;
        String sourceLabel = this.label;
        PreviewImageSource.Companion companion = PreviewImageSource.companion;
        companion.getClass();
        // The ref goes to the import coroutine and is read back after withVideoRetriever returns.
        // It stays null unless that coroutine fills it.
        kotlin.jvm.internal.Ref.ObjectRef sourceRef = new kotlin.jvm.internal.Ref.ObjectRef();
        Object outcome;
        try {
            video.VideoFramesKt.withVideoRetriever(videoStream, sourceContext, new MotionPhotoImportCoroutine(presentationTimestampUs, coverBitmap, sourceRef, sourceContext, sourceUri, sourceLabel));
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = new kotlin.Result.Failure(th);
        }
        // An exception from the video step is logged, not rethrown. The ref is still read
        // afterwards, so a source stored before the failure is still returned.
        Throwable error = (outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null);
        if (error != null) {
            Log.e("BrataVioImageSource", "from() 解析视频元数据失败", error);
        }
        PreviewImageSource source = (PreviewImageSource) sourceRef.element;
        // A null source is only logged and then returned as null.
        if (source == null) {
            Log.w("BrataVioImporter", "BrataVioImageSource.from() 失败，uri=" + uri);
        }
        return source;
    }
}
