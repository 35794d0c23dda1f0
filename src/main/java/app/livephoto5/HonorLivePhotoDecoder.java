/*
 * Decodes live photos whose video is stored inside the image file. The type given at construction
 * picks one of two library paths: 0 uses the bratavio utilities plus a hand-written parser of the
 * trailing Honor flag block, and any other value defers to LivePhotoUtils2. decodeInfo stores its
 * parsed object in cachedResult, which release clears only on the non-zero path. No method reads
 * cachedResult back, so each call works from the file again. Checked exceptions from decoding and
 * opening reach callers unchecked through rethrow.
 */
package app.livephoto5;

import android.text.TextUtils;
import android.util.Log;

import app.hash.LivePhotoInfo2;
import app.hash.LivePhotoUtils2;
import app.bratavio.HnLivePhotoUtils;
import app.bratavio.LivePhotoParams;
import app.bratavio.LivePhotoParser;
import app.bratavio.LivePhotoUtils;

import com.soltarex.album.api.data.FileCompat;
import com.lorvodex.utils.XYUtilsCenter;

import kotlin.Result;

import livephoto2.LivePhotoBean;
import livephoto2.LivePhotoTiming;

import log.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class HonorLivePhotoDecoder implements LivePhotoDecoder {
        public final FileCompat file;
        /**
         * Holds the LivePhotoParams (possibly null) from the type-0 decode, or the LivePhotoInfo2
         * from the other path.
         */
        public Object cachedResult;
        /**
         * 0 selects the bratavio path in every method; any other value selects LivePhotoUtils2.
         */
        public final int type;

        public HonorLivePhotoDecoder(FileCompat file, int type) {
                this.type = type;
                // Both branches store the same file, so type only matters to the methods below.
                if (type != 1) {
                        this.file = file;
                        return;
                }
                this.file = file;
        }

        @Override
        public boolean isLivePhoto2() {
                FileCompat file = this.file;
                switch (type) {
                        case 0: {
                                Object result;
                                try {
                                        // The log message calls LivePhotoUtils.isLivePhoto itself,
                                        // so the check runs twice on this path, and a throw from
                                        // either call lands in the catch.
                                        Logger2.debug("HonorLivePhotoDecoder", "judge by path , path is " + file.getPath() + "\uff0c result is " + LivePhotoUtils.isLivePhoto(file.getPath()));
                                        result = LivePhotoUtils.isLivePhoto(file.getPath());
                                } catch (Throwable th) {
                                        result = new Result.Failure(th);
                                }
                                Boolean isLivePhoto = Boolean.FALSE;
                                // A failure becomes false, so an unreadable or malformed file
                                // reports as not a live photo instead of throwing.
                                if (result instanceof Result.Failure) {
                                        result = isLivePhoto;
                                }
                                return ((Boolean) result);
                        }
                        default:
                                // A missing file answers false without calling the library;
                                // library errors are logged and also give false.
                                if (file.exists()) {
                                        try {
                                                return LivePhotoUtils2.isLivePhoto(XYUtilsCenter.getApplication(), file.getPath());
                                        } catch (Throwable th) {
                                                Logger2.error("", "judgeLivePhoto meet err, throwable is " + th);
                                        }
                                }
                                return false;
                }
        }


        @Override
        public LivePhotoBean decodeInfo() {
                try {
                        FileCompat file = this.file;
                        switch (type) {
                                case 0: {
                                        String path = file.getPath();
                                        // A null or empty path, or a missing or non-regular file,
                                        // throws here; the outer catch passes these to the caller
                                        // unchecked via rethrow.
                                        if (TextUtils.isEmpty(path)) {
                                                throw new NullPointerException("input param is invalid");
                                        }
                                        File imageFile = new File(path);
                                        if (!imageFile.exists() || !imageFile.isFile()) {
                                                throw new FileNotFoundException("Invalid file path or file does not exist");
                                        }
                                        LivePhotoParams params = null;
                                        if (HnLivePhotoUtils.isHonorFormat(path)) {
                                                // The last 60 bytes hold a 20-byte version, 20 further bytes and a 20-byte LIVE_<length> flag.
                                                long[] mediaInfo = null;
                                                // First pass: reads the trailer into mediaInfo as
                                                // {video offset, video length, major version}. Every
                                                // break out of the labelled block leaves mediaInfo
                                                // null, and the second pass then gives up.
                                                FileInputStream stream = new FileInputStream(path);
                                                try {
                                                        readMediaInfo: {
                                                                // available() on a fresh FileInputStream serves as
                                                                // the file length; below 60 bytes there is no room
                                                                // for the trailer.
                                                                long fileLength = stream.available();
                                                                if (fileLength < 60L) {
                                                                        Log.e("MDC_HnLivePhotoUtils", "getMediaLength fileLength is invalid");
                                                                        break readMediaInfo;
                                                                }
                                                                // Skipping to fileLength minus 60 puts the stream at
                                                                // the version field; for a 1000-byte file the
                                                                // version is bytes 940 to 959 and the flag is bytes
                                                                // 980 to 999.
                                                                long skip = stream.skip(fileLength - 20L - 20L - 20L);
                                                                byte[] versionBytes = new byte[20];
                                                                if (stream.read(versionBytes) != 20) {
                                                                        Log.w("MDC_HnLivePhotoUtils", "fail read version, file length:" + fileLength + "skip:" + skip);
                                                                        break readMediaInfo;
                                                                }
                                                                int[] version = HnLivePhotoUtils.parseVersion(new String(versionBytes, StandardCharsets.UTF_8).trim());
                                                                int majorVersion;
                                                                // Only a two-part version counts; anything else is
                                                                // recorded as -1 and selects the unversioned length
                                                                // rule below.
                                                                if (version.length == 2) {
                                                                        majorVersion = version[0];
                                                                } else {
                                                                        majorVersion = -1;
                                                                }
                                                                // Steps over the 20 bytes between version and flag,
                                                                // which are not read.
                                                                long flagSkip = stream.skip(20L);
                                                                byte[] flagBytes = new byte[20];
                                                                if (stream.read(flagBytes) != 20) {
                                                                        Log.w("MDC_HnLivePhotoUtils", "fail to acquire live flag, file length:" + fileLength + "skip:" + flagSkip);
                                                                        break readMediaInfo;
                                                                }
                                                                String flag = new String(flagBytes, "UTF-8").trim();
                                                                if (!flag.startsWith("LIVE_")) {
                                                                        Log.w("MDC_HnLivePhotoUtils", "not live photo");
                                                                        break readMediaInfo;
                                                                }
                                                                // A bare "LIVE_" splits to one part and stops here;
                                                                // otherwise parts[1] is the number after the first
                                                                // underscore.
                                                                String[] parts = flag.split("_");
                                                                if (parts.length <= 1) {
                                                                        Log.w("MDC_HnLivePhotoUtils", "fail to acquire live flag, splits length:" + parts.length);
                                                                        break readMediaInfo;
                                                                }
                                                                long mediaLength;
                                                                long remaining;
                                                                // With a version, the flag's number counts 20 extra
                                                                // bytes: for 1000 bytes and LIVE_300 the length is
                                                                // 280 and remaining is 700. Without a version the
                                                                // length is 300 and remaining is again 700.
                                                                if (majorVersion != -1) {
                                                                        mediaLength = Long.parseLong(parts[1]) - 20L;
                                                                        remaining = fileLength - mediaLength - 20L;
                                                                } else {
                                                                        mediaLength = Long.parseLong(parts[1]);
                                                                        remaining = fileLength - mediaLength;
                                                                }
                                                                // Both rules put the video at remaining minus 40,
                                                                // which is 660 in the example, so the video ends at
                                                                // 940 with a version and at 960 without.
                                                                long mediaOffset = remaining - 20L - 20L;
                                                                mediaInfo = new long[]{mediaOffset, mediaLength, majorVersion};
                                                        }
                                                } catch (NumberFormatException e) {
                                                        // A non-numeric flag number is logged and leaves
                                                        // mediaInfo null; finally still closes the stream.
                                                        Log.w("MDC_HnLivePhotoUtils", e.getMessage());
                                                } finally {
                                                        HnLivePhotoUtils.closeQuietly(stream);
                                                }
                                                // Second pass: a fresh stream is opened because the
                                                // first one has already been read to the end of the
                                                // file.
                                                FileInputStream metadataStream = new FileInputStream(path);
                                                try {
                                                        readMetadata: {
                                                                boolean valid;
                                                                if (mediaInfo != null && mediaInfo.length == 3) {
                                                                        // A zero or negative offset or length, for example
                                                                        // from a flag number larger than the file, skips the
                                                                        // metadata read and leaves params null.
                                                                        if (mediaInfo[0] > 0L && mediaInfo[1] > 0L) {
                                                                                valid = true;
                                                                        } else {
                                                                                Log.w("MDC_HnLivePhotoUtils", "invalid media length");
                                                                                valid = false;
                                                                        }
                                                                } else {
                                                                        valid = false;
                                                                }
                                                                if (!valid) {
                                                                        break readMetadata;
                                                                }
                                                                long videoOffset = mediaInfo[0];
                                                                long videoLength = mediaInfo[1];
                                                                // The metadata block starts right after the video; a
                                                                // short skip means the file is shorter than the
                                                                // trailer claims.
                                                                long metadataOffset = videoOffset + videoLength;
                                                                if (metadataStream.skip(metadataOffset) != metadataOffset) {
                                                                        break readMetadata;
                                                                }
                                                                // The major version (-1 when unversioned) is passed
                                                                // to readFrameIndex; a negative index counts as
                                                                // failure.
                                                                int frameIndex = HnLivePhotoUtils.readFrameIndex((int) mediaInfo[2], metadataStream);
                                                                if (frameIndex < 0) {
                                                                        Log.e("MDC_HnLivePhotoUtils", "get metadata frame index fail");
                                                                        break readMetadata;
                                                                }
                                                                // readPlayInfo continues from where readFrameIndex
                                                                // stopped and yields {playStart, playEnd}, or null
                                                                // on failure.
                                                                long[] playInfo = HnLivePhotoUtils.readPlayInfo(metadataStream);
                                                                if (playInfo == null) {
                                                                        Log.e("MDC_HnLivePhotoUtils", "get metadata play info fail");
                                                                        break readMetadata;
                                                                }
                                                                params = new LivePhotoParams();
                                                                params.videoOffset = videoOffset;
                                                                params.videoLength = videoLength;
                                                                params.frameIndex = frameIndex;
                                                                params.playStart = playInfo[0];
                                                                params.playEnd = playInfo[1];
                                                        }
                                                } catch (IOException e) {
                                                        Log.e("MDC_HnLivePhotoUtils", "decode live photo fail");
                                                        // Read errors are logged and rethrown as a new
                                                        // IOException carrying only the message, which the
                                                        // outer catch passes on.
                                                        throw new IOException(e.getMessage());
                                                } finally {
                                                        HnLivePhotoUtils.closeQuietly(metadataStream);
                                                }
                                        } else if (LivePhotoUtils.supportsStreamParsing) {
                                                try (FileInputStream stream = new FileInputStream(path)) {
                                                        params = LivePhotoParser.parse(stream);
                                                }
                                        }
                                        // Stored even when null, replacing any earlier result.
                                        cachedResult = params;
                                        LivePhotoParams livePhotoParams = params;
                                        LivePhotoBean result2;
                                        if (livePhotoParams == null) {
                                                result2 = null;
                                        } else {
                                                // The bean's timing carries the video byte offset as
                                                // start and the byte length as end; frame index and
                                                // play range remain only in cachedResult.
                                                LivePhotoTiming timing = new LivePhotoTiming();
                                                timing.start = livePhotoParams.videoOffset;
                                                timing.end = livePhotoParams.videoLength;
                                                result2 = new LivePhotoBean(null, timing, null, 5);
                                        }
                                        return result2;
                                }
                                default:
                                        // decodeLivePhoto runs once for the null check and again
                                        // for the value, so this path decodes the file twice; a
                                        // null from either call yields null.
                                        if (file.exists() && LivePhotoUtils2.decodeLivePhoto(file.getPath()) != null) {
                                                LivePhotoInfo2 livePhotoInfo = LivePhotoUtils2.decodeLivePhoto(file.getPath());
                                                cachedResult = livePhotoInfo;
                                                if (livePhotoInfo != null) {
                                                        LivePhotoTiming timing2 = new LivePhotoTiming();
                                                        timing2.start = livePhotoInfo.start;
                                                        timing2.end = livePhotoInfo.end;
                                                        return new LivePhotoBean(null, timing2, null, 5);
                                                }
                                        }
                                        return null;
                        }
                } catch (Throwable th) {
                        // Any throwable, checked ones included, leaves the method with its type
                        // unchanged.
                        throw rethrow(th);
                }
        }

        @Override
        public InputStream openStream() {
                try {
                        FileCompat file = this.file;
                        switch (type) {
                                case 0:
                                        // Type 0 returns the whole file from its first byte, and
                                        // the caller owns the stream and must close it. A missing
                                        // file throws FileNotFoundException, passed on unchecked.
                                        return new FileInputStream(file.getPath());
                                default:
                                        // Other types get the video stream from LivePhotoUtils2,
                                        // or null if the file no longer exists.
                                        return !file.exists() ? null : LivePhotoUtils2.getVideoStream(file.getPath());
                        }
                } catch (Throwable th) {
                        throw rethrow(th);
                }
        }

        @Override
        public void release() {
                switch (type) {
                        case 0:
                                // Type 0 keeps cachedResult, so the last params stay referenced
                                // after release.
                                return;
                        default:
                                cachedResult = null;
                                return;
                }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the original throwable is thrown as is;
                // the RuntimeException return type only lets callers write throw rethrow(th).
                throw (T) thrown;
        }

}
