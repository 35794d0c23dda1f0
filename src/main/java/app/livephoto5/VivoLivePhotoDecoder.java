/*
 * Detects live photos either from a media extend-info entry or through a LivePhotoProvider, and
 * decodes them through the provider. A boolean config flag, which defaults to true, picks the
 * detection route. The provider is created from the application in the constructor. release nulls
 * it, after which provider-based detection and decoding give false or null. decodeInfo stores the
 * provider's VideoPlayerInfo in videoInfo and also returns it inside a bean with type code 1.
 */
package app.livephoto5;

import com.soltarex.album.api.data.FileCompat;
import com.vivo.external_livephoto.VivoLivePhotoFactory;
import com.vivo.external_livephoto.mediaextendinfo.MediaExtendInfoUtil;
import com.lorvodex.utils.XYUtilsCenter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

import app.media.BooleanTypeTokenE;
import config.ConfigManager;
import config.ConfigStore;
import livephoto.vivo.LivePhotoProvider;
import livephoto.vivo.VideoPlayerInfo;
import livephoto2.LivePhotoBean;
import livephoto2.LivePhotoTiming;
import log.Logger2;

public final class VivoLivePhotoDecoder implements LivePhotoDecoder {

    public final FileCompat fileCompat;
    public LivePhotoProvider vivoDecoder;
    /**
     * Result of the last decodeInfo call; null before the first call or when the provider returned
     * nothing.
     */
    public VideoPlayerInfo videoInfo;

    /**
     * 释放资源
     */
    @Override
    public final void release() {
        this.vivoDecoder = null;
    }

    public VivoLivePhotoDecoder(FileCompat fileCompat) {
        super();

        this.fileCompat = fileCompat;
        try {
            // Any failure while creating the provider is rethrown from the constructor unchanged.
            this.vivoDecoder = VivoLivePhotoFactory.create(XYUtilsCenter.getApplication());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 判断是否为实况照片
     *
     * @return 是否为实况照片
     */
    @Override
    public final boolean isLivePhoto2() {
        boolean isLivePhoto = false;
        FileCompat workspace = this.fileCompat;
        ConfigManager configManager = ConfigStore.manager;
        Type booleanType = (new BooleanTypeTokenE()).getType();
        Boolean defaultValue = Boolean.TRUE;
        // The flag defaults to true, so the extend-info check runs unless config turns it off. In
        // that branch the provider is never consulted.
        if (configManager.getValueJustOnce("capa_vivo_live_photo_judge_opt", booleanType, defaultValue).booleanValue()) {
            try {
                // A non-empty extend-info string under this key marks a live photo. Any throwable,
                // such as from a null result, is logged and gives false.
                if (MediaExtendInfoUtil.getExtendInfo(workspace.getPath(), "com.android.camera.livephoto").toString().length() > 0) {
                    isLivePhoto = true;
                }
            } catch (Throwable throwable) {
                Logger2.error("VivoLivePhotoDecoder", "isLivePhoto meet error, " + throwable);
            }

            return isLivePhoto;
        }
        try {
            // With the flag off, a released provider gives false, and any provider error also
            // gives false.
            return this.vivoDecoder != null ? this.vivoDecoder.isLivePhoto(workspace.getPath()) : isLivePhoto;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * 解码结果
     *
     * @return LivePhotoBean
     */
    @Override
    public final LivePhotoBean decodeInfo() {
        try {
            LivePhotoBean livePhotoXmpBean = null;
            this.videoInfo = this.vivoDecoder != null ? this.vivoDecoder.getVideoPlayerInfo(this.fileCompat.getPath()) : null;
            Logger2.debug("VideoPlayerInfo", "decode result: " + (this.videoInfo != null ? this.videoInfo.videoPath : null) + ", videoLength is " + (this.videoInfo != null ? Long.valueOf(this.videoInfo.videoLength) : null));
            VideoPlayerInfo info = videoInfo;
            if(info != null) {
                LivePhotoTiming livePhotoXmpBean1 = new LivePhotoTiming();
                livePhotoXmpBean1.start = info.videoOffset;
                livePhotoXmpBean1.end = info.videoLength;
                // Unlike the other decoders here, this bean also carries the provider's video
                // path.
                livePhotoXmpBean = new LivePhotoBean(null, livePhotoXmpBean1, info.videoPath, 1);
            }
            return livePhotoXmpBean;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final InputStream openStream() {
        try {
            // Opens the whole source file. A missing file throws FileNotFoundException through
            // sneakyThrow without it being declared.
            return new FileInputStream(this.fileCompat.getPath());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
