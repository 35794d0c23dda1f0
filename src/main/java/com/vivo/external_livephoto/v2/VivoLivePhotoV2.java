/*
 * Reads and writes live photos in two layouts. One is a JPEG with its video embedded, marked by a
 * hash that starts with the V2 prefix. The other is a separate JPEG and MP4 pair that share a
 * hash, and the parent class handles it. Each read method gets the hash from the file's extended
 * info or from the media-store row for a URI, then branches on that prefix. Encoding checks the
 * shared LivePhotoUtil.livePhotoVersion: below 1 it writes the pair, otherwise it tags a temporary
 * video copy and hands both streams to MotionPhotoMuxer.
 */
package com.vivo.external_livephoto.v2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUtils;
import android.text.TextUtils;
import android.util.Log;


import caller.CallerIds;
import com.vivo.external_livephoto.LivePhotoConstants.FileType;
import com.vivo.external_livephoto.mediaextendinfo.MediaExtendInfoUtil;
import com.vivo.external_livephoto.v1.VivoLivePhotoV1;
import com.vivo.media.common.bratavio.BrataVioMetadata;

import info.LivePhotoInfo2;
import info.VideoPlayerInfo;
import io.StreamUtils;
import log.MuxerLog;
import app.device.MediaHelper;
import muxer.MotionPhotoCleaner;
import muxer.MotionPhotoMuxer;
import status.ResultCode;
import app.livephoto.util.LivePhotoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc VivoLivePhotoV2
 * LivePhoto V2设定
 * Motion Photo相关接口能力
 */
class VivoLivePhotoV2 extends VivoLivePhotoV1 {

    private static final String TAG = "VivoLivePhotoV2";

    /**
     * Extended-info key under which the live-photo hash is stored; the read methods look it up and
     * both encode paths write it.
     */
    private static final String LIVE_HASH_KEY = "com.android.camera.livephoto";

    /**
     * Prefix that marks an embedded-video hash; every branch in this class tests hashes against it
     * with startsWith.
     */
    protected static final String LIVE_PHOTO_V2_STR = "bratavio";

    public VivoLivePhotoV2(Context context) {
        super(context);
    }

    @Override
    public final LivePhotoInfo2 decode(String filePath, String outputPath, String fileName) {
        // A hash starting with "bratavio" marks an embedded-video file. Any other non-empty
        // hash is handled as V1 by the parent class.
        String liveHash = (String) MediaExtendInfoUtil.getExtendInfo(filePath, LIVE_HASH_KEY);
        // A missing or empty hash means the file is not a live photo, so null is returned before
        // any parsing is attempted.
        if (TextUtils.isEmpty(liveHash)) {
            return null;
        }

        // LivePhoto & Motion Photo
        if (liveHash.startsWith(LIVE_PHOTO_V2_STR)) {
            return decodeBrataVio(filePath, outputPath, fileName);
        }
        // LivePhoto V1
        else {
            return super.decode(filePath, outputPath, fileName);
        }
    }

    @Override
    public final LivePhotoInfo2 decode(Uri photoLivePhotoFileUri, String outputPath, String fileName) {
        // Same dispatch as the path overload, but the hash comes from the media-store row for the
        // URI. The embedded-video branch reads the file at the row's data path, while the V1
        // branch hands the URI itself to the parent.
        LivePhotoUtil.MediaInfo mediaInfo = LivePhotoUtil.queryLivePhoto(mContext, photoLivePhotoFileUri);
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.livePhoto)) {
            return null;
        }

        if (mediaInfo.livePhoto.startsWith(LIVE_PHOTO_V2_STR)) {
            return decodeBrataVio(mediaInfo.data, outputPath, fileName);
        } else {
            return super.decode(photoLivePhotoFileUri, outputPath, fileName);
        }
    }

    public static LivePhotoInfo2 decodeBrataVio(String brataVioPath, String outputDir, String fileName) {
        // The output name is used exactly as given, with no extension appended, unlike the encode
        // and export paths which add the JPEG extension.
        String output = new StringBuilder(outputDir)
            .append(File.separator)
            .append(fileName)
            .toString();

        // 实例化返回值
        LivePhotoInfo2 rtn = new LivePhotoInfo2();
        // A null result, a size of zero or less, or a negative start offset means no usable
        // embedded video; that case is only logged, so presentationTimestampUs keeps its default
        // and no output file is written.
        BrataVioMetadata brataVioMetadata = MediaHelper.parseBrataVio(brataVioPath);
        if (brataVioMetadata == null
                || brataVioMetadata.videoSize <= 0
                || brataVioMetadata.videoStartPosition < 0) {
            Log.e("a", "getVideoMetaData motion photo xmp is empty, brataVioPath:" + brataVioPath);
        } else {
            rtn.presentationTimestampUs = brataVioMetadata.presentationTimestampUs;
            // 从视频起始位置截取内嵌的视频写到输出文件
            InputStream brataVioInputStream = null;
            OutputStream videoOutputStream = null;
            try {
                brataVioInputStream = Files.newInputStream(FileSystems.getDefault().getPath(brataVioPath));
                // After skipping to videoStartPosition, FileUtils.copy reads to the end of the
                // stream, so size counts every byte after the offset. For example, a
                // 5,000,000-byte file with the video at 2,000,000 and videoSize 3,000,000 matches;
                // any trailing bytes make size larger and are only logged.
                brataVioInputStream.skip(brataVioMetadata.videoStartPosition);
                // CREATE with TRUNCATE_EXISTING replaces any earlier file at the output path
                // instead of appending to it.
                videoOutputStream = Files.newOutputStream(FileSystems.getDefault().getPath(output),
                    StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                long size = FileUtils.copy(brataVioInputStream, videoOutputStream);
                if (size != brataVioMetadata.videoSize) {
                    Log.e("a", "getVideoMetaData copy failed, size:" + size
                        + " brataVioMetadata.videoSize:" + brataVioMetadata.videoSize);
                }
            } catch (IOException e) {
                // An IOException is logged and swallowed, so the method still returns an info
                // object.
                Log.e("a", "getVideoMetaData file not found, brataVioPath:" + brataVioPath + " e:" + e);
            } finally {
                LivePhotoUtil.closeQuietly(brataVioInputStream);
                LivePhotoUtil.closeQuietly(videoOutputStream);
            }
        }
        // The paths are set whether or not the copy ran, so a non-null result does not by itself
        // show that the video file was written.
        rtn.sourcePath = brataVioPath;
        rtn.outputPath = output;
        return rtn;
    }

    @Override
    public final int encode(String outputPath, String fileName, InputStream imageInputStream, InputStream videoInputStream) throws Exception {
        // Delegates with a presentation timestamp of 0.
        return encode(outputPath, fileName, imageInputStream, videoInputStream, 0);
    }

    @Override
    public final int encode(String outputPath, String fileName, InputStream imageInputStream, InputStream videoInputStream, long presentationTimestampUs) throws Exception {
        // The version is read from a static in LivePhotoUtil shared by all callers. Below 1, the
        // separate JPEG/MP4 pair is written and its 0 or -1 code is returned without a media-scan
        // broadcast from this method.
        int version = LivePhotoUtil.livePhotoVersion;
        if (version < 1) {
            return writeLivePhotoFiles(outputPath, fileName, imageInputStream, videoInputStream);
        }

        // Motion Photo
        FileInputStream videoFileInputStream = (FileInputStream) videoInputStream;
        FileInputStream imageFileInputStream = (FileInputStream) imageInputStream;
        String output = new StringBuilder(outputPath)
            .append(File.separator)
            .append(fileName)
            .append(FileType.JPEG.value())
            .toString();
        // LivePhoto Hash：在 "bratavio000" 加版本号后用 '0' 补足 28 位
        HashMap<String, Object> metaData = new HashMap<>();
        // The hash is "bratavio000" plus the version, right-padded with '0' to 28 characters.
        // For version 2 this is "bratavio0002" (15 characters) followed by 13 zeros. Because it
        // starts with LIVE_PHOTO_V2_STR, decode, exportImage and isLivePhoto treat the result as a
        // motion photo. Padding never truncates, so a longer version string yields a longer hash.
        metaData.put(LIVE_HASH_KEY, String.format("%-28s", "bratavio000" + version).replace(' ', '0'));

        File tempVideoFile = null;
        FileOutputStream tempVideoOutputStream = null;
        FileInputStream tempVideoInputStream = null;
        ResultCode rc;
        try {
            // 先把视频和元数据写到临时文件，再与图像合成
            tempVideoFile = File.createTempFile("temp_" + System.currentTimeMillis(), ".mp4");
            tempVideoOutputStream = new FileOutputStream(tempVideoFile);
            android.os.FileUtils.copy(videoFileInputStream, tempVideoOutputStream);
            // The flag true is the same value writeLivePhotoFiles passes for its video file; the
            // image file there gets false.
            MediaExtendInfoUtil.appendExtendInfo(tempVideoOutputStream, metaData, true);
            // Closed before length() is read, so videoLength covers the copied video plus the
            // appended extended info; the later closeQuietly in finally runs on an already closed
            // stream.
            tempVideoOutputStream.close();

            MotionPhotoMuxer muxer = new MotionPhotoMuxer();
            MuxerLog.debug("MotionPhotoMuxer");
            // The muxer is configured only through its public fields, and mux() reads them, so
            // every field must be set before that call.
            muxer.xmpEnabled = true;
            MuxerLog.debug("MotionPhotoMuxer");
            muxer.presentationTimestampUs = presentationTimestampUs;
            long videoLength = tempVideoFile.length();
            MuxerLog.debug("MotionPhotoMuxer");
            muxer.videoLength = videoLength;
            tempVideoInputStream = new FileInputStream(tempVideoFile);
            muxer.setVideoInputStream(tempVideoInputStream);
            muxer.setImageInputStream(imageFileInputStream);
            MuxerLog.debug("MotionPhotoMuxer");
            if (output == null) {
                throw new InvalidParameterException("outputPath is null");
            }
            muxer.outputPath = output;
            MuxerLog.debug("MotionPhotoMuxer");
            muxer.imageMimeType = "image/jpeg";
            MuxerLog.debug("MotionPhotoMuxer");
            muxer.videoMimeType = "video/mp4";
            MuxerLog.debug("MotionPhotoMuxer");
            muxer.legacyMode = false;
            MuxerLog.debug("MotionPhotoMuxer");
            if (version > 0) {
                muxer.version = version;
            }
            // The caller id is derived from the host app's own package name, not from the source
            // files.
            int callerId = CallerIds.fromPackageName(mContext.getPackageName());
            MuxerLog.debug("MotionPhotoMuxer");
            muxer.callerId = callerId;
            // Any exception in this block, including one from the temp file or the copy, is turned
            // into ResultCode.FAIL below rather than thrown.
            rc = muxer.mux();
            MuxerLog.debug("MotionPhotoMuxer");
            // The muxer's streams are closed only after a mux that returned; tempVideoInputStream
            // is closed again in finally either way.
            StreamUtils.closeQuietly(muxer.videoStream);
            StreamUtils.closeQuietly(muxer.imageStream);
        } catch (Exception e) {
            rc = ResultCode.FAIL;
        } finally {
            LivePhotoUtil.closeQuietly(tempVideoOutputStream);
            LivePhotoUtil.closeQuietly(tempVideoInputStream);
            if (tempVideoFile != null) {
                // The temporary video is deleted on success and on failure alike.
                tempVideoFile.delete();
            }
        }

        // 通知媒体库
        File imageFile = new File(outputPath, new StringBuilder(fileName)
            .append(FileType.JPEG.value()).toString());
        // The scan request for the output JPEG is sent even when rc is FAIL.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(imageFile));
        mContext.sendBroadcast(intent);
        // The returned integer is the enum's ordinal, so its value depends on the declaration
        // order of ResultCode.
        return rc.ordinal();
    }

    @Override
    public final int encode(String outputPath, String fileName, Uri imageUri, Uri videoUri) throws Exception {
        return encode(outputPath, fileName, imageUri, videoUri, 0);
    }

    @Override
    public final int encode(String outputPath, String fileName, Uri imageUri, Uri videoUri, long presentationTimestampUs) throws Exception {
        // Below version 1 both URIs are opened and written as a pair; the finally block closes
        // both streams whether writing succeeded or threw.
        if (LivePhotoUtil.livePhotoVersion < 1) {
            InputStream imageInputStream = mContext.getContentResolver().openInputStream(imageUri);
            InputStream videoInputStream = null;
            try {
                videoInputStream = mContext.getContentResolver().openInputStream(videoUri);
                int rc = writeLivePhotoFiles(outputPath, fileName, imageInputStream, videoInputStream);
                return rc;
            } finally {
                LivePhotoUtil.closeQuietly(imageInputStream);
                LivePhotoUtil.closeQuietly(videoInputStream);
            }
        }

        InputStream videoInputStream = null;
        int rc;
        try {
            videoInputStream = mContext.getContentResolver().openInputStream(videoUri);
            // This call does the muxing and sends its own scan broadcast; the broadcast after it
            // requests a second scan of the same JPEG.
            rc = encode(outputPath, fileName,
                mContext.getContentResolver().openInputStream(imageUri),
                videoInputStream,
                presentationTimestampUs);
        } finally {
            LivePhotoUtil.closeQuietly(videoInputStream);
        }
        // 通知媒体库
        File imageFile = new File(outputPath, new StringBuilder(fileName)
            .append(FileType.JPEG.value()).toString());
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(imageFile));
        mContext.sendBroadcast(intent);
        return rc;
    }

    /**
     * Writes fileName plus the JPEG extension and fileName plus the MP4 extension under
     * outputPath, then appends the same hash after each file's bytes so the two are linked.
     * Returns 0, or -1 if any step throws; files written before the failure stay on disk.
     */
    public final int writeLivePhotoFiles(String outputPath, String fileName, InputStream imageInputStream, InputStream videoInputStream) {
        Uri[] showUris = new Uri[2];
        // 支持不含文件扩展名的文件名
        File imageFile = new File(outputPath, new StringBuilder(fileName)
            .append(FileType.JPEG.value()).toString());
        File videoFile = new File(outputPath, new StringBuilder(fileName)
            .append(FileType.MP4.value()).toString());
        // One hash from the parent class is shared by both files; it is what the V1 lookup by hash
        // later matches.
        String liveHash = getLivePhotoHashCode();

        OutputStream imageOutputStream = null;
        OutputStream videoOutputStream = null;
        int rc = 0;

        try {
            // 读写JPEG图像文件
            imageOutputStream = Files.newOutputStream(imageFile.toPath());
            int b = -1;
            byte buff[] = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1; the same buffer is reused for the
            // video below.
            while ((b = imageInputStream.read(buff)) != -1) {
                imageOutputStream.write(buff, 0, b);
            }
            imageOutputStream.flush();
            // 输出元数据
            Map<String, Object> metaData = MediaExtendInfoUtil.getExtendInfos(imageFile.getAbsolutePath());
            // -- LivePhoto Hash 信息
            metaData.put(LIVE_HASH_KEY, liveHash);
            MediaExtendInfoUtil.appendExtendInfo(imageOutputStream,
                (Map<String, Object>) metaData, false);

            // 读写MP4视频文件
            videoOutputStream = Files.newOutputStream(videoFile.toPath());
            b = -1;
            while ((b = videoInputStream.read(buff)) != -1) {
                videoOutputStream.write(buff, 0, b);
            }
            videoOutputStream.flush();
            // 输出元数据
            metaData = MediaExtendInfoUtil.getExtendInfos(videoFile.getAbsolutePath());
            // -- LivePhoto Hash 信息
            metaData.put(LIVE_HASH_KEY, liveHash);
            MediaExtendInfoUtil.appendExtendInfo(videoOutputStream,
                (Map<String, Object>) metaData, true);

            // 通知媒体库
            notifyMediaChange(showUris, imageFile, liveHash, videoFile);
        } catch (Exception e) {
            rc = -1;
        } finally {
            LivePhotoUtil.closeQuietly(imageOutputStream);
            LivePhotoUtil.closeQuietly(videoOutputStream);
        }

        return rc;
    }

    @Override
    public final String exportImage(String filePath, String outputPath, String fileName) {
        String output = new StringBuilder(outputPath)
            .append(File.separator)
            .append(fileName)
            .append(FileType.JPEG.value())
            .toString();
        // The embedded-video branch returns the built JPEG path; the V1 branch returns whatever
        // the parent's exportImage returns.
        String liveHash = (String) MediaExtendInfoUtil.getExtendInfo(filePath, LIVE_HASH_KEY);
        if (TextUtils.isEmpty(liveHash)) {
            return null;
        }

        // LivePhoto & Motion Photo
        if (liveHash.startsWith(LIVE_PHOTO_V2_STR)) {
            // LivePhotoUtil.extractVideo is called from filePath to the output path, then
            // MotionPhotoCleaner.prepareFile is run on that output.
            LivePhotoUtil.extractVideo(filePath, output);
            MotionPhotoCleaner.prepareFile(output);
        }
        // LivePhoto V1
        else {
            return super.exportImage(filePath, outputPath, fileName);
        }
        return (TextUtils.isEmpty(output)) ? null : output;
    }

    @Override
    public final String exportImage(Uri photoLivePhotoFileUri, String outputPath, String fileName) {
        String output = outputPath + File.separator + fileName + FileType.JPEG.value();
        LivePhotoUtil.MediaInfo mediaInfo = LivePhotoUtil.queryLivePhoto(mContext, photoLivePhotoFileUri);
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.livePhoto)) {
            return null;
        }

        // The V1 branch passes the row's file path, not the URI, to the parent's path overload.
        String filePath = mediaInfo.data;
        if (mediaInfo.livePhoto.startsWith(LIVE_PHOTO_V2_STR)) {
            LivePhotoUtil.extractVideo(filePath, output);
            MotionPhotoCleaner.prepareFile(output);
        } else {
            output = super.exportImage(filePath, outputPath, fileName);
        }
        return (TextUtils.isEmpty(output)) ? null : output;
    }

    @Override
    public final boolean isLivePhoto(String filePath) {
        // True for any hash with the V2 prefix; any other non-empty hash counts only if a paired
        // video is found for it.
        String liveHash = (String) MediaExtendInfoUtil.getExtendInfo(filePath, LIVE_HASH_KEY);
        if (TextUtils.isEmpty(liveHash)) {
            return false;
        }
        return isBrataVioHash(liveHash);
    }

    @Override
    public final boolean isLivePhoto(Uri photoLivePhotoFileUri) {
        LivePhotoUtil.MediaInfo mediaInfo = LivePhotoUtil.queryLivePhoto(mContext, photoLivePhotoFileUri);
        if (mediaInfo == null || TextUtils.isEmpty(mediaInfo.livePhoto)) {
            return false;
        }
        return isBrataVioHash(mediaInfo.livePhoto);
    }

    @Override
    public final VideoPlayerInfo getVideoPlayerInfo(String filePath) {
        String liveHash = (String) MediaExtendInfoUtil.getExtendInfo(filePath, LIVE_HASH_KEY);
        if (TextUtils.isEmpty(liveHash)) {
            return null;
        }

        // For an embedded video, the player reads the photo file itself, using startPosition and
        // size to locate the video bytes inside it.
        if (liveHash.startsWith(LIVE_PHOTO_V2_STR)) {
            BrataVioMetadata brataVioMetadata = MediaHelper.parseBrataVio(filePath);
            if (brataVioMetadata == null
                    || brataVioMetadata.videoSize <= 0
                    || brataVioMetadata.videoStartPosition < 0) {
                Log.e(TAG, "getVideoMetaData motion photo xmp is empty, brataVioPath:" + filePath);
                return null;
            }
            VideoPlayerInfo info = new VideoPlayerInfo();
            info.path = filePath;
            info.startPosition = brataVioMetadata.videoStartPosition;
            info.size = brataVioMetadata.videoSize;
            return info;
        } else {
            // LivePhoto V1：按 Hash 查找关联的视频
            LivePhotoUtil.MediaInfo mediaInfo = queryVideoByHash(liveHash);
            if (mediaInfo == null) {
                Log.e(TAG, String.format("Error. can not find refer video. %s", filePath));
                return null;
            }
            VideoPlayerInfo info = new VideoPlayerInfo();
            info.path = mediaInfo.data;
            info.size = new File(mediaInfo.data).length();
            return info;
        }
    }

    /**
     * Despite its name, this also returns true for a V1 hash when the media store has a video with
     * that hash and a non-empty data path. liveHash must be non-null, because startsWith is called
     * on it first.
     */
    public final boolean isBrataVioHash(String liveHash) {
        if (liveHash.startsWith(VivoLivePhotoV2.LIVE_PHOTO_V2_STR)) {
            return true;
        }

        // LivePhoto V1
        LivePhotoUtil.MediaInfo mediaInfo = queryVideoByHash(liveHash);
        if (mediaInfo == null) {
            return false;
        }
        return (!TextUtils.isEmpty(mediaInfo.data));
    }
}
