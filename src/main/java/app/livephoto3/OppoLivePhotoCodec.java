/*
 * Builds live photos with the OLiveCreator SDK on devices whose lower-cased manufacturer string
 * matches one of three names. Saving first checks SDK availability, converts the image to JPEG,
 * creates a creator for that path and attaches the MP4 through setVideoData. On code 0 it inserts
 * the file at the converted path into the media store. Detection and stream extraction are
 * inherited from BaseLivePhotoCodec. Every failure path, including a thrown exception, yields
 * false.
 */
package app.livephoto3;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.oplus.gallery.olive_editor.OLiveCreator;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

import app.olive.OliveFeature;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

/**
 * OPPO / OnePlus / Realme Live Photo 编解码器。
 * 使用 OPPO OLiveCreator SDK。
 *
 * SDK 流程：
 *   1. JpegConverter 确保图片为真正的 JPEG
 *   2. OLiveCreator.create(context, imagePath) — 传入 JPEG 图片路径
 *   3. setVideoData(FileInputStream, "video/mp4", 0L, "xhs", true) — 传入视频流
 *   4. insertIntoMediaStore 写入相册
 */
public final class OppoLivePhotoCodec extends BaseLivePhotoCodec {

    @Override
    public boolean isSupportedDevice() {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return Intrinsics.areEqual(manufacturer, "oppo")
                || Intrinsics.areEqual(manufacturer, "oneplus")
                || Intrinsics.areEqual(manufacturer, "realme");
    }

    @Override
    public boolean saveLivePhoto(Context context, File imageFile, File mp4File,
                                  String realBaseName, File appStorageDir) {
        if (!OliveFeature.isOliveSupported(context)) {
            Log.w("OppoLivePhotoCodec", "设备不支持 OLive SDK");
            return false;
        }

        // 确保图片为真正的 JPEG
        String jpgPath = JpegConverter.INSTANCE.convertToJpg(imageFile.getAbsolutePath());

        // 创建 OLiveCreator
        OLiveCreator creator = OLiveCreator.create(context, jpgPath);
        if (creator == null) {
            Log.w("OppoLivePhotoCodec", "OLiveCreator.create() 返回 null");
            return false;
        }

        Object result;
        boolean saved = false;
        try {
            FileInputStream videoStream = new FileInputStream(mp4File);
            try {
                // A return code of 0 counts as success. Any other code is logged and leaves saved
                // false.
                int code = creator.setVideoData(videoStream, "video/mp4", 0L, "xhs", true);
                if (code == 0) {
                    // insertIntoMediaStore 会写入系统相册
                    File tempFile = new File(jpgPath);
                    saved = MediaStoreInserter.insertIntoMediaStore(tempFile, context);
                } else {
                    Log.w("OppoLivePhotoCodec", "setVideoData 失败，code=" + code);
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(videoStream, t);
                throw t;
            }
            CloseableKt.closeFinally(videoStream, null);
            result = saved;
        } catch (Throwable t) {
            // Exceptions from opening the stream, from the SDK or from the media store insert are
            // caught here and turned into false. closeFinally has already closed the stream in
            // either case.
            result = new Result.Failure(t);
        }

        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }
}
