/*
 * Handles live photos on devices with one manufacturer name, layering fallbacks over
 * BaseLivePhotoCodec. Detection accepts a photo if the base check passes, else if the provider's
 * live_photo column is non-zero, else if a companion MP4 with the same base name sits beside it.
 * Reading the video likewise tries the embedded stream first and the companion file second. Saving
 * copies the converted JPEG and the MP4, passes both streams to the provider from
 * VivoLivePhotoFactory, and deletes the copies in finally. LiveVideoFinder holds the
 * companion-file lookup used by both detection and reading.
 */
package app.livephoto3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.vivo.external_livephoto.VivoLivePhotoFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.RegexOption;
import app.util.AppUtils;
import kotlin.io.CloseableKt;
import livephoto.LivePhotoProvider;

/**
 * Vivo Live Photo 编解码器。
 * 检测方式：基类判断、live_photo MediaStore 列、旁路 MP4 文件。
 */
public final class VivoLivePhotoCodec extends BaseLivePhotoCodec {

    public static final LiveVideoFinder FINDER = new LiveVideoFinder();

    @Override
    public boolean isSupportedDevice() {
        return Intrinsics.areEqual(Build.MANUFACTURER.toLowerCase(Locale.ROOT), "vivo");
    }

    @Override
    public InputStream openInputStream(Context context, Uri photoUri) {
        // 先用基类提取视频流
        InputStream embedded = super.openInputStream(context, photoUri);
        // A non-null embedded stream wins. The companion file is looked up only when the base
        // class yields null.
        if (embedded != null) return embedded;

        // 基类取不到时，查旁路 MP4 作为回退
        File videoFile = LiveVideoFinder.findVideoFile(context, photoUri);
        if (videoFile == null) return null;

        Object result;
        try {
            // Opening can fail if the file is unreadable or has gone since the check. That case is
            // logged and mapped to null rather than thrown.
            result = new FileInputStream(videoFile);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }

        Throwable ex = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if (ex == null) return (InputStream) result;

        Log.w("VivoLivePhotoCodec", "伴生 MP4 读取失败: " + ex.getMessage() + ", path=" + videoFile);
        return null;
    }

    @Override
    public boolean isLivePhoto(Context context, Uri photoUri) {
        // Step 1: 先用基类判断
        if (super.isLivePhoto(context, photoUri)) return true;

        // Step 2: 查 live_photo MediaStore 列
        Object columnResult;
        try {
            // If the provider rejects the live_photo column, the exception is caught below and
            // treated as false, so detection moves on to step 3.
            Cursor cr = context.getContentResolver().query(
                    photoUri,
                    new String[]{"live_photo"},
                    null, null, null);
            if (cr == null) {
                columnResult = false;
            } else {
                Closeable closeable = (Closeable) cr;
                boolean indicates;
                try {
                    Cursor cursor = (Cursor) closeable;
                    // Any non-zero value in the first row counts as a live photo. An empty cursor
                    // gives false.
                    indicates = cursor.moveToFirst() && cursor.getLong(0) != 0;
                } catch (Throwable e) {
                    CloseableKt.closeFinally(closeable, e);
                    throw e;
                }
                CloseableKt.closeFinally(closeable, null);
                columnResult = indicates;
            }
        } catch (Throwable e) {
            columnResult = new Result.Failure(e);
        }

        Boolean defaultVal = Boolean.FALSE;
        Object colVal = columnResult instanceof Result.Failure ? defaultVal : columnResult;
        Boolean columnIndicates = (Boolean) colVal;
        if (columnIndicates) return true;

        // Step 3: 查旁路 MP4（最后兜底）
        return LiveVideoFinder.findVideoFile(context, photoUri) != null;
    }

    @Override
    public boolean saveLivePhoto(Context context, File imageFile, File mp4File,
                                  String outputBaseName, File outputDir) throws IOException, InstantiationException {
        // 确保图片为真正的 JPEG
        String jpgPath = JpegConverter.INSTANCE.convertToJpg(imageFile.getAbsolutePath());

        // 图片与视频分别复制一份作为 SDK 输入
        File inputImageFile = AppUtils.copyToExternalFiles(context,
                outputBaseName.concat(".jpg"), new File(jpgPath));
        // Both copies are named from outputBaseName. For example, base img gives img.jpg and
        // img.mp4, passed to AppUtils.copyToExternalFiles.
        File inputVideoFile = AppUtils.copyToExternalFiles(context,
                outputBaseName.concat(".mp4"), mp4File);

        boolean success = false;
        try {
            // A null provider returns false, but the finally block still deletes both copies.
            LivePhotoProvider vivoProvider = VivoLivePhotoFactory.create(context.getApplicationContext());
            if (vivoProvider == null) {
                Log.w("VivoLivePhotoCodec", "VivoLivePhotoFactory.create() 返回 null");
                return false;
            }

            FileInputStream imageIn = new FileInputStream(inputImageFile);
            try {
                FileInputStream videoIn = new FileInputStream(inputVideoFile);
                int code;
                try {
                    // encode receives a fixed output directory and a name made unique by the
                    // millisecond clock. This method does no media store insert or scan of its
                    // own.
                    code = vivoProvider.encode(
                            "/storage/emulated/0/DCIM/",
                            "Camera_demoapp_" + System.currentTimeMillis(),
                            imageIn, videoIn
                    );
                } catch (Throwable t) {
                    CloseableKt.closeFinally(videoIn, t);
                    throw t;
                }
                // Code 0 means success. Any other code returns false without logging.
                if (code == 0) {
                    success = true;
                }
                CloseableKt.closeFinally(videoIn, null);
            } catch (Throwable t) {
                CloseableKt.closeFinally(imageIn, t);
                throw t;
            }
            CloseableKt.closeFinally(imageIn, null);
            return success;
        } finally {
            // 无论是中途抛出异常，都需要清理临时文件
            inputImageFile.delete();
            inputVideoFile.delete();
        }
    }

    /**
     * 查找 Vivo Live Photo 的旁路 MP4 文件。
     * 先解析照片的实际路径，再替换扩展名得到伴生视频。
     */
    public static final class LiveVideoFinder {

        /**
         * Example: /DCIM/Camera/IMG_1.JPG becomes /DCIM/Camera/IMG_1.mp4, because only a trailing
         * .jpg or .jpeg, in any letter case, is replaced.
         */
        public static File findVideoFile(Context context, Uri photoUri) {
            String photoPath = UriPathResolver.INSTANCE.resolvePath(context, photoUri);
            if (photoPath == null) return null;
            // 简单后缀替换（忽略大小写）：img.jpg/img.jpeg → img.mp4
            int flags = RegexOption.IGNORE_CASE.getValue();
            // 忽略大小写时同时启用 Unicode 大小写匹配
            String mp4Path = Pattern.compile("\\.(jpg|jpeg)$", (flags & 2) != 0 ? flags | 0x40 : flags)
                    .matcher(photoPath).replaceAll(".mp4");
            // An unchanged path means the photo had no jpg or jpeg extension, so no companion is
            // looked for. For example, a .heic path returns null.
            if (Intrinsics.areEqual(mp4Path, photoPath)) return null;
            File mp4File = new File(mp4Path);
            // Directories and zero-length files are rejected, so an empty placeholder does not
            // count as a companion video.
            if (!mp4File.isFile() || mp4File.length() <= 0) return null;
            return mp4File;
        }

    }
}
