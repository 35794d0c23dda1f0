/*
 * Helpers for motion photo streams: converting bytes to an int, reading a motion photo file back
 * into LivePhotoParams, finding a JPEG segment by marker, and preparing a JPEG cover stream from
 * JPEG or HEIF input. parseParams reads XMP through BrataVioParser and locates the video at the
 * end of the file by its declared size. It then derives the start, the duration and a cover frame
 * index from the video's metadata. LivePhotoUtils.writeLivePhoto uses getJpegStream to obtain its
 * cover image.
 */
package app.bratavio;

import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * StreamUtils
 */
public final class StreamUtils {

    /**
     * Arrays longer than 4 return 0, and an empty array also gives 0. Example: {0x01,0x02} gives
     * 258 when signFlag is true and 513 when it is false.
     */
    public static int bytesToInt(byte[] bytes, boolean signFlag) {
        // 判断byte数组的长度是否小于等于4
        if (bytes.length > 4) {
            Log.e("MDC_NumberExt", "byteArrayToInt: byteArray is null or more than 4 byte");
            return 0;
        }
        int val = 0; // 定义一个int类型的变量，用来接收转换的值
        if (signFlag) { // 大端序：第一个字节为最高位
            for (byte aByte : bytes) {
                val = (val << 8 | aByte & 0xff);
            }
        } else { // 小端序：最后一个字节为最高位
            for (int i = bytes.length - 1; i >= 0; i--) {
                val = (val << 8 | bytes[i] & 0xff);
            }
        }
        return val;
    }

    /**
     * available() is read before readXmpInfo advances the stream and serves as the total file
     * length.
     */
    public static LivePhotoParams parseParams(FileInputStream finalStream) throws IOException {
        // 校验文件是否符合要求
        final int originLength = finalStream.available();
        // 获取xmp信息
        BrataVioInfo mpInfo = BrataVioParser.readXmpInfo(finalStream);
        // type 0: not a motion photo
        if (mpInfo == null || mpInfo.type == 0) {
            return null;
        }

        final int videoLength = mpInfo.videoSize;
        // 初始化MediaRetriver
        final long videoOffset = originLength - videoLength;
        // The video is taken to fill the last videoSize bytes, so its offset is the total length
        // minus videoSize.
        ActivityHelper videoMeta = MediaMetaUtils.readVideoInfoFromStream(finalStream, videoOffset, videoLength);
        final long photoTimeStamp = mpInfo.photoTimestampUs;
        final long durationMs = videoMeta.durationMs;
        if (photoTimeStamp == -1L) {
            // 当photoTimeStamp为-1， 封面时间为 视频的中点
            mpInfo.photoTimestampUs = durationMs * 1000 / 2;
        }
        final long presentationTimeUs = mpInfo.photoTimestampUs;

        // 计算封面帧位置
        long coverTimestampMs = presentationTimeUs / 1000;
        // 计算封面帧位置 round((timeUs/1000) / durationMs) * frameCount
        int coverIndex = 0;
        // Example: a cover at 1500 ms in a 3000 ms video of 90 frames gives round(0.5*90)=45; any
        // cover at or past the duration gives frameCount.
        if (durationMs != 0 && videoMeta.frameCount != 0) {
            coverIndex = coverTimestampMs >= durationMs ? videoMeta.frameCount
                    : (int) Math.round(coverTimestampMs * 1.0 / durationMs * videoMeta.frameCount);
        }

        LivePhotoParams params = new LivePhotoParams();
        // Microsecond fields become milliseconds; if start and end keep their defaults of 0 and
        // 1000000, the duration is 1000 ms.
        params.startTimeMs = mpInfo.startTimeUs / 1000;
        params.durationMs = (mpInfo.endTimeUs - mpInfo.startTimeUs) / 1000;
        // coverTimeMs holds a frame index, which is how writeLivePhoto reads it back.
        params.coverTimeMs = coverIndex;
        params.videoOffset = videoOffset;
        params.videoLength = videoLength;
        return params;
    }

    /**
     * Searches from the end, so with duplicate markers the last match is returned; returns -1 if
     * there is none.
     */
    public static int indexOfTrack(int trackId, List<MediaBox> boxes) {
        int result = -1;
        for (int i = boxes.size() - 1; i >= 0; --i) {
            if (boxes.get(i).marker == trackId) {
                result = i;
                break;
            }
        }
        return result;
    }

    public static BufferedInputStream getJpegStream(LivePhotoParams params) {
        BufferedInputStream input = null; // 存储图片的流
        boolean keepInputOpen = false;
        try {
            input = new BufferedInputStream(params.imageStream);
            // Marks the start with an unlimited read limit so reset() can replay the bytes
            // consumed by the bounds decode.
            input.mark(Integer.MAX_VALUE);
            final String coverFormat;
            // 获取图片封面格式
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode fills outMimeType without allocating pixels; an unreadable
            // image leaves it null, which fails the format check.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, opts);
            coverFormat = opts.outMimeType;
            // 校验图片格式
            if (!"image/jpeg".equals(coverFormat)
                    && !"image/heic".equals(coverFormat)
                    && !"image/heif".equals(coverFormat)) {
                Log.w("MDC_BrataVioUtils", "check cover format invalid " + coverFormat);
                return null;
            }

            input.reset();
            // heif/heic convert to jpeg
            if ("image/heic".equals(coverFormat)
                    || "image/heif".equals(coverFormat)) {
                // The HEIF input is converted, and the buffered original is closed in finally
                // because a new stream is returned.
                ByteArrayInputStream jpegStream = MediaMetaUtils.heifToJpegStream(input);
                if (jpegStream == null) {
                    Log.e("MDC_BrataVioUtils", "convertHeifToJpg fail");
                    return null;
                }
                return new BufferedInputStream(jpegStream);
            }
            // jpeg input is handed to the caller and stays open
            keepInputOpen = true;
            return input;
        } catch (IOException e) {
            Log.e("MDC_BrataVioUtils", "getJpegStream fail", e);
            return null;
        } finally {
            // Every outcome except returning the JPEG input closes it, including the null returns.
            if (!keepInputOpen) {
                FileUtils.closeQuietly(input);
            }
        }
    }
}
