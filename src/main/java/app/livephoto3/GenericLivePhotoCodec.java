package app.livephoto3;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.InputStream;

public final class GenericLivePhotoCodec implements LivePhotoCodec {
    @Override
    public boolean isSupportedDevice() {
        // Matches any manufacturer, unlike the Honor and Huawei codecs.
        return true;
    }

    @Override
    public InputStream openInputStream(final Context context, final Uri uri) {
        return BrataVioParser.openVideoStream(context, uri);
    }

    @Override
    public boolean saveLivePhoto(Context ctx, File imageFile, File videoFile, String baseName, File outputDir) {
        // The file at outputDir/baseName.jpg is deleted in finally, even on success and even when
        // this call never wrote it.
        File tempMotion = new File(outputDir, baseName + ".jpg");
        try {
            byte[] imgBytesInt = kotlin.io.FilesKt.readBytes(imageFile);
            byte[] vidBytesInt = kotlin.io.FilesKt.readBytes(videoFile);
            
            a6.a_2.z(imgBytesInt, vidBytesInt, tempMotion);
            
            return MediaStoreInserter.insertIntoMediaStore(tempMotion, ctx);
        } catch (Throwable e) {
            // Any failure, errors included, is logged and reported as false rather than thrown.
            Log.e("GenericLivePhotoCodec", "save: 通用 Motion Photo 保存失败", e);
            return false;
        } finally {
            tempMotion.delete();
        }
    }

    @Override
    public boolean isLivePhoto(final Context context, final Uri uri) {
        return BrataVioParser.isBrataVio(context, uri);
    }
}
