/*
 * Handles live photos on devices whose lower-cased manufacturer string equals the single name
 * checked below, delegating detection and video extraction to BrataVioParser. Saving merges the
 * image bytes and MP4 bytes with StringUtils.mergeToFile into a temporary JPEG in the output
 * directory, then inserts that file into the media store. The temporary file is deleted afterwards
 * whether or not the save worked. Any exception is logged and turned into false.
 */
package app.livephoto3;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import util.StringUtils;

/**
 * Samsung Motion Photo 编解码器。
 */
public final class SamsungLivePhotoCodec implements LivePhotoCodec {

    @Override
    public boolean isSupportedDevice() {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return Intrinsics.areEqual(manufacturer, "samsung");
    }

    @Override
    public boolean isLivePhoto(Context context, Uri imageUri) {
        return BrataVioParser.INSTANCE.isBrataVio(context, imageUri);
    }

    @Override
    public InputStream openInputStream(Context context, Uri photoUri) {
        return BrataVioParser.INSTANCE.openVideoStream(context, photoUri);
    }

    @Override
    public boolean saveLivePhoto(Context context, File imageFile, File mp4File,
                                  String outputBaseName, File outputDir) {
        String fileName = outputBaseName.concat(".jpg");
        File tempFile = new File(outputDir, fileName);

        Object result;
        try {
            // 把图片与视频字节合成到临时文件
            byte[] photoBytes = FilesKt.readBytes(imageFile);
            byte[] videoBytes = FilesKt.readBytes(mp4File);
            StringUtils.mergeToFile(photoBytes, videoBytes, tempFile);
            tempFile.length();
            // insertIntoMediaStore streams the bytes into the media store row, which is why the
            // temporary file can be deleted in finally even after a successful save.
            result = MediaStoreInserter.insertIntoMediaStore(tempFile, context);
        } catch (Throwable t) {
            result = new Result.Failure(t);
        } finally {
            // 无论保存成功或失败都清理临时合成文件
            tempFile.delete();
        }

        Throwable ex = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if (ex != null) {
            Log.e("SamsungCodec", "save: 三星 Motion Photo 保存失败", ex);
        }

        // A Failure maps to false. Otherwise the insert's own boolean result is returned.
        Boolean defaultValue = Boolean.FALSE;
        Object resultValue = result instanceof Result.Failure ? defaultValue : result;
        return (Boolean) resultValue;
    }
}
