/*
 * Links a still image to its motion video through a shared live-photo hash and exports either
 * half. The hash is found in one of two ways: from the image's MediaStore row for a Uri, or from
 * extend info embedded in the file for a path. The hash then selects the video row whose
 * live_photo column holds the same value. The decode overloads chain into copyLivePhotoToDes,
 * which copies that video to a chosen location and checks its metadata. The list queries combine
 * an image query with a video hash map built by queryLivePhotoVideo.
 */
package com.vivo.external_livephoto.v1;

import app.livephoto.util.LivePhotoUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.vivo.external_livephoto.DeviceSupport;
import com.vivo.external_livephoto.LivePhotoConstants;
import com.vivo.external_livephoto.mediaextendinfo.MediaExtendInfoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import livephoto.LivePhotoInfo2;
import livephoto.LivePhotoProvider;
import livephoto.VideoPlayerInfo;

@Keep
public class VivoLivePhotoV1 implements LivePhotoProvider {
    private final static String TAG = "VivoLivePhotoV1";
    /**
     * Used for every content-resolver query in queryVideoByHash and decode(Uri), and for the
     * scanner broadcasts.
     */
    protected final Context mContext;
    /**
     * Set once in the constructor to the absolute path of primary external storage.
     */
    protected String mRootPath;

    /**
     * Returns false for any Uri; no lookup is done here.
     */
    public boolean isLivePhoto(Uri imageUri) {
        return false;
    }

    @Override
    public boolean isLivePhoto(String livePhotoPath) {
        return false;
    }

    /**
     * Left-justifies the millisecond clock in a 28-character field and turns the padding spaces
     * into zeros. For example, 1234567890123 becomes those 13 digits followed by 15 zeros. Two
     * calls within the same millisecond give equal strings.
     */
    public String getLivePhotoHashCode() {
        // Current time in millis, right-padded with '0' to 28 characters
        String hashStr = String.format("%-28s", String.valueOf(System.currentTimeMillis())).replace(' ', '0');
        return hashStr;
    }

    public boolean isDeviceSupportLivePhoto() {
        String.format("PRODUCT:%s, SUPPORT:%s", LivePhotoUtil.deviceModel, LivePhotoUtil.livePhotoSupport);
        // The result comes entirely from DeviceSupport; the formatted string above is built but
        // not kept.
        return DeviceSupport.deviceSupportLivePhoto();
    }

    public String exportImage(Uri livePhotoUri, String imagePath, String imageName) {
        return "";
    }

    public String exportImage(String livePhotoPath, String imagePath, String imageName) {
        OutputStream outputStream = null;
        InputStream brataVioStream = null;
        // The destination is imagePath, a separator, imageName, then the JPEG suffix, so imageName
        // should carry no extension.
        String exportFileName = new StringBuilder(imagePath).append(File.separator).append(imageName)
                .append(LivePhotoConstants.FileSuffix.JPEG.value()).toString();
        long extraBytes;
        try {
            // The extend-info length is the number of bytes appended after the image data. A
            // missing file here escapes as an unchecked RuntimeException, not through the
            // IOException path below.
            extraBytes = MediaExtendInfoUtil.getMediaExtendLength(livePhotoPath, false);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Uses the file length to work out how many leading bytes are image data. For example, a
        // 5,000,000-byte file with 1,200 extend bytes copies 4,998,800 bytes.
        long videoSize = new File(livePhotoPath).length();
        try {
            brataVioStream = Files.newInputStream(FileSystems.getDefault().getPath(livePhotoPath));
            // CREATE plus TRUNCATE_EXISTING overwrites any earlier export with the same name.
            outputStream = Files.newOutputStream(FileSystems.getDefault().getPath(exportFileName), StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
            // Copy only the image part, leaving out the appended extend info
            LivePhotoUtil.copyBytes(brataVioStream, outputStream, (videoSize - extraBytes));
        } catch (IOException e) {
            Log.e(TAG, "getVideoMetaData file not found, brataVioPath:" + livePhotoPath + " e:" + e);
            // On a read or write failure the caller gets the source path back, not the export
            // path, and a partly written export may remain.
            return livePhotoPath;
        } finally {
            LivePhotoUtil.closeQuietly(brataVioStream);
            LivePhotoUtil.closeQuietly(outputStream);
        }
        return exportFileName;
    }

    @Override
    public VideoPlayerInfo getVideoPlayerInfo(String livePhotoPath) {
        // Returns null for any path.
        return null;
    }

    public int encode(String videoPath, String imagePath, Uri firstFrameImage, Uri unsafePhotoImage) throws Exception {
        // Each encode overload returns -1 without touching its arguments.
        return -1;
    }

    public int encode(String videoPath, String imagePath, Uri firstFrameImage, Uri unsafePhotoImage, long faceTimeStamp) throws Exception {
        return -1;
    }

    @Override
    public int encode(String videoPath, String imagePath, InputStream normalPhotoStream, InputStream unsafePhotoStream) throws Exception {
        return -1;
    }

    public int encode(String videoPath, String imagePath, InputStream normalPhotoStream, InputStream unsafePhotoStream, long faceTime) throws Exception {
        return -1;
    }

    public LivePhotoInfo2 decode(String livePhotoPath, String videoPath, String videoName) {
        // Resolves the image and video paths first; a null result is passed on and makes
        // copyLivePhotoToDes return null.
        LivePhotoInfo2 livePhotoInfo = decode(livePhotoPath);
        Objects.toString(livePhotoInfo);
        return copyLivePhotoToDes(livePhotoInfo, videoPath, videoName);
    }

    public LivePhotoInfo2 decode(Uri livePhotoUri, String videoPath, String videoName) {
        LivePhotoInfo2 livePhotoInfo = decode(livePhotoUri);
        return copyLivePhotoToDes(livePhotoInfo, videoPath, videoName);
    }

    public List<String> queryLivePhoto(ContentResolver contentResolver) {
        Cursor cursor = null;

        ArrayList<String> livePhotos = new ArrayList<>();
        try {
            // Only image rows whose live_photo value is neither null nor 0 are read. Column 1
            // holds the hash and column 2 the file path.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, "live_photo", MediaStore.MediaColumns.DATA},
                    "live_photo is not null AND live_photo != 0 ",
                    null,
                    null);
            Objects.toString((cursor == null ? "Null" : cursor.getCount()));
            livePhotos.toString();
            if (cursor != null) {
                // The video map is built once before the loop, so each image needs only a map
                // lookup rather than its own video query.
                HashMap<String, String> livePhotoVideos = queryLivePhotoVideo(contentResolver);
                while (cursor.moveToNext()) {
                    String mixHash = cursor.getString(1);
                    String path = cursor.getString(2);
                    livePhotos.toString();
                    livePhotos.size();
                    // An image is counted either because its hash carries the motion prefix, with
                    // no video check, or because a matching video row exists. Images that meet
                    // neither test are dropped.
                    if (mixHash.startsWith(LIVE_PHOTO_MOTION_PREFIX)) {
                        livePhotos.add(path);
                    } else if (livePhotoVideos.containsKey(mixHash)) {
                        livePhotos.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan, and the paths collected so far are still returned.
            Log.e(TAG, "queryLivePhoto exception = " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return livePhotos;
    }

    public VivoLivePhotoV1(Context context) {
        mRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        this.mContext = context;
    }

    private String queryLivePhoto(String livePhotoPath) {
        // Reads the hash stored inside the file under this extend-info key; null or empty means
        // the file carries none.
        return (String) MediaExtendInfoUtil.getExtendInfo(livePhotoPath, "com.android.camera.livephoto");
    }

    public LivePhotoUtil.MediaInfo queryVideoByHash(String livePhoto) {
        final String[] projectionPhotos = {MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.OWNER_PACKAGE_NAME};

        String[] selectionArgsPhoto = new String[]{livePhoto};
        // Matches videos whose live_photo column equals the hash exactly. Only the first row is
        // used if several share it.
        final Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projectionPhotos, "live_photo =?", selectionArgsPhoto, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                LivePhotoUtil.MediaInfo mediaInfo = new LivePhotoUtil.MediaInfo();
                mediaInfo.mediaId = cursor.getLong(0);
                mediaInfo.data = cursor.getString(1);
                mediaInfo.livePhoto = livePhoto;
                mediaInfo.ownerPackage = cursor.getString(2);
                return mediaInfo;
            }
            return null;
        } finally {
            // The cursor is closed on both the found and not-found returns.
            LivePhotoUtil.closeQuietly(cursor);
        }
    }

    private LivePhotoInfo2 decode(Uri uri) {
        System.currentTimeMillis();
        // The image row gives the hash (livePhoto) and the image path (data). Both Uri and path
        // decoding then meet at the same video lookup.
        LivePhotoUtil.MediaInfo livePhotoInfo = LivePhotoUtil.queryLivePhoto(mContext, uri);
        if (livePhotoInfo != null && !TextUtils.isEmpty(livePhotoInfo.livePhoto)) {
            LivePhotoUtil.MediaInfo videoInfo = queryVideoByHash(livePhotoInfo.livePhoto);
            if (videoInfo != null) {
                LivePhotoInfo2 livePhotoInfo2 = new LivePhotoInfo2();
                // The returned pair keeps the image's own path and the library video path; the
                // video is not copied yet.
                livePhotoInfo2.livePhotoPath = livePhotoInfo.data;
                livePhotoInfo2.videoPath = videoInfo.data;
                if (LivePhotoUtil.debugEnabled) {
                    System.currentTimeMillis();
                }
                return livePhotoInfo2;
            } else {
                String.format("Error. can not find refer video. %s", uri);
            }
        } else {
            String.format("%s is not a livePhoto. it has not a live photo hash string", uri);
        }
        return null;
    }

    private LivePhotoInfo2 decode(String brataVioPath) {
        System.currentTimeMillis();
        // Path decoding reads the hash from the file itself, not from MediaStore, so it works on
        // files that are not indexed.
        String livePhoto = queryLivePhoto(brataVioPath);
        if (TextUtils.isEmpty(livePhoto)) {
            String.format("%s is not a livePhoto. it has not a live photo hash string", brataVioPath);
            return null;
        }
        LivePhotoUtil.MediaInfo videoInfo = queryVideoByHash(livePhoto);
        Objects.toString(videoInfo);
        if (videoInfo != null) {
            LivePhotoInfo2 livePhotoInfo = new LivePhotoInfo2();
            livePhotoInfo.livePhotoPath = brataVioPath;
            livePhotoInfo.videoPath = videoInfo.data;
            if (LivePhotoUtil.debugEnabled) {
                System.currentTimeMillis();
            }
            return livePhotoInfo;
        } else {
            String.format("Error. can not find refer video. %s", brataVioPath);
        }
        return null;
    }

    /**
     * Returns liveInfo only when the video copied and yields usable metadata; every other outcome
     * is null.
     */
    private LivePhotoInfo2 copyLivePhotoToDes(LivePhotoInfo2 liveInfo, String desPath, String desName) {
        Objects.toString(liveInfo);
        if (liveInfo == null) {
            Log.e(TAG, "copyLivePhotoToDes LivePhoto error: " + liveInfo);
            return null;
        }
        InputStream input = null;
        OutputStream output = null;
        MediaMetadataRetriever media = null;
        try {
            input = new FileInputStream(liveInfo.videoPath);
            // Files.newOutputStream with no options creates or truncates desPath/desName.
            output = Files.newOutputStream(new File(desPath, desName).toPath());
            android.os.FileUtils.copy(input, output);
            String realAbsPath = desPath + File.separator + desName;
            // liveInfo is changed in place before validation, so even on a null return the
            // caller's object points at the copy.
            liveInfo.videoPath = realAbsPath;
            media = new MediaMetadataRetriever();
            final File videoFile = new File(realAbsPath);
            // video file broken.
            if (!videoFile.exists() || videoFile.length() == 0) {
                return null;
            }
            media.setDataSource(realAbsPath);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // Duration, height and width must all be present and nonzero. A clip reporting width
            // "0" is rejected even if the other two are fine.
            if (!isValueValid(duration) || !isValueValid(height) || !isValueValid(width)) {
                Log.e(TAG, "video metadata get error duration: " + duration + " height: " + height + " width: " + width);
                return null;
            }
            return liveInfo;
        } catch (IOException e) {
            Log.e(TAG, "copyLivePhotoToDes error: " + e.getMessage());
        } finally {
            LivePhotoUtil.closeQuietly(input);
            LivePhotoUtil.closeQuietly(output);
            // The retriever is released only if it was created, and a failure while releasing is
            // logged without hiding the method's result.
            if (media != null) {
                try {
                    media.release();
                } catch (Exception e) {
                    Log.e(TAG, "release retriever error: " + e.getMessage());
                }
            }
        }
        return null;
    }

    private boolean isValueValid(String value) {
        // Null, empty and the literal "0" all count as missing metadata.
        return !TextUtils.isEmpty(value) && !value.equals("0");
    }

    /**
     * Image hashes starting with this prefix are counted as live photos in queryLivePhoto without
     * a matching video row.
     */
    static final String LIVE_PHOTO_MOTION_PREFIX = "bratavio";

    public boolean isSupportMimeType(String mimeType) {
        // Whitespace and case are normalised before comparing. A null argument throws
        // NullPointerException at trim.
        mimeType = mimeType.trim().toLowerCase();
        return LivePhotoConstants.MimeType.MP4.value().equals(mimeType) || LivePhotoConstants.MimeType.JPEG.value().equals(mimeType);
    }

    public void notifyMediaChange(Uri[] ids, File videoFile, String videoFilePath, File imageFile) {
        // Two separate scan broadcasts are sent, video first and then image, each carrying a file
        // Uri.
        Intent videoNotifyIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        videoNotifyIntent.setData(Uri.fromFile(videoFile));
        mContext.sendBroadcast(videoNotifyIntent);

        Intent imageNotifyIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        imageNotifyIntent.setData(Uri.fromFile(imageFile));
        mContext.sendBroadcast(imageNotifyIntent);
    }

    public HashMap<String, String> queryLivePhotoVideo(ContentResolver contentResolver){
        Cursor cursor = null;
        HashMap<String, String> livePhotoVideos = new HashMap<>();
        try {
            // Hashes beginning with compress_video or slim_video are left out, along with null and
            // 0, so those rows never match an image.
            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID, "live_photo", MediaStore.Video.Media.DATA},
                    "live_photo is not null AND live_photo != 0 AND live_photo NOT LIKE 'compress_video%' AND "
                            + "live_photo NOT LIKE 'slim_video%'",
                    null, null);
            Objects.toString((cursor == null ? "Null" : cursor.getCount()));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Keys are hashes and values are file paths. If two videos share a hash, the
                    // later row overwrites the earlier one.
                    livePhotoVideos.put(cursor.getString(1), cursor.getString(2));
                }
            }
        } catch (Exception e) {
            // Query errors are logged, and the caller receives whatever entries were read,
            // possibly none.
            Log.e(TAG, "queryLivePhotoVideo exception = " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return livePhotoVideos;
    }
}
