/*
 * Saves a bitmap delivered by Fresco into the device's shared Pictures gallery as a JPEG, then
 * reports the outcome with toasts. On Android 10 and later it inserts a MediaStore row and streams
 * the compressed image into it, deleting the row if the write throws. On older releases it writes
 * the file directly and broadcasts a media-scan request. After a save that throws nothing, the
 * bottom bar's download listener is invoked with the path given at construction.
 */
package app.album.decode;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.soltarex.album.preview.view.ChatImagePreviewBottomBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import log.Logger2;
import app.toast.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BitmapSaveSubscriber extends BaseBitmapDataSubscriber {
    public final ChatImagePreviewBottomBar bottomBar;
    /**
     * Does not decide where the JPEG is written; it is only handed back to the bar's download
     * listener after a save.
     */
    public final String savedPath;

    public BitmapSaveSubscriber(ChatImagePreviewBottomBar context, String path) {
        super();
        bottomBar = context;
        savedPath = path;
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Fresco calls this when fetching or decoding fails, so no bitmap ever reaches
        // onNewResultImpl and the listener is not invoked.
        Logger2.error("ChatImagePreviewBottomBar","Fresco下载图片失败");
        ToastHelper.showText("保存失败，请重试");
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        if (bitmap != null) {
            // The name is built from the current time in milliseconds, giving names of the form
            // IMG_<millis>.jpg.
            String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            ChatImagePreviewBottomBar bar = bottomBar;
            Context context = bar.getContext();
            String path = savedPath;
            // Runs only from the outer catch below; the null-uri path shows its own toast through
            // a different helper instead.
            Function0<Unit> onSaveFailed = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ToastHelper.showText("保存失败请重试");
                    return Unit.INSTANCE;
                }
            };
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10+: write through MediaStore
                    ContentValues values = new ContentValues();
                    // These keys are MediaStore column names, and a relative_path of Pictures
                    // places the entry in the shared Pictures collection.
                    values.put("_display_name", fileName);
                    values.put("mime_type", "image/jpeg");
                    values.put("relative_path", Environment.DIRECTORY_PICTURES);
                    Uri uri = context.getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // insert returns null when the provider cannot create the row; returning here
                    // skips both the success toast and the listener call.
                    if (uri == null) {
                        Log.e("BitmapUtils", "Failed to create MediaStore entry");
                        com.soltarex.utils.view.ToastHelper.show(context, "保存失败");
                        return;
                    }
                    try {
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        if (stream != null) {
                            try (OutputStream out = stream) {
                                // Quality 100 is the highest JPEG quality; a false result is
                                // turned into an exception so the catch below removes the row just
                                // inserted.
                                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                                    throw new java.io.IOException("JPEG write failed");
                                }
                                uri.toString();
                            }
                        }
                    } catch (Exception e) {
                        // Removes the row created by insert so that a failed write leaves no empty
                        // gallery entry, then rethrows so the outer catch shows the failure toast.
                        context.getContentResolver().delete(uri, null, null);
                        throw e;
                    }
                } else {
                    // Older versions: write the file directly and ask the media scanner to index it
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    File file = new File(externalStoragePublicDirectory, fileName);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        file.getAbsolutePath();
                        // Asks the media scanner to index the new file so that it appears in
                        // gallery apps.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(file));
                        context.sendBroadcast(intent);
                    }
                }
                // Reached after either branch finishes without throwing.
                Logger2.info("ChatImagePreviewBottomBar", "图片保存成功: " + fileName);
                ToastHelper.showText("图片已保存到相册");
                // The listener is optional and receives savedPath, not the gallery uri or file
                // location.
                if (bar.onDownloadClickListener != null) {
                    bar.onDownloadClickListener.invoke(path); // 通知外部下载完成
                }
            } catch (Exception e) {
                // Catches errors from either branch, including the exception rethrown after the
                // MediaStore row was deleted.
                Log.e("BitmapUtils", "Failed to save image", e);
                onSaveFailed.invoke();
            }
        } else {
            // A null bitmap from the data source is treated as a failure and the listener is not
            // called.
            Logger2.error("ChatImagePreviewBottomBar", "下载的Bitmap为空");
            ToastHelper.showText("保存失败请重试");
        }
    }
}
