/*
 * Checks whether a content URI is a live photo and, if it is, copies its video stream into the
 * output file and reads the clip's duration from that copy. A codec from CodecRegistry decides
 * whether the URI is live and opens the stream. The stream is copied into outputFile,
 * MediaMetadataRetriever reads the duration, and the result is a LivePhotoSource holding the
 * millisecond duration and the file's absolute path. Every failure yields null. After a failed or
 * empty copy, or an unusable duration, the output file is also deleted. create binds a fresh
 * instance to the coroutine scope, invoke runs its body with Unit, and the body never suspends.
 */
package app.collage2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import app.livephoto3.CodecRegistry;
import app.livephoto3.LivePhotoCodec;

import app.collage4.LivePhotoSource;


import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

/**
 * 判断 URI 是否为 Live 图，是则拷贝视频流到 file 并读取时长，失败返回 null。
 */
@DebugMetadata(
    c = "com.soltarex.collage.importer.CollageLiveImporter$readLiveIfPresent$2",
    f = "CollageLiveImporter.kt",
    l = {},
    m = "invokeSuspend")
public final class LiveImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final Context context;
  public final Uri uri;
  public final File outputFile;

  // Arity 2 matches Function2: the scope and the continuation.
  public LiveImportCoroutine(Context context, Uri uri, File file, kotlin.coroutines.Continuation<? super LiveImportCoroutine> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.context = context;
    this.uri = uri;
    this.outputFile = file;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
    LiveImportCoroutine liveImportCoroutine = new LiveImportCoroutine(this.context, this.uri, this.outputFile, (kotlin.coroutines.Continuation) continuation);
    // The scope is kept on the new instance because invokeSuspend reads it from the field, not
    // from a parameter.
    liveImportCoroutine.scope = obj;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) liveImportCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LiveImportCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    File outputFile = this.outputFile;
    boolean isLive;
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the coroutine was resumed with a failed Result, its exception is rethrown here before any
    // work starts.
    kotlin.ResultKt.throwOnFailure(result);
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    CodecRegistry registry = CodecRegistry.INSTANCE;
    LivePhotoCodec codec = registry.getCodec(context);
    codec.getClass();
    Uri uri = this.uri;
    Objects.toString(uri);
    isLive = codec.isLivePhoto(context, uri);
    Objects.toString(uri);
    if (!isLive) {
      return null;
    }
    // Returning here leaves outputFile untouched, unlike the later failure paths, which delete it.
    InputStream stream = codec.openInputStream(context, uri);
    if (stream == null) {
      Log.w("CollageLiveImporter", "readLiveIfPresent: openVideoStream returned null for " + uri);
      return null;
    }
    Object copyResult;
    // Every Throwable in the copy, including a failure to create the FileOutputStream, becomes a
    // Result.Failure, so a failed copy is logged and does not propagate.
    try {
      long copied;
      try {
        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
        try {
          // Copies with an 8192-byte buffer and returns the total number of bytes written.
          copied = ByteStreamsKt.copyTo(stream, fileOutputStream, 8192);
        } catch (Throwable th) {
          // closeFinally closes the file and keeps the copy error as the primary exception, adding
          // any close error as suppressed.
          CloseableKt.closeFinally(fileOutputStream, th);
          throw th;
        }
        CloseableKt.closeFinally(fileOutputStream, null);
      } catch (Throwable th) {
        // The input stream is closed whether the copy succeeded or failed.
        CloseableKt.closeFinally(stream, th);
        throw th;
      }
      CloseableKt.closeFinally(stream, null);
      // copyResult holds either a Long byte count or a Result.Failure, and the checks below tell
      // the two apart with instanceof.
      copyResult = new Long(copied);
    } catch (Throwable th) {
      copyResult = new Result.Failure(th);
    }
    Throwable exceptionOrNull = (copyResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) copyResult).exception : null);
    if (exceptionOrNull != null) {
      Log.w("CollageLiveImporter", "readLiveIfPresent: copy mp4 to " + outputFile + " failed", exceptionOrNull);
    }
    Long copiedBytes = (Long) (copyResult instanceof Result.Failure ? null : copyResult);
    // A zero-byte copy, for example from an empty video stream, counts as a failure. It goes to
    // the drop branch below, which deletes the file.
    if (copiedBytes != null && copiedBytes > 0) {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      long durMs;
      try {
        try {
          retriever.setDataSource(outputFile.getAbsolutePath());
          String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
          Long parsed;
          // Text such as "3000" gives 3000 ms. Missing or non-numeric text gives 0, which is
          // rejected below.
          if (durationText != null && (parsed = kotlin.text.StringsKt.toLongOrNull(durationText)) != null) {
            durMs = parsed;
          } else {
            durMs = 0L;
          }
        } catch (RuntimeException e) {
          Log.w("CollageLiveImporter", "extractDurationMs failed for " + outputFile, e);
          durMs = 0L;
        }
      } finally {
        // 释放失败不影响结果
        try {
          retriever.release();
        } catch (Throwable ignored) {
        }
      }
      // A file with no usable duration is not returned, so it is deleted rather than left behind.
      if (durMs <= 0) {
        Log.w("CollageLiveImporter", "readLiveIfPresent: extract duration failed for " + outputFile + " (copied=" + copiedBytes + " bytes)");
        outputFile.delete();
        return null;
      }
      Objects.toString(uri);
      Objects.toString(outputFile);
      return new LivePhotoSource(durMs, outputFile.getAbsolutePath());
    }
    // Reached when the copy threw (copiedBytes is null) or wrote zero bytes.
    Log.w("CollageLiveImporter", "readLiveIfPresent: copied=" + copiedBytes + " for uri=" + uri + ", drop");
    outputFile.delete();
    return null;
  }
}
