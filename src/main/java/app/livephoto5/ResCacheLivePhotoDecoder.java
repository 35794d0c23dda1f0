/*
 * Handles files that isLivePhotoFile accepts by splitting them with splitBrataVio into a .jpg and
 * a .mp4 under a rescache directory. Both files are named after the source file. The two target
 * paths are computed lazily from getResCacheDir on first use, so the directory is created only
 * when a split runs. decodeInfo splits to learn the video offset. openStream splits again with
 * only the .jpg target and returns a stream over the written .jpg.
 */
package app.livephoto5;

import com.soltarex.album.api.data.FileCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import app.livephoto6.LivePhotoInfo;
import app.livephoto6.XiaomiLivePhotoUtils;
import app.media.StorageUtils;
import livephoto2.LivePhotoBean;
import livephoto2.LivePhotoTiming;
import log.Logger2;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ResCacheLivePhotoDecoder implements LivePhotoDecoder {

    public final FileCompat fileCompat;
    /**
     * Full path of the .mp4 target: the rescache directory, a separator, the source file name,
     * then ".mp4". For example, IMG_1.jpg gives IMG_1.jpg.mp4.
     */
    public final Lazy<String> cacheDir;
    /**
     * Full path of the .jpg target, built the same way, so IMG_1.jpg gives IMG_1.jpg.jpg.
     */
    public final Lazy<String> tempDir;

    @Override
    public final boolean isLivePhoto2() {
        boolean isLivePhoto;
        try {
            // Any Throwable, errors included, is logged and reported as false.
            isLivePhoto = XiaomiLivePhotoUtils.isLivePhotoFile(this.fileCompat.getPath());
        } catch (Throwable throwable) {
            Logger2.error("", "judgeLivePhoto meet err, throwable is " + throwable);
            isLivePhoto = false;
        }

        return isLivePhoto;
    }


    @Override
    public final LivePhotoBean decodeInfo() {
        FileCompat workspace = this.fileCompat;
        LivePhotoInfo splitInfo = XiaomiLivePhotoUtils.splitBrataVio(workspace.getPath(),
                (String) this.tempDir.getValue(),
                (String) this.cacheDir.getValue());
        // A null split result gives no bean.
        if (splitInfo != null) {
            LivePhotoInfo resultPath = XiaomiLivePhotoUtils.splitBrataVio(workspace.getPath(),
                    (String) this.tempDir.getValue(),
                    (String) this.cacheDir.getValue());
            LivePhotoTiming livePhotoXmpBean = new LivePhotoTiming();
            // start is the file length minus videoOffset, and end is videoOffset. For example,
            // length 6,000,000 and offset 2,000,000 give start 4,000,000 and end 2,000,000.
            livePhotoXmpBean.start = workspace.length() - resultPath.videoOffset;
            livePhotoXmpBean.end = resultPath.videoOffset;
            return  new LivePhotoBean(null, livePhotoXmpBean, null, 5);
        } else {
            return null;
        }
    }

    @Override
    public final InputStream openStream() {
        try {
            String path = this.fileCompat.getPath();
            // Null is passed as the video target here. The returned stream reads the .jpg written
            // at tempDir, not the source file.
            return XiaomiLivePhotoUtils.splitBrataVio(path, (String) this.tempDir.getValue(), null) != null
                    ? new FileInputStream((String) this.tempDir.getValue())
                    : null;
        } catch (Throwable throwable) {
            // Checked exceptions such as FileNotFoundException pass through unchanged without
            // being declared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void release() {
    }

    public static String getResCacheDir() {
        // Uses a rescache folder under the external dir when externalDir is set, and otherwise one
        // under the files dir. Either folder is created when it does not exist.
        String primaryDir = StorageUtils.externalDir;
        File file;
        if (primaryDir == null) {
            file = null;
        } else {
            file = new File(primaryDir, "rescache");
            if (file.exists()) {
                file.isDirectory();
            } else {
                file.mkdirs();
            }
        }
        String absolutePath;
        if (file != null) {
            absolutePath = file.getAbsolutePath();
            if (absolutePath != null) {
                return absolutePath;
            }
        }
        File fallbackFile = new File(StorageUtils.filesDir, "rescache");
        if (fallbackFile.exists()) {
            fallbackFile.isDirectory();
        } else {
            fallbackFile.mkdirs();
        }
        absolutePath = fallbackFile.getAbsolutePath();
        return absolutePath;
    }

    public ResCacheLivePhotoDecoder(FileCompat fileCompat) {
        super();

        this.fileCompat = fileCompat;
        // The lambdas read fileCompat when first evaluated, so the field must be assigned before
        // the lazy values are used.
        this.cacheDir = LazyKt.lazy(() -> getResCacheDir() + File.separator
                + new File(this.fileCompat.getPath()).getName() + ".mp4");
        this.tempDir = LazyKt.lazy(() -> getResCacheDir() + File.separator
                + new File(this.fileCompat.getPath()).getName() + ".jpg");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
