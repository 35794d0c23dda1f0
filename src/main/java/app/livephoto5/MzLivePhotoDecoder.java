/*
 * Recognizes a live photo by parsing a LiveStruct from the file's XMP, and serves the image part
 * that comes before the trailing video. isLivePhoto2 requires an originTime other than -1 and a
 * positive offset. decodeInfo gets the video's offset and length from LivePhotoXmpIo.decode.
 * openStream asks the same helper for the video length and limits the file stream so it stops
 * where the video begins.
 */
package app.livephoto5;

import android.util.Log;

import com.soltarex.album.api.data.FileCompat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.livephoto2.LiveStruct;
import app.livephoto2.BrataVioTiming;
import app.livephoto2.XmpUtil;
import livephoto.io.LivePhotoXmpIo;
import livephoto2.LivePhotoBean;
import livephoto2.LivePhotoTiming;
import streamlimit.LimitedInputStream;
import com.adobe.xmp.XMPMeta;

public final class MzLivePhotoDecoder implements LivePhotoDecoder {

    public final FileCompat  fileCompat;

    public MzLivePhotoDecoder(FileCompat  fileCompat) {
        this.fileCompat = fileCompat;
    }


    @Override
    public final boolean isLivePhoto2() {
        XMPMeta xmpMeta = null;
        String filePath = this.fileCompat.getPath();
        try {
            // Only FileNotFoundException is caught here. xmpMeta then stays null and the method
            // returns false.
            FileInputStream inputStream = new FileInputStream(filePath);
            xmpMeta = XmpUtil.readXmpFromStream(inputStream, true);
        } catch (FileNotFoundException e) {
            Log.e("LiveStruct", "isLivePhoto(), filePath: " + filePath + " not found");
        }
        if (xmpMeta != null) {
            LiveStruct liveStruct = LiveStruct.parse(xmpMeta);
            // All three checks must pass; for example, offset 0 returns false even when originTime
            // is valid.
            if (liveStruct != null && liveStruct.originTime != -1 && liveStruct.offset > 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * 解码接口
     *
     * @return 解码结果
     */
    @Override
    public final LivePhotoBean decodeInfo() {
        BrataVioTiming brataVioXmpBean = null;
        String filePath = fileCompat.getPath();
        try {
            // Any exception is logged and gives a null result instead of propagating.
            brataVioXmpBean = LivePhotoXmpIo.decode(filePath);
        } catch (Exception e) {
            Log.e("MzLivePhotoUtils", "decode() fail: " + e.getMessage());
        }

        LivePhotoBean livePhotoXmpBean = null;
        if (brataVioXmpBean != null) {
            LivePhotoTiming livePhotoXmpBean1 = new LivePhotoTiming();
            // start holds the video's offset, and end holds its length, not an end position.
            livePhotoXmpBean1.start = brataVioXmpBean.videoOffset;
            livePhotoXmpBean1.end = brataVioXmpBean.videoLength;
            livePhotoXmpBean = new LivePhotoBean(null, livePhotoXmpBean1, null, 5);
        }
        return livePhotoXmpBean;
    }

    /**
     * 获取图片输入流
     *
     * @return 图片输入流
     */
    @Override
    public final InputStream openStream() {
        String filePath = fileCompat.getPath();
        InputStream realInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            // This value is the length from readVideoLength. Zero or less means there is no video,
            // so the stream is closed and null is returned.
            long videoOffset = LivePhotoXmpIo.readVideoLength(filePath);
            if (videoOffset > 0) {
                // For a FileInputStream that has just been opened, available() is roughly the file
                // size. For example, a 4,000,000-byte file with a 1,000,000-byte video limits the
                // stream to its first 3,000,000 bytes.
                long realInputStreamLen = fileInputStream.available() - videoOffset;
                realInputStream = new LimitedInputStream(realInputStreamLen, fileInputStream);
            } else {
                Log.e("LivePhotoExtract", "getImageInputStream(), liveInputStream must not null, videoLength must > 0");
                LivePhotoXmpIo.closeQuietly(fileInputStream);
            }
        } catch (IOException e) {
            Log.e("MzLivePhotoUtils", "extractImageStream fail: " + e.getMessage());
            // On IOException the stream is closed and null is returned. On success the caller owns
            // the returned stream and must close it.
            LivePhotoXmpIo.closeQuietly(fileInputStream);
        }
        return realInputStream;
    }

    /**
     * 释放资源
     */
    @Override
    public final void release() {
    }
}
