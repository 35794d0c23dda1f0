/*
 * Saves a live photo on Honor devices by passing the image and video streams to
 * LivePhotoUtils.writeLivePhoto together with a timestamped .jpg path in the shared camera folder,
 * then hands a successful result to the media scanner. Reading and detection come from
 * BaseLivePhotoCodec.
 */
package app.livephoto3;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.Log;

import app.bratavio.LivePhotoParams;
import app.bratavio.LivePhotoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public final class HonorLivePhotoCodec extends BaseLivePhotoCodec {
    @Override
    public boolean isSupportedDevice() {
        String lower = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return kotlin.jvm.internal.Intrinsics.areEqual(lower, "honor");
    }

    @Override
    public boolean saveLivePhoto(Context ctx, File imageFile, File videoFile, String baseName, File outputDir) throws IOException {
        // The target path is fixed and timestamped, so baseName and outputDir do not affect where
        // the file goes; its parent directory is created first.
        String savePath = "/storage/emulated/0/DCIM/Camera/Camera_dooot_" + System.currentTimeMillis() + ".jpg";
        File cameraDir = new File(savePath);
        boolean outBoolean;
        File cameraDCIM = cameraDir.getParentFile();
        if (cameraDCIM != null) {
            cameraDCIM.mkdirs();
        }
        // Both streams are closed in reverse order whether writeLivePhoto returns or throws;
        // exceptions reach the caller instead of becoming false.
        FileInputStream inputStream1 = new FileInputStream(imageFile);
        try {
            FileInputStream inputStream2 = new FileInputStream(videoFile);
            try {
                LivePhotoParams params = new LivePhotoParams();
                params.imageStream = inputStream1;
                params.videoStream = inputStream2;
                boolean success = LivePhotoUtils.writeLivePhoto(cameraDir, params);
                if (success) {
                    // Scanning the path as image/jpeg lets MediaStore index the new file.
                    MediaScannerConnection.scanFile(ctx, new String[]{cameraDir.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                } else {
                    Log.w("HonorLivePhotoCodec", "LivePhotoUtils.encode() 返回 false");
                }
                outBoolean = success;
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(inputStream2, t);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream2, null);
        } catch (Throwable t) {
            kotlin.io.CloseableKt.closeFinally(inputStream1, t);
            throw t;
        }
        kotlin.io.CloseableKt.closeFinally(inputStream1, null);
        return outBoolean;
    }
}
