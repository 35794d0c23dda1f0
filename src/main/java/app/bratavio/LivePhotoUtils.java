/*
 * Detects and writes live photos, choosing between two formats by the brataVioEnabled flag read
 * once at class load. isLivePhoto asks HnLivePhotoUtils first and reads the XMP motion photo type
 * only when that answer is no and the flag is set. writeLivePhoto validates its parameters and
 * then takes one of two paths. With the flag set, it builds a JPEG with embedded video through
 * JpegLiveCreate. Otherwise it appends the image, the video (with rotation corrected when needed)
 * and a trailing header to the output file. writeLivePhoto reads and closes the streams held in
 * params.
 */
package app.bratavio;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import app.hash.HashUtils;

import com.motion.core.LivePhotoCore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * LivePhotoUtils
 */
public final class LivePhotoUtils {
    /**
     * Selects the JPEG-with-embedded-video path in writeLivePhoto and the XMP check in
     * isLivePhoto.
     */
    public static boolean brataVioEnabled = false;

    static {
        // Catching Throwable means any failure leaves brataVioEnabled false and class
        // initialization still completes.
        try {
            brataVioEnabled = LivePhotoCore.useBrataVio();
        } catch (Throwable e) {
            Log.w("MDC_LivePhotoUtils", "useBrataVio fail:" + e.getMessage());
        }
    }

    /**
     * A null or empty path throws NullPointerException and a missing file throws
     * FileNotFoundException, instead of returning false.
     */
    public static boolean isLivePhoto(String filePath) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            throw new NullPointerException("input param is invalid");
        }

        if (!HashUtils.fileExists(filePath)) {
            throw new FileNotFoundException("file not exists");
        }

        // A positive result from the older format wins regardless of the flag; with the flag off,
        // the older result is the only answer.
        boolean isLiveV1 = HnLivePhotoUtils.isLivePhoto(filePath);
        if (isLiveV1 || !brataVioEnabled) {
            return isLiveV1;
        }

        File liveFile = new File(filePath);
        // try-with-resources closes the stream whether or not readXmpInfo succeeds.
        try (FileInputStream fis = new FileInputStream(liveFile)) {
            BrataVioInfo mpInfo = BrataVioParser.readXmpInfo(fis);
            // type 1: motion photo
            return mpInfo != null && mpInfo.type == 1;
        }
    }

    /**
     * output live photo as a file
     *
     * @param liveFile live photo output
     * @param params   live photo params
     * @return true if succeed
     */
    public static boolean writeLivePhoto(File liveFile, LivePhotoParams params) throws IOException {
        // An existing file is reused; in the non-BrataVio path the image copy opens it without
        // append mode, so earlier content is replaced.
        boolean outFileReady = liveFile.exists();
        if (!outFileReady) {
            // 如果文件不存在，创建文件
            outFileReady = liveFile.createNewFile();
        }

        // If the file cannot be created, both caller streams are closed before returning false.
        if (!outFileReady) {
            Log.w("MDC_Utils", "file not exits, createNewFile fail");
            FileUtils.closeQuietly(params.imageStream);
            FileUtils.closeQuietly(params.videoStream);
            return false;
        }

        // 校验文件输出流
        if (params.imageStream == null || params.videoStream == null) {
            // Null streams throw rather than return false, and this happens after the output file
            // may already have been created.
            throw new NullPointerException("LivePhoto param is invalid");
        }

        // 校验duration
        boolean success = true;
        // A zero or negative duration is rejected; negative cover and start times are clamped to
        // 0, which changes the caller's params object.
        if (params.durationMs <= 0) {
            Log.w("MDC_Utils", "LivePhoto duration is invalid");
            success = false;
        } else {
            if (params.coverTimeMs < 0) {
                params.coverTimeMs = 0;
            }
            if (params.startTimeMs < 0) {
                params.startTimeMs = 0;
            }
        }
        if (!success) {
            FileUtils.closeQuietly(params.imageStream);
            FileUtils.closeQuietly(params.videoStream);
            return false;
        }

        // BrataVio path: the image becomes a JPEG stream, and the video is copied to a temp file
        // so MediaMetadataRetriever can read it by path.
        if (brataVioEnabled) {
            // 获取jpeg流
            File videoFile = null;
            JpegLiveCreate jpegCreate = null;
            // getJpegStream returns null for unsupported cover formats or a failed HEIF
            // conversion; the returned stream is closed when this try ends.
            try (BufferedInputStream jpegStream = StreamUtils.getJpegStream(params)) {
                if (jpegStream == null) {
                    Log.e("MDC_BrataVioUtils", "getJpegStream fail");
                    return false;
                }

                // 视频写入到临时文件
                videoFile = FileUtils.createTempFile();
                if (videoFile == null) {
                    Log.e("MDC_BrataVioUtils", "createTmpFile fail");
                    return false;
                }

                // The whole video is written to the temp file before any metadata is read from it.
                FileUtils.copyToFile(params.videoStream, videoFile, false);
                String videoPath = videoFile.getCanonicalPath();
                ActivityHelper videoMeta;
                try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                    retriever.setDataSource(videoPath);
                    videoMeta = MediaMetaUtils.readVideoInfo(retriever);
                }

                // 校验视频格式
                final String videoMime = videoMeta.mimeType;
                // Only MP4 and QuickTime containers are embedded; any other MIME type returns
                // false, and cleanup runs in finally.
                if (!"video/mp4".equals(videoMime)
                        && !"video/quicktime".equals(videoMime)) {
                    Log.w("MDC_BrataVioUtils", "check video format invalid " + videoMime);
                    return false;
                }

                final long durationUs = videoMeta.durationMs;
                final int frameCount = videoMeta.frameCount;

                long presentationTimeUs = 0;
                int coverTimeMs = params.coverTimeMs;
                // coverTimeMs is used as a frame index: the cover time is the duration divided by
                // frameCount, times that index, capped at the full duration. Example: duration
                // 3000, frameCount 90, index 45 gives round(3000/90*45)=1500; an index of 90 or
                // more gives 3000.
                if (coverTimeMs > 0 && frameCount != 0) {
                    presentationTimeUs = (coverTimeMs >= frameCount)
                            ? durationUs : Math.round(durationUs * 1.0 / frameCount * coverTimeMs);
                }

                // 占位的方式
                jpegCreate = new JpegLiveCreate(
                        jpegStream,
                        new FileInputStream(videoFile),
                        liveFile);
                // 写入到文件
                if (!jpegCreate.writeBrataVio(
                        (int) params.startTimeMs,
                        (int) params.durationMs,
                        (int) presentationTimeUs,
                        videoMime)) {
                    Log.e("MDC_BrataVioUtils", "writeJpegData fail");
                    return false;
                }

                // writeBrataVio must succeed before writeVideoData is called; either failure
                // returns false without removing the output file.
                if (!jpegCreate.writeVideoData()) {
                    Log.e("MDC_BrataVioUtils", "writeVideoData fail");
                    return false;
                }

                return true;
            } finally {
                // 删除视频临时文件
                FileUtils.deleteFile(videoFile);
                // finally runs on every exit from the try, including the early returns. It removes
                // the temp video, releases jpegCreate if it was built, and closes both caller
                // streams.
                if (jpegCreate != null) {
                    jpegCreate.release();
                }

                // finally close file stream
                FileUtils.closeQuietly(params.imageStream);
                FileUtils.closeQuietly(params.videoStream);
            }
        }

        // Older format: image bytes, then video bytes, then a text header are written into the
        // same file in that order.
        InputStream imageStream = params.imageStream;
        InputStream videoStream = params.videoStream;

        // 图片流写入到文件
        final long imageLength = FileUtils.copyToFile(imageStream, liveFile, false);

        // videoCoded becomes true once the video is written; failures in the rotation branch
        // return before the header is written.
        boolean videoCoded = false;
        long videoLength;
        // 需要修改video rotation, 先写入文件, 再更新元数据
        if (HnLivePhotoUtils.hasSetVideoRotation) {
            // Declared outside the try so the finally can delete it.
            File tmpFile = null;
            try {
                try (FileOutputStream fos = new FileOutputStream(liveFile, true)) {
                    // Reads the EXIF orientation from the image just written to liveFile, which is
                    // the file's only content at this point.
                    int correctedOrientation = MediaMetaUtils.readExifOrientation(liveFile.getCanonicalPath());
                    // EXIF orientation 0 and 1 need no rotation
                    if (correctedOrientation != 1 && correctedOrientation != 0) {
                        // Extended mode appends the video first, then corrects its rotation in
                        // place within the byte range from startOffset to endOffset of the live
                        // file.
                        if (HnLivePhotoUtils.hasSetVideoRotationExtended) {
                            // 视频追加到文件后【原地更新元数据】
                            long startOffset = liveFile.length();
                            videoLength = FileUtils.copyStream(videoStream, fos);

                            int endOffset = (int) (startOffset + videoLength);
                            MediaMetaUtils.correctVideoRotationRange(liveFile, correctedOrientation,
                                    (int) startOffset, endOffset);
                        } else {
                            // 视频写入临时文件，并且更新video rotation
                            tmpFile = FileUtils.createTempFile();
                            // A missing temp file leaves videoLength at 0, which the check after
                            // the finally turns into a false return.
                            if (tmpFile == null) {
                                Log.e("MDC_HnLivePhotoUtils", "create tmp video failed");
                                videoLength = 0;
                            } else {
                                // The copy is accepted only if it wrote exactly available() bytes;
                                // any other count sets videoLength to 0 and fails the write.
                                int videoStreamLen = videoStream.available();
                                long writeLen = FileUtils.copyToFile(videoStream, tmpFile, false);
                                if (writeLen != videoStreamLen) {
                                    Log.e("MDC_HnLivePhotoUtils", "save tmp video failed");
                                    videoLength = 0;
                                } else {
                                    // Rotation is corrected in the temp file, then the temp file's
                                    // bytes are appended to the live file.
                                    MediaMetaUtils.correctVideoRotation(tmpFile, correctedOrientation);
                                    // 将临时文件的内容写入到最终文件
                                    videoLength = FileUtils.copyStream(new FileInputStream(tmpFile), fos);
                                }
                            }
                        }
                    } else {
                        // Orientation 0 or 1 needs no rotation, so the video is appended
                        // unchanged.
                        videoLength = FileUtils.copyStream(videoStream, fos);
                    }
                }
            } finally {
                // 删除视频临时文件
                FileUtils.deleteFile(tmpFile);
                // videoStream is closed here even on branches that never read it, such as a failed
                // temp file.
                FileUtils.closeQuietly(videoStream);
            }

            // 编码后的视频流
            if (videoLength == 0) {
                Log.e("MDC_HnLivePhotoUtils", "encodeVideoRotated fail");
                return false;
            }
            videoCoded = true;
        } else {
            // 直接将视频流写入到文件中
            videoCoded = true;
            // Without rotation support the video is appended directly; copyToFile returns -1 only
            // for a null stream, which the earlier null check rules out.
            videoLength = FileUtils.copyToFile(
                    videoStream,
                    liveFile,
                    true);
        }

        String contentHeader;
        try (FileOutputStream fos = new FileOutputStream(liveFile, true)) {
            // The header is built from params and the final video length, then appended after the
            // video.
            contentHeader = HnLivePhotoUtils.buildLiveHeader(params, videoLength);
            // 写入内容长度
            fos.write(contentHeader.getBytes(StandardCharsets.UTF_8));
            fos.flush();
        }

        // This counts chars, not UTF-8 bytes; the value only has to be positive for the check
        // below.
        final long headerLength = contentHeader.length();
        // Success requires a non-empty image, video and header; the file is not removed on
        // failure.
        boolean renameReady = imageLength > 0 && videoLength > 0 && headerLength > 0;

        if (!renameReady || !videoCoded) {
            Log.e("MDC_HnLivePhotoUtils", "encode live photo failed");
            return false;
        }

        return true;
    }
}
