/*
 * Saves live photos through XiaomiLivePhotoUtils.createLivePhoto on devices whose lower-cased
 * manufacturer string matches one name. After confirming support and converting the image to JPEG,
 * it makes working copies of the image and video. It then asks the utility to write a new JPEG
 * with a timestamped name into the camera folder, and requests a media scan when the call
 * succeeded and the file exists. The working copies are deleted in finally whatever the outcome.
 * Detection and extraction are inherited from BaseLivePhotoCodec.
 */
package app.livephoto3;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.livephoto6.XiaomiLivePhotoUtils;

public final class XiaomiLivePhotoCodec extends BaseLivePhotoCodec {

    @Override
    public boolean isSupportedDevice() {
        return Intrinsics.areEqual(Build.MANUFACTURER.toLowerCase(Locale.ROOT), "xiaomi");
    }

    @Override
    public boolean saveLivePhoto(Context context, File imageFile, File mp4File,
                                  String outputBaseName, File outputDir) throws IOException {
        if (!XiaomiLivePhotoUtils.isLivePhotoSupported()) {
            Log.w("XiaomiLivePhotoCodec", "设备不支持小米 Live Photo");
            return false;
        }

        // 确保图片为真正的 JPEG
        String jpgPath = JpegConverter.INSTANCE.convertToJpg(imageFile.getAbsolutePath());

        File inputImageFile;
        // From Android 11 (API 30) the copies go through AppUtils.copyToExternalFiles. Older
        // versions write them into a shared Pictures subfolder, which mkdirs creates if it is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            inputImageFile = AppUtils.copyToExternalFiles(context,
                    outputBaseName.concat(".jpg"), new File(jpgPath));
        } else {
            // SDK < 30 复制到外部存储临时目录
            File tmpDir = new File("/storage/emulated/0/Pictures/demoapp_tmp");
            tmpDir.mkdirs();
            inputImageFile = new File(tmpDir, outputBaseName.concat(".jpg"));
            // overwrite is false, so an existing file with the same name makes copyTo throw, and
            // the method exits with that exception.
            FilesKt.copyTo(new File(jpgPath), inputImageFile, false, 8192);
        }

        File inputVideoFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            inputVideoFile = AppUtils.copyToExternalFiles(context,
                    outputBaseName.concat(".mp4"), mp4File);
        } else {
            File tmpDir = new File("/storage/emulated/0/Pictures/demoapp_tmp");
            tmpDir.mkdirs();
            inputVideoFile = new File(tmpDir, outputBaseName.concat(".mp4"));
            FilesKt.copyTo(mp4File, inputVideoFile, false, 8192);
        }

        try {
            // 输出文件放在 DCIM/Camera 下
            File outputFile = new File("/storage/emulated/0/DCIM/Camera/MVIMG_demoapp_"
                    + System.currentTimeMillis() + ".jpg");
            boolean success = XiaomiLivePhotoUtils.createLivePhoto(
                    context.getApplicationContext(),
                    inputImageFile.getAbsolutePath(),
                    inputVideoFile.getAbsolutePath(),
                    outputFile.getAbsolutePath());
            // The scan is requested only when the utility reports success and the file is really
            // there. The returned value is the utility's flag alone.
            if (success && outputFile.exists()) {
                MediaScannerConnection.scanFile(context,
                        new String[]{outputFile.getAbsolutePath()},
                        new String[]{"image/jpeg"}, null);
            } else {
                Log.w("XiaomiLivePhotoCodec", "muxLivephoto 失败");
            }
            return success;
        } finally {
            inputImageFile.delete();
            inputVideoFile.delete();
        }
    }
}
