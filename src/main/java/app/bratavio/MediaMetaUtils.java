/*
 * Reads image and video metadata through ExifInterface and MediaMetadataRetriever. It also adjusts
 * video rotation to match the image's EXIF orientation, either for a standalone video file or for
 * a byte range inside a live file. readVideoInfo packs duration, rotation, frame count and MIME
 * type into an ActivityHelper, and the stream and file variants give it a retriever set on the
 * right source. heifToJpegStream converts HEIF through temporary files and returns the JPEG bytes
 * in memory.
 */
package app.bratavio;

import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.android.media.HeifUtilsEx;
import com.hihonor.android.media.MediaFileEx;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * MediaMetadataRetriever
 */
public final class MediaMetaUtils {
    /**
     * Returns ORIENTATION_NORMAL (1) when the tag is absent; a null or empty path throws
     * NullPointerException.
     */
    public static int readExifOrientation(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new NullPointerException("path is empty");
        }
        try (InputStream stream = new FileInputStream(path)) {
            return new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }
    }

    public static ActivityHelper readVideoInfo(MediaMetadataRetriever retriever) {
        // Long.parseLong throws if the duration key is missing; rotation and frame count default
        // to 0 when absent, and mimeType may be null.
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        String rotationAngle = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int aInt = TextUtils.isEmpty(rotationAngle) ? 0 : Integer.parseInt(rotationAngle);
        String frameCount = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        int frameCountValue = TextUtils.isEmpty(frameCount) ? 0 : Integer.parseInt(frameCount);
        String mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        return new ActivityHelper(aInt, mimeType, frameCountValue, duration);
    }

    /**
     * A length of 0 is rejected up front; offset and length select the embedded video inside the
     * file behind latestStream.
     */
    public static ActivityHelper readVideoInfoFromStream(FileInputStream latestStream, long offset, long length) throws IOException {
        if (length == 0) {
            throw new IOException("file length invalid");
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(latestStream.getFD(), offset, length);
            return readVideoInfo(retriever);
        }
    }

    // corrects the video rotation of a whole video file by the EXIF orientation
    public static void correctVideoRotation(File tmpFile, int orientation) throws IOException {
        // The retriever is closed before setVideoRotation writes to the same file.
        String filePath = tmpFile.getCanonicalPath();
        ActivityHelper videoMeta;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(filePath);
            videoMeta = MediaMetaUtils.readVideoInfo(retriever);
        }
        // The EXIF rotation is subtracted from the video's own rotation; flips, transposes and
        // undefined leave it unchanged. Example: video 90 with ROTATE_270 gives 90-270=-180, then
        // +360=180, then %360=180.
        int videoRotation = videoMeta.getRotation();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                videoRotation -= 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                videoRotation -= 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                videoRotation -= 270;
                break;
            case ExifInterface.ORIENTATION_UNDEFINED:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;
        }
        // Adding 360 before the modulo keeps the result in 0..359 for any difference down to -360.
        videoRotation += 360;
        videoRotation %= 360;
        MediaFileEx.setVideoRotation(tmpFile.getCanonicalPath(), videoRotation);
    }

    // corrects the rotation of the video stored between the offsets of the live file
    public static void correctVideoRotationRange(File liveFile, int orientation, int startOffset, int endOffset) throws IOException {
        try (FileInputStream latestRead = new FileInputStream(liveFile)) {
            ActivityHelper videoMeta = readVideoInfoFromStream(latestRead, startOffset, endOffset - startOffset);
            // Same subtraction as in correctVideoRotation; for example, video 0 with ROTATE_90
            // gives -90, which becomes 270.
            int videoRotation = videoMeta.getRotation();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    videoRotation -= 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    videoRotation -= 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    videoRotation -= 270;
                    break;
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
            videoRotation += 360;
            videoRotation %= 360;
            // setVideoRotation is called while latestRead is still open on the same file, limited
            // to the video's byte range.
            MediaFileEx.setVideoRotation(liveFile.getCanonicalPath(), videoRotation, startOffset, endOffset);
        }
    }

    public static ByteArrayInputStream heifToJpegStream(BufferedInputStream heifInput) {
        File heifFile = null;
        String tempJpegPath = null;
        try {
            // save heif to a temporary file
            heifFile = FileUtils.createTempFile();
            if (heifFile == null) {
                return null;
            }

            // Zero bytes written counts as failure, the same as the -1 returned for a null stream.
            if (FileUtils.copyToFile(heifInput, heifFile, false) <= 0) {
                Log.w("MDC_MediaUtils", "write heif to file error");
                return null;
            }

            // The JPEG target is the temp path with .jpg appended, so finally can delete both
            // files.
            tempJpegPath = heifFile.getCanonicalPath() + ".jpg";
            int ret = HeifUtilsEx.convertHeifToJpg(heifFile.getCanonicalPath(), tempJpegPath);
            // Any non-zero return from the converter counts as failure.
            if (ret != 0) {
                Log.w("MDC_MediaUtils", "convert heif to jpg error");
                return null;
            }

            // The whole JPEG is loaded into memory so the temp files can be deleted before the
            // caller reads it.
            byte[] data = Files.readAllBytes(Paths.get(tempJpegPath));
            return new ByteArrayInputStream(data);
        } catch (IOException e) {
            Log.w("MDC_MediaUtils", "convert heif to jpg exception: " + e.getMessage());
            return null;
        } finally {
            // Both deletions accept null, so this cleanup works even when an early step failed.
            FileUtils.deleteFile(heifFile);
            FileUtils.deleteFilePath(tempJpegPath);
        }
    }
}
