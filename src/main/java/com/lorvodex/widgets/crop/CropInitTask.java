/*
 * Background initialization for the crop screen. execute reads the aspect, max size and output URI
 * extras and the source URI from the host's intent. It derives the EXIF rotation from a file path
 * resolved from that URI and decodes a downsampled bitmap into the host's BitmapHolder. It then
 * posts one of two follow-ups to the host's main handler, depending on whether a bitmap was
 * obtained. startCrop touches views and shows a dialog, so it must run on the main thread.
 */
package com.lorvodex.widgets.crop;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.fresco.ApmManager;
import app.ui.TaskDispatcher;
import app.ui.task2.TaskRunnable;
import com.lorvodex.widgets.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import priority.Priority;
import executor.ExecutorTask;

public final class CropInitTask extends ExecutorTask {

    public final CropImageActivity host;

    public CropInitTask(CropImageActivity activity, Priority priority) {
        super("i_crop", priority);
        this.host = activity;
    }

    /**
     * Skipped entirely once the activity is finishing, so no dialog opens on a closing window. The
     * indeterminate, non-cancelable dialog and the handler are passed to the background job.
     */
    public static void startCrop(CropInitTask task) {
        final CropImageActivity activity = task.host;
        if (!activity.isFinishing()) {
            activity.cropView.setBitmapHolder(activity.bitmapHolder, true);
            final String wait = activity.getResources().getString(R.string.widgets_crop_wait);
            final ProgressCallback callback = new ProgressCallback(activity);
            final Handler handler = activity.mainHandler;
            final ProgressDialog dialog = ProgressDialog.show(activity, null, wait, true, false);
            ApmManager.execute(new IntentHelper.BackgroundJob(activity, callback, dialog, handler));
        }
    }

    @Override
    public final void execute() {
        final Intent intent = host.getIntent();
        final Bundle extras = intent.getExtras();
        // Without extras, the aspect and max fields keep their defaults of 0 and outputUri stays
        // null.
        if (extras != null) {
            host.aspectX = extras.getInt("aspect_x");
            host.aspectY = extras.getInt("aspect_y");
            host.maxX = extras.getInt("max_x");
            host.maxY = extras.getInt("max_y");
            host.outputUri = (Uri) extras.getParcelable(MediaStore.EXTRA_OUTPUT);
        }
        host.sourceUri = intent.getData();
        if (host.sourceUri != null) {
            int orientation = 0;

            final ContentResolver contentResolver = host.getContentResolver();
            File file = null;
            final Uri imageUri = host.sourceUri;
            if (imageUri != null) {
                // A file URI yields its path directly and a content URI is queried for a path
                // column. Any other scheme leaves file null, so rotation stays 0.
                if (ContentResolver.SCHEME_FILE.equals(imageUri.getScheme())) {

                    file = new File(imageUri.getPath());
                } else if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {

                    final String[] filePathColumn =
                            {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                    Cursor cursor = null;
                    try {
                        cursor = contentResolver.query(imageUri,
                                filePathColumn, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {

                            final int columnIndex;
                            // URIs with this prefix read the display name column instead of the
                            // data column. A column index of -1 or an empty value leaves file
                            // null.
                            if (imageUri.toString().startsWith(
                                    "content" +
                                            "://com" +
                                            ".google.android.gallery3d")) {
                                columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                            } else {
                                columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            }

                            if (columnIndex != -1) {
                                final String filePath = cursor.getString(columnIndex);
                                if (!TextUtils.isEmpty(filePath)) {
                                    file = new File(filePath);
                                }
                            }
                        }
                    } catch (SecurityException ignored) {

                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
            if (file != null) {
                try {
                    final ExifInterface exifReader = new ExifInterface(file.getAbsolutePath());
                    final int rotation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                    // Only the three pure-rotation EXIF values map to degrees, so
                    // ORIENTATION_ROTATE_90 gives 90. Mirrored, normal or undefined orientations
                    // leave 0.
                    switch (rotation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            orientation = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            orientation = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            orientation = 270;
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            host.rotation = orientation;
            InputStream input = null;
            try {
                // The bounds pass opens and closes its own stream, so a second stream is opened
                // here for the real decode at the computed sample size.
                host.sampleSize = host.calculateSampleSize(host.sourceUri);
                input = host.getContentResolver().openInputStream(host.sourceUri);
                final BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = host.sampleSize;
                final Bitmap bitmap = BitmapFactory.decodeStream(input, null, opts);
                // The holder is created only when decodeStream returns a bitmap, so a null result
                // takes the failure branch below.
                if (bitmap != null) {
                    host.bitmapHolder = new BitmapHolder(host.rotation, bitmap);
                }

            } catch (IOException e) {
                // Both IO failures and running out of memory set the error result and leave
                // bitmapHolder null, so the failure post below runs. The stream is closed in every
                // case.
                host.setErrorResult(e);
            } catch (OutOfMemoryError e) {
                host.setErrorResult(e);
            } finally {
                IntentHelper.closeSilently(input);
            }
        }

        // bitmapHolder acts as the success signal. No source URI or a failed decode leaves it
        // null.
        if (host.bitmapHolder != null) {
            final int width = host.getWindowManager().getDefaultDisplay().getWidth();
            // Takes the display width plus 20, raises it to at least 1280, and replaces it
            // outright with max_x when that is positive. Example: a 1080 display gives 1100,
            // raised to 1280; with max_x 800 the result is 800.
            host.outputWidth = width + 20;
            if (host.outputWidth < 1280) {
                host.outputWidth = 1280;
            }
            if (host.maxX > 0) {
                host.outputWidth = host.maxX;
            }
            // The follow-up goes through the host's main handler, so it runs on the main thread
            // rather than this task's thread.
            host.mainHandler.post(new TaskRunnable(this, 29));
        } else {
            host.mainHandler.post(new TaskDispatcher(this, 18));
        }
    }
}
