/*
 * Coroutine body that saves a bitmap as a JPEG in the app cache directory and returns the file's
 * absolute path, or null if any step fails. Images whose shorter side exceeds 1080 px are scaled
 * down first, and the scaled copy is recycled after writing. create binds the scope, and invoke
 * runs the body straight through because nothing in it suspends.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReEditBackgroundWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Bitmap bitmap;
    public final AsciiComposerActivity activity;

    public ReEditBackgroundWriter(Bitmap bitmap, AsciiComposerActivity asciiComposerActivity, Continuation<? super ReEditBackgroundWriter> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.activity = asciiComposerActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ReEditBackgroundWriter reEditBackgroundWriter = new ReEditBackgroundWriter(this.bitmap, this.activity, (Continuation<? super ReEditBackgroundWriter>)(Object)completion);
        reEditBackgroundWriter.scope = value;
        return (Continuation<Unit>)(Object)reEditBackgroundWriter;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ReEditBackgroundWriter)(Object)create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        AsciiComposerActivity activity = this.activity;
        try {
            // Downscale so the shorter side is at most 1080 px.
            int scaleFactor = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap bitmap2 = bitmap;
            // Example: a 4000x3000 bitmap has a shorter side of 3000, so f is 0.36 and the copy is
            // 1440x1080. A recycled bitmap is not scaled.
            if (scaleFactor > 1080 && !bitmap.isRecycled()) {
                float f = 1080.0f / (float) scaleFactor;
                // Math.max keeps each side at least 1 px even for very thin images.
                int scaledWidth = Math.max(1, (int) ((float) bitmap.getWidth() * f));
                int scaledHeight = Math.max(1, (int) ((float) bitmap.getHeight() * f));
                bitmap2 = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            }
            // The file name is fixed, so each call overwrites the previous re-edit background.
            File outputFile = new File(activity.getCacheDir(), "ascii_reedit_bg.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                // Quality 90 trades a little fidelity for a smaller cache file.
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            }
            catch (Throwable th) {
                try {
                    throw th;
                }
                catch (Throwable th2) {
                    // Closes the stream and keeps the write error as the primary exception; the
                    // error then reaches the outer catch.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                    throw th2;
                }
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            // Only the scaled copy is recycled; the caller's bitmap is left as it was.
            if (bitmap2 != bitmap) {
                bitmap2.recycle();
            }
            result = outputFile.getAbsolutePath();
        }
        catch (Throwable th) {
            // Any failure, including I/O errors and out-of-memory, becomes a null path instead of
            // propagating.
            result = null;
        }
        return result;
    }
}
