/*
 * Decodes Huawei live photos, where a 20-byte LIVE_<length> flag ends the file and the video comes
 * before it. A JSON device list read from ConfigManager is matched case-insensitively against
 * Build.MODEL and decides whether decodeInfo and openStream use the Huawei camera kit SDK or read
 * the file directly. isLivePhoto2 is steered by a separate boolean config flag. On listed devices
 * decodeInfo stores the SDK's LivePhotoInfo in a field that openStream later reads and release
 * clears, so decodeInfo must run before openStream there. Checked exceptions pass through rethrow
 * unchecked.
 */
package app.livephoto5;

import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.huawei.camerakit.livephotosdk.LivePhotoInfo;
import com.huawei.camerakit.livephotosdk.LivePhotoUtils;
import com.soltarex.album.api.data.FileCompat;
import com.lorvodex.utils.XYUtilsCenter;

import app.media.BooleanTypeToken;
import app.media.JsonArrayTypeToken;

import collection.CollectionUtils;
import kotlin.collections.ArraysKt;

import kotlin.Result;

import config.ConfigManager;

import livephoto2.LivePhotoBean;
import livephoto2.LivePhotoTiming;

import log.Logger2;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import util.CloseableUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class HuaweiLivePhotoDecoder implements LivePhotoDecoder {
        public final FileCompat file;
        /**
         * Set only by decodeInfo on a listed device; the image bytes that openStream returns come
         * from it.
         */
        public LivePhotoInfo livePhotoInfo;

        public HuaweiLivePhotoDecoder(FileCompat file) {
                this.file = file;
        }

        /**
         * Tests the last 20 bytes for the LIVE_ prefix and closes the given stream on every path;
         * a null stream gives false.
         */
        public static boolean isLivePhotoStream(InputStream inputStream) {
                if (inputStream == null) {
                        return false;
                }
                try {
                        boolean z;
                        try {
                                // available() stands in for the file length, so the stream must be
                                // positioned at its start; fewer than 60 bytes answers false.
                                long fileLength = inputStream.available();
                                if (fileLength < 60) {
                                        Logger2.debug("HuaweiLivePhotoDecoder", "isLivePhoto, fileLength is invalid");
                                        z = false;
                                } else {
                                        // The trailing 20 bytes hold the LIVE_ flag.
                                        long skip = inputStream.skip(fileLength - 20);
                                        byte[] flagBytes = new byte[20];
                                        if (inputStream.read(flagBytes) == 20) {
                                                // Trimming drops padding around the flag before the
                                                // prefix test; the number after LIVE_ is not checked
                                                // here.
                                                z = StringsKt.trim(new String(flagBytes, Charsets.UTF_8)).toString().startsWith("LIVE_");
                                        } else {
                                                Logger2.error("HuaweiLivePhotoDecoder", "isLivePhoto, fail to acquire live flag, file length: " + fileLength + ", skip: " + skip);
                                                z = false;
                                        }
                                }
                        } catch (Throwable th) {
                                // On any throwable the stream is closed before the throwable goes
                                // on; only IOException is caught below and turned into false, and
                                // other throwables leave the method.
                                CloseableUtils.closeSuppressed(inputStream, th);
                                throw th;
                        }
                        CloseableUtils.closeSuppressed(inputStream, null);
                        return z;
                } catch (IOException e) {
                        Logger2.errorThrowable("HuaweiLivePhotoDecoder", "isLivePhoto error", e);
                        return false;
                }
        }

        @Override
        public boolean isLivePhoto2() {
                Object result;
                try {
                        // The config flag, true by default, selects the byte-level check; false
                        // hands the path to the SDK's LivePhotoUtils.
                        boolean booleanValue = ConfigManager.store.getValueJustOnce("capa_huawei_live_photo_judge_opt", new BooleanTypeToken().getType(), Boolean.TRUE).booleanValue();
                        try {
                                FileCompat file = this.file;
                                result = booleanValue ? isLivePhotoStream(file.openInputStream()) : LivePhotoUtils.isLivePhoto(XYUtilsCenter.getApplication(), file.getPath(), false);
                        } catch (Throwable th2) {
                                result = new Result.Failure(th2);
                        }
                } catch (Throwable th) {
                        // A failure in reading the config or in either check becomes false.
                        result = new Result.Failure(th);
                }
                Boolean isLivePhoto = Boolean.FALSE;
                if (result instanceof Result.Failure) {
                        result = isLivePhoto;
                }
                return ((Boolean) result);
        }

        @Override
        public LivePhotoBean decodeInfo() {
                try {
                        LivePhotoBean livePhotoBean = null;
                        // Devices on the configured list are decoded by the Huawei SDK.
                        Iterator<JsonElement> it2 = ConfigManager.store.getValueJustOnce("capa_huawei_new_device_list", new JsonArrayTypeToken().getType(), new JsonArray()).iterator();
                        JsonElement matched = null;
                        while (true) {
                                if (!it2.hasNext()) {
                                        break;
                                }
                                JsonElement element = it2.next();
                                // Model names are compared ignoring case, and the first match ends
                                // the scan; an empty list sends every device to the file-reading
                                // branch.
                                if (StringsKt.equals(Build.MODEL, element.getAsString(), true)) {
                                        matched = element;
                                        break;
                                }
                        }
                        boolean result = matched != null;
                        FileCompat file = this.file;
                        if (result) {
                                // The SDK parses the file here, and the result replaces any
                                // earlier info; openStream later takes its image data.
                                LivePhotoInfo livePhotoInfo2 = new LivePhotoInfo(file.getPath(), false, XYUtilsCenter.getApplication());
                                this.livePhotoInfo = livePhotoInfo2;
                                Integer valueOf = livePhotoInfo2.getImageLength();
                                LivePhotoInfo livePhotoInfo = this.livePhotoInfo;
                                Integer valueOf2 = livePhotoInfo != null ? Integer.valueOf(livePhotoInfo.getVideoLength()) : null;
                                Logger2.debug("HuaweiLivePhoto", "decode result: imageLength is " + valueOf + " , videoLength " + valueOf2);
                                LivePhotoInfo livePhotoInfo3 = this.livePhotoInfo;
                                if (livePhotoInfo3 != null) {
                                        // The bean carries a one-element window list and timing
                                        // with the video offset as start and the video length as
                                        // end.
                                        CollectionUtils[] windows = new CollectionUtils[1];
                                        CollectionUtils window = new CollectionUtils();
                                        livePhotoInfo3.getImageOffset();
                                        livePhotoInfo3.getImageLength();
                                        windows[0] = window;
                                        ArrayList win = new ArrayList(ArraysKt.asList(windows));
                                        LivePhotoTiming livePhotoTiming = new LivePhotoTiming();
                                        livePhotoTiming.start = livePhotoInfo3.getVideoOffset();
                                        livePhotoTiming.end = livePhotoInfo3.getVideoLength();
                                        livePhotoBean = new LivePhotoBean(win, livePhotoTiming, null, 4);
                                }
                        } else {
                                // Otherwise the video length is read from the trailing LIVE_<length> flag.
                                long numberValue = 0L;
                                // numberValue stays 0 when no stream opens, the file is under 60
                                // bytes, the flag is missing or malformed, or reading fails.
                                InputStream getVideoLen = file.openInputStream();
                                if (getVideoLen != null) {
                                        try {
                                                try {
                                                        long fileLength = getVideoLen.available();
                                                        if (fileLength < 60) {
                                                                Logger2.debug("HuaweiLivePhotoDecoder", "isLivePhoto, fileLength is invalid");
                                                        } else {
                                                                long skip = getVideoLen.skip(fileLength - 20);
                                                                byte[] flagBytes = new byte[20];
                                                                if (getVideoLen.read(flagBytes) == 20) {
                                                                        String flag = StringsKt.trim(new String(flagBytes, Charsets.UTF_8)).toString();
                                                                        if (!flag.startsWith("LIVE_")) {
                                                                                Logger2.debug("HuaweiLivePhotoDecoder", "Not a LIVE photo tag: " + flag);
                                                                        } else {
                                                                                String substring = flag.substring(5);
                                                                                // Only an all-digit suffix is parsed; a digit run
                                                                                // too long for a long throws NumberFormatException,
                                                                                // which leaves the method through rethrow.
                                                                                if (Pattern.compile("\\d+").matcher(substring).matches()) {
                                                                                        Logger2.error("HuaweiLivePhotoDecoder", "numberPart is : " + substring);
                                                                                        numberValue = Long.parseLong(substring);
                                                                                } else {
                                                                                        Logger2.error("HuaweiLivePhotoDecoder", "Invalid number format in LIVE tag: " + flag);
                                                                                }
                                                                        }
                                                                } else {
                                                                        Logger2.error("HuaweiLivePhotoDecoder", "isLivePhoto, fail to acquire live flag, file length: " + fileLength + ", skip: " + skip);
                                                                }
                                                        }
                                                } catch (Throwable th) {
                                                        CloseableUtils.closeSuppressed(getVideoLen, th);
                                                        throw th;
                                                }
                                                CloseableUtils.closeSuppressed(getVideoLen, null);
                                        } catch (IOException e) {
                                                // Read errors fall back to 0 instead of failing the
                                                // decode.
                                                numberValue = 0L;
                                                Logger2.errorThrowable("HuaweiLivePhotoDecoder", "isLivePhoto error", e);
                                        }
                                }
                                LivePhotoTiming livePhotoTiming2 = new LivePhotoTiming();
                                // The video is taken to end just before a 40-byte trailer. A
                                // 5000-byte file flagged LIVE_1200 gives start 3760 and end 1200;
                                // a missing flag gives start at the length minus 40 and end 0.
                                livePhotoTiming2.start = file.length() - 40 - numberValue;
                                livePhotoTiming2.end = numberValue;
                                livePhotoBean = new LivePhotoBean(null, livePhotoTiming2, null, 5);
                        }
                        return livePhotoBean;
                } catch (Throwable th) {
                        throw rethrow(th);
                }
        }

        @Override
        public InputStream openStream() {
                try {
                        InputStream inputStream;
                        byte[] imageData;
                        // Repeats the device check from decodeInfo, so both methods take the same
                        // branch as long as the config returns the same list.
                        Iterator<JsonElement> it2 = ConfigManager.store.getValueJustOnce("capa_huawei_new_device_list", new JsonArrayTypeToken().getType(), new JsonArray()).iterator();
                        JsonElement matched = null;
                        while (true) {
                                if (!it2.hasNext()) {
                                        break;
                                }
                                JsonElement element = it2.next();
                                if (StringsKt.equals(Build.MODEL, element.getAsString(), true)) {
                                        matched = element;
                                        break;
                                }
                        }
                        boolean result = matched != null;
                        FileCompat file = this.file;
                        if (result) {
                                LivePhotoInfo livePhotoInfo = this.livePhotoInfo;
                                if (livePhotoInfo == null) {
                                        // Without a prior decodeInfo, or after release, no SDK
                                        // info is held and imageData is null.
                                        imageData = null;
                                } else {
                                        imageData = livePhotoInfo.getImageData();
                                }
                                inputStream = new ByteArrayInputStream(imageData);
                        } else {
                                // On other devices the whole file is returned, and the caller must
                                // close it.
                                inputStream = new FileInputStream(file.getPath());
                        }
                        return inputStream;
                } catch (Throwable th) {
                        throw rethrow(th);
                }
        }

        @Override
        public void release() {
                // Drops the SDK info, so openStream on a listed device has no image data until
                // decodeInfo runs again.
                livePhotoInfo = null;
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is erased at run time, so the throwable is thrown unchanged and keeps
                // its type.
                throw (T) thrown;
        }

}
