/*
 * Builds a Motion Photo on any device by writing a MicroVideo XMP segment into the JPEG and
 * appending the video, then hands the result to MediaStoreInserter; reading and detection reuse
 * BrataVioParser. writeMotionPhoto sets MicroVideoOffset to the video length, which is the
 * distance findVideoOffset subtracts from the file length to land on the video start.
 */
package app.livephoto3;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.options.SerializeOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.io.InputStream;

public final class GenericLivePhotoCodec implements LivePhotoCodec {
    @Override
    public boolean isSupportedDevice() {
        return true;
    }

    @Override
    public InputStream openInputStream(final Context context, final Uri uri) {
        return BrataVioParser.openVideoStream(context, uri);
    }

    @Override
    public boolean saveLivePhoto(Context ctx, File imageFile, File videoFile, String baseName, File outputDir) {
        // The temporary motion photo sits in outputDir and is deleted in the finally block whether
        // saving succeeds, fails or throws; any throwable becomes false.
        File tempMotion = new File(outputDir, baseName + ".jpg");
        try {
            byte[] imgBytesInt = kotlin.io.FilesKt.readBytes(imageFile);
            byte[] vidBytesInt = kotlin.io.FilesKt.readBytes(videoFile);
            
            writeMotionPhoto(imgBytesInt, vidBytesInt, tempMotion);
            
            return MediaStoreInserter.insertIntoMediaStore(tempMotion, ctx);
        } catch (Throwable e) {
            Log.e("GenericLivePhotoCodec", "save: 通用 Motion Photo 保存失败", e);
            return false;
        } finally {
            tempMotion.delete();
        }
    }

    /**
     * Writes a Motion Photo: the JPEG with a GCamera MicroVideo XMP segment (placed after SOI and
     * any APP0/APP1 segments that follow it; the JPEG's own XMP segment is left out), then the
     * video bytes; MicroVideoOffset is the video length counted from the end of the file.
     */
    static void writeMotionPhoto(byte[] image, byte[] video, File out) throws Exception {
        String ns = "http://ns.google.com/photos/1.0/camera/";
        XMPMetaFactory.getSchemaRegistry().registerNamespace(ns, "GCamera");
        XMPMeta meta = XMPMetaFactory.create();
        meta.setPropertyInteger(ns, "MicroVideo", 1);
        meta.setPropertyInteger(ns, "MicroVideoVersion", 1);
        meta.setPropertyInteger(ns, "MicroVideoOffset", video.length);
        meta.setPropertyLong(ns, "MicroVideoPresentationTimestampUs", -1L);
        byte[] xmp = XMPMetaFactory.serializeToBuffer(meta, new SerializeOptions().setOmitPacketWrapper(true).setUseCompactFormat(true));
        byte[] header = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);
        // A JPEG segment length counts its own two length bytes but not the marker: with the
        // 29-byte header and a 400-byte XMP packet it is 431, written below as 0x01 and 0xAF.
        int segmentLength = 2 + header.length + xmp.length;
        int pos = 2;
        // The image's own XMP segment, if any, spans oldXmpStart to oldXmpEnd and is left out.
        int oldXmpStart = pos;
        int oldXmpEnd = pos;
        // Walks the run of APP0/APP1 segments after SOI, each starting at pos with a big-endian
        // length; for example FF E0 with length 16 at 2 gives next 20. The last APP1 whose payload
        // starts with header marks the span to drop.
        while (pos + 4 <= image.length && (image[pos] & 0xFF) == 0xFF
                && ((image[pos + 1] & 0xFF) == 0xE0 || (image[pos + 1] & 0xFF) == 0xE1)) {
            int next = pos + 2 + (((image[pos + 2] & 0xFF) << 8) | (image[pos + 3] & 0xFF));
            if ((image[pos + 1] & 0xFF) == 0xE1 && next <= image.length && pos + 4 + header.length <= next
                    && Arrays.equals(Arrays.copyOfRange(image, pos + 4, pos + 4 + header.length), header)) {
                oldXmpStart = pos;
                oldXmpEnd = next;
            }
            pos = next;
        }
        // Clamps pos when a final length points past the end, so the copies below stay in bounds.
        pos = Math.min(pos, image.length);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(image.length + segmentLength + video.length + 2);
        // Without an old XMP segment both bounds stay 2, so this copies SOI and the next write
        // copies the whole APP run; with one at 20 to 278, bytes 0 to 20 and 278 to pos are kept.
        bytes.write(image, 0, oldXmpStart);
        bytes.write(image, oldXmpEnd, pos - oldXmpEnd);
        bytes.write(0xFF);
        bytes.write(0xE1);
        bytes.write(segmentLength >> 8);
        bytes.write(segmentLength & 0xFF);
        bytes.write(header);
        bytes.write(xmp);
        bytes.write(image, pos, image.length - pos);
        bytes.write(video);
        kotlin.io.FilesKt.writeBytes(out, bytes.toByteArray());
    }

    @Override
    public boolean isLivePhoto(final Context context, final Uri uri) {
        return BrataVioParser.isBrataVio(context, uri);
    }
}
