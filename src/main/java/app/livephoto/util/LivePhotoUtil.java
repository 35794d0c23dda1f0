/*
 * Reads the device's live photo flags from system properties once at class load, then offers
 * motion photo helpers: extracting the embedded video byte range into its own file, and querying a
 * content resolver so a media item's id, path, owner and live photo marker land in a MediaInfo.
 * For items owned by the safe center package, that marker is replaced by the file's extend info.
 * Stream and cursor cleanup go through closeQuietly, so errors while closing never propagate.
 */
package app.livephoto.util;

import app.ascii.sticker.EditorHelpers;
import app.device.MediaHelper;
import app.util.AppUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.vivo.external_livephoto.mediaextendinfo.MediaExtendInfoUtil;
import com.vivo.media.common.bratavio.BrataVioMetadata;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Objects;

import status.ResultCode;

public final class LivePhotoUtil {

    public static final int livePhotoSupport;
    public static final int livePhotoVersion;
    public static final String deviceModel;
    public static final boolean debugEnabled;
    public static final String safeCenterPackage = "com.vivo.safecenter";
    static {
        // Any value that Integer.parseInt rejects, such as "yes", leaves support at 0 instead of
        // failing class loading.
        int support = 0;
        String livePhotoSupportIs = AppUtils.getSystemProperty(
                "ro.vivo.camera.livephoto.support",
                Integer.toString(0)
        );
        try {
            support = Integer.parseInt(livePhotoSupportIs);
        } catch (Exception ignored) {
        }
        livePhotoSupport = support;

        int version = 0;
        String livePhotoVersionIs = AppUtils.getSystemProperty(
                "ro.vivo.camera.livephoto.version",
                Integer.toString(0)
        );
        try {
            version = Integer.parseInt(livePhotoVersionIs);
        } catch (Exception ignored) {
        }
        livePhotoVersion = version;

        String model = AppUtils.getSystemProperty(
                "ro.product.model.bbk",
                ""
        );
        // Stored upper-cased, so a property of "abc1" is kept as "ABC1".
        deviceModel = model.toUpperCase();

        boolean dbg = false;
        String displayIs = AppUtils.getSystemProperty(
                "debug.vivo.livephoto",
                Boolean.toString(false)
        );
        try {
            // Boolean.parseBoolean yields true only for "true" in any letter case; anything else,
            // including "1", gives false.
            dbg = Boolean.parseBoolean(displayIs);
        } catch (Exception ignored) {
        }
        debugEnabled = dbg;
    }

    /**
     * Null is ignored and any Throwable from close is swallowed, so it can run in finally blocks
     * after a partial failure.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Copies at most length bytes in chunks of up to 8192, stopping early if the input ends; a
     * length of 0 or less copies nothing. For length 20000 with full reads, the chunks are 8192,
     * 8192 and 3616.
     */
    public static void copyBytes(InputStream input, OutputStream output, long length) throws IOException {
        byte[] buffer = new byte[8192];
        long remaining = length;
        while (remaining > 0) {
            // The cast is bounded by the 8192 buffer size, so a remaining count beyond the int
            // range cannot overflow the read size.
            int read = input.read(buffer, 0, (int) Math.min((long) buffer.length, remaining));
            if (read == -1) break;
            output.write(buffer, 0, read);
            remaining -= read;
        }
    }

    // Copies the videoSize bytes starting at videoStartPosition of the motion photo to savePath.
    public static void extractVideo(String brataVioPath, String savePath) {
        BrataVioMetadata metadata = MediaHelper.parseBrataVio(brataVioPath);
        Objects.toString(metadata);
        // Any of these leaves savePath untouched; a videoStartPosition of 0 passes.
        if (metadata == null || metadata.videoSize <= 0 || metadata.videoStartPosition < 0) {
            Log.e("a", "getVideoMetaData motion photo xmp is empty, brataVioPath:" + brataVioPath);
            ResultCode.FILE_IO.ordinal();
            return;
        }

        InputStream input = null;
        OutputStream output = null;
        try {
            input = Files.newInputStream(FileSystems.getDefault().getPath(brataVioPath));
            // An existing file at savePath is truncated and replaced; if an IOException occurs
            // mid-copy, the bytes already written stay there.
            output = Files.newOutputStream(FileSystems.getDefault().getPath(savePath), StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
            long toSkip = metadata.videoStartPosition;
            // skip may move less than asked, so it is repeated; a zero or negative return ends the
            // loop, and the copy then starts from wherever the stream stopped.
            while (toSkip > 0) {
                long skipped = input.skip(toSkip);
                if (skipped <= 0) break;
                toSkip -= skipped;
            }
            LivePhotoUtil.copyBytes(input, output, metadata.videoSize);
        } catch (IOException e) {
            Log.e("a", "getVideoMetaData file not found, brataVioPath:" + brataVioPath + " e:" + e);
            ResultCode.FILE_IO.ordinal();
            return;
        } finally {
            LivePhotoUtil.closeQuietly(input);
            LivePhotoUtil.closeQuietly(output);
        }
        ResultCode.OK.ordinal();
    }

    /**
     * Result of queryLivePhoto: the row's id, file path, live photo column and owning package.
     */
    public static final class MediaInfo {
        public long mediaId;
        public String ownerPackage;
        public String data;
        public String livePhoto;

        @Override
        public final String toString() {
            return EditorHelpers.appendTwoAndBuild(new StringBuilder("MediaInfo{_id=")
                    .append(this.mediaId)
                    .append(", owner='")
                    .append(this.ownerPackage)
                    .append("', _data='")
                    .append(this.data)
                    .append("', live_photo='"), this.livePhoto, "'}");
        }
    }

    // Photos owned by the safe center package carry the live photo flag in their extend info.
    public static void fillExtendInfo(MediaInfo mediaInfo) {
        String ownerPackage = mediaInfo.ownerPackage;
        // Comparing from the constant side makes a null owner simply fail the test.
        if (safeCenterPackage.equals(ownerPackage)) {
            System.currentTimeMillis();
            String result = (String) MediaExtendInfoUtil.getExtendInfo(mediaInfo.data, "com.android.camera.livephoto");
            // Overwrites the live photo value that was read from the media row.
            mediaInfo.livePhoto = (String) result;

            if (debugEnabled) {
                System.currentTimeMillis();
            }
        }
    }

    public static MediaInfo queryLivePhoto(Context context, Uri uri) {
        // The column order here fixes the indexes 0 to 3 used when reading the cursor below.
        String[] projection = {"_id", "_data", "live_photo", "owner_package_name"};
        Cursor cursor = null;
        try {
            String.format("queryLivePhoto: %s", uri);
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(uri, projection, null, null, null);
            // Only the first row is used; a null cursor or an empty result yields null.
            if (cursor == null || !cursor.moveToFirst()) {
                String.format("%s is not a live photo.", uri);
                return null;
            } else {
                long id = cursor.getLong(0);
                String data = cursor.getString(1);
                String livePhoto = cursor.getString(2);
                String packageName = cursor.getString(3);

                MediaInfo mediaInfo = new MediaInfo();

                mediaInfo.mediaId = id;
                mediaInfo.data = data;
                mediaInfo.livePhoto = livePhoto;
                mediaInfo.ownerPackage = packageName;

                fillExtendInfo(mediaInfo);

                String.format("query result: %s", mediaInfo);

                return mediaInfo;
            }
        } catch (Exception e) {
            Log.e("a", "query error: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }
}
