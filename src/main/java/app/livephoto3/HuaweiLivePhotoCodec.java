/*
 * Saves live photos for Huawei devices in one of two ways. When CameraKit reports support, its
 * LivePhotoUtils.saveLivePhoto writes into a temporary file in app storage, which is inserted into
 * MediaStore and then deleted. Otherwise the JPEG, the video, 20 zero bytes and the buildLiveTag
 * trailer are concatenated into a temporary file in outputDir and inserted the same way. Reading
 * and detection come from BaseLivePhotoCodec.
 */
package app.livephoto3;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.huawei.camerakit.livephotosdk.LivePhotoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

public final class HuaweiLivePhotoCodec extends BaseLivePhotoCodec {
    
    // 20-byte trailer carrying the video size, zero padding replaced by spaces
    public static byte[] buildLiveTag(final int videoSize) {
        // copyOf pads with zeros up to 20 bytes; "LIVE_" plus any int is at most 16 bytes, so
        // nothing is cut. Example: size 1234567 gives 12 text bytes followed by 8 padding bytes.
        final byte[] copy = Arrays.copyOf(("LIVE_" + videoSize).getBytes(kotlin.text.Charsets.UTF_8), 20);
        final byte[] array = copy;
        for (int length = array.length, i = 0; i < length; ++i) {
            if (array[i] == 0) {
                array[i] = 32;
            }
        }
        return copy;
    }

    @Override
    public boolean isSupportedDevice() {
        String lower = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return kotlin.jvm.internal.Intrinsics.areEqual(lower, "huawei");
    }

    @Override
    public boolean saveLivePhoto(Context ctx, File imageFile, File videoFile, String baseName, File outputDir) throws FileNotFoundException {
        Object isHuaweiSupported_ = null; try {
            // Any throwable from the support check, including a missing CameraKit class, leaves
            // the result null and selects the concatenation path.
            isHuaweiSupported_ = LivePhotoUtils.isDeviceSupportLivePhoto(ctx); } catch (Throwable t) {}
        boolean isHuaweiSupported = isHuaweiSupported_ != null ? (Boolean) isHuaweiSupported_ : false;
        if (isHuaweiSupported) {
            boolean outBoolean;
            // Uses the cache directory when external app storage is unavailable.
            File outFile = ctx.getExternalFilesDir(null);
            if (outFile == null) outFile = ctx.getCacheDir();
            outFile.mkdirs();
            String fileName = "Camera_dooot_" + System.currentTimeMillis() + ".jpg";
            File externalDest = new File(outFile, fileName);
            int saveCode;
            try {
                try {
                    FileOutputStream outStream = new FileOutputStream(externalDest);
                    int code;
                    try {
                        code = LivePhotoUtils.saveLivePhoto(ctx, outStream, imageFile.getAbsolutePath(), videoFile.getAbsolutePath());
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(outStream, t);
                        throw t;
                    }
                    kotlin.io.CloseableKt.closeFinally(outStream, null);
                    saveCode = code;
                } catch (Exception e) {
                    // Only a missing CameraKit is handled here
                    if (!(e instanceof ClassNotFoundException)) {
                        throw e;
                    }
                    Log.e("HuaweiLivePhotoCodec", "华为 CameraKit 不可用: " + e.getMessage(), null);
                    saveCode = -7;
                }
                // Only code 1 is success; -7 marks the missing-CameraKit case caught above.
                // externalDest is deleted in the finally block in every case, including a rethrown
                // exception.
                if (saveCode != 1) {
                    Log.w("HuaweiLivePhotoCodec", "saveLivePhoto 失败，code=" + saveCode);
                    outBoolean = false;
                } else {
                    outBoolean = MediaStoreInserter.insertIntoMediaStore(externalDest, ctx);
                }
            } finally {
                externalDest.delete();
            }
            return outBoolean;
        } else {
            // Without CameraKit support, append the video, 20 zero bytes and the LIVE_ trailer to the image
            File tempMotion = new File(outputDir, String.valueOf(baseName + ".jpg"));
            boolean outBoolean;
            try {
                try {
                    byte[] imgBytesInt = kotlin.io.FilesKt.readBytes(imageFile);
                    byte[] vidBytesInt = kotlin.io.FilesKt.readBytes(videoFile);
                    
                    byte[] m10MetaBytes = buildLiveTag(vidBytesInt.length);
                    
                    File parentDirs = tempMotion.getParentFile();
                    if (parentDirs != null) {
                        parentDirs.mkdirs();
                    }
                    
                    // Layout is image, video, 20 zero bytes, then the 20-byte tag, so the file is
                    // 40 bytes longer than image plus video; for example 3,000,000 and 1,234,567
                    // give 4,234,607, with the size readable from the last 20 bytes.
                    byte[] pb = kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.plus(imgBytesInt, vidBytesInt), new byte[20]), m10MetaBytes);
                    FileOutputStream fos = new FileOutputStream(tempMotion);
                    try {
                        fos.write(pb);
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(fos, t);
                        throw t;
                    }
                    kotlin.io.CloseableKt.closeFinally(fos, null);
                    
                    outBoolean = MediaStoreInserter.insertIntoMediaStore(tempMotion, ctx);
                } catch (IOException e) {
                    // Only IOException becomes false here; other exceptions propagate after the
                    // temporary file is deleted.
                    Log.e("HuaweiLivePhotoCodec", "构建华为实况照片失败: " + e.getMessage(), e);
                    outBoolean = false;
                }
            } finally {
                tempMotion.delete();
            }
            return outBoolean;
        }
    }
}
