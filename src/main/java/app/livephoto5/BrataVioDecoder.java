/*
 * Decides from the image's XMP whether it carries an embedded motion video, reports where that
 * video sits, and opens the raw file. isLivePhoto2 finds the path in the media store and reads the
 * XMP through the matching content uri. It reads the XMP a second time through the file's own uri
 * only when the first read gives no value of 1. decodeInfo takes its numbers from
 * MediaHelper.readBrataVioInfo, not from the XMP, and openStream opens the path directly. The
 * methods share only the fileCompat and context fields, and release has nothing to free.
 */
package app.livephoto5;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.soltarex.album.api.data.FileCompat;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

import app.device.MediaHelper;
import app.state.ValueHolder;
import image.format.MetadataReader;
import image.xmp.XmpDirectory;
import livephoto2.LivePhotoBean;
import livephoto2.LivePhotoTiming;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.properties.XMPProperty;

public final class BrataVioDecoder implements LivePhotoDecoder {

    /**
     * Gives both the path for the media store query and the uri for the second read.
     */
    public final FileCompat  fileCompat;
    public final Context context;

    @Override
    public final void release() {
    }

    public BrataVioDecoder(Context context, FileCompat fileCompat) {
        this.context = context;
        this.fileCompat = fileCompat;
    }

    /**
     * True only when an XMP directory holds BrataVio or MicroVideo equal to 1. The media store
     * copy is checked first, and the file's own uri is read only when that gives no positive flag.
     */
    @Override
    public final boolean isLivePhoto2() {
        FileCompat fileInfo = this.fileCompat;
        String filePath = fileInfo.getPath();
        // An empty path or a null context throws NullPointerException before any query, so callers
        // must supply both.
        if (TextUtils.isEmpty(filePath) || this.context == null) {
            throw new NullPointerException("input param is invalid,context or filePath is null");
        }
        Context context = this.context;
        InputStream imageInputStream = null;
        Cursor cursor = null;
        // A value of -1 means no media store row was found. The first read is then skipped, and
        // the second read decides the result.
        int mediaId = -1;
        String[] projection = new String[]{MediaStore.Images.Media._ID};
        String where = MediaStore.Images.Media.DATA + "=?";
        boolean y2xm = false;
        // First read the XMP of the image as registered in the media store
        try {
            // The DATA column must equal the path exactly, so a file the media store has not
            // indexed returns no row.
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    where,
                    new String[]{filePath},
                    null);

            // Only the first row is used when several rows share the path.
            if (cursor != null && cursor.moveToNext()) {
                mediaId = cursor.getInt(0);
            }

            if (mediaId != -1) {
                Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
                imageInputStream = context.getContentResolver().openInputStream(imageUri);
                if (imageInputStream != null) {
                    Iterator foundXmp = MetadataReader.readMetadata(imageInputStream).getDirectories().iterator();
                    while (foundXmp.hasNext()) {
                        XmpDirectory command = (XmpDirectory) foundXmp.next();
                        XMPMeta xmpMeta = command.getXmpMeta();

                        // MicroVideo is consulted only when BrataVio is absent.
                        XMPProperty xyGoogleMotion10 = xmpMeta.getProperty(
                                "http://ns.google.com/photos/1.0/camera/",
                                "BrataVio");
                        if (xyGoogleMotion10 == null) {
                            xyGoogleMotion10 = xmpMeta.getProperty(
                                    "http://ns.google.com/photos/1.0/camera/",
                                    "MicroVideo");
                        }
                        if (xyGoogleMotion10 != null) {
                            // The scan stops at the first directory that has either property, even
                            // when its value is 0. A value that is not a number, such as "true",
                            // makes parseInt throw into the catch below, so y2xm stays false and
                            // the second read still runs.
                            y2xm = Integer.parseInt(xyGoogleMotion10.getValue()) == 1;
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Both the cursor and the stream are closed here, whether the read succeeded, failed
            // or never opened a stream.
            if (cursor != null) {
                cursor.close();
            }

            if (imageInputStream != null) {
                try {
                    imageInputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Runs when the store had no row, no directory had either property, the value was not 1,
        // or the first read threw.
        if (!y2xm) {
            // Fall back to reading the XMP through the file's own uri
            Uri iptContentUri = fileInfo.toUri();
            // A null uri is thrown to the caller. Failures while reading are instead turned into
            // false.
            if (iptContentUri == null) {
                throw new NullPointerException("input param is invalid, context or uri is null");
            }
            // try-with-resources closes this stream even when parsing throws.
            try (InputStream contentInputStream = context.getContentResolver().openInputStream(iptContentUri)) {
                Iterator foundXmp = MetadataReader.readMetadata(contentInputStream).getDirectories().iterator();
                while (foundXmp.hasNext()) {
                    XmpDirectory command = (XmpDirectory) foundXmp.next();
                    XMPMeta xmpMeta = command.getXmpMeta();

                    XMPProperty xyGoogleMotion10 = xmpMeta.getProperty(
                            "http://ns.google.com/photos/1.0/camera/",
                            "BrataVio");
                    if (xyGoogleMotion10 == null) {
                        xyGoogleMotion10 = xmpMeta.getProperty(
                                "http://ns.google.com/photos/1.0/camera/",
                                "MicroVideo");
                    }
                    if (xyGoogleMotion10 != null) {
                        y2xm = Integer.parseInt(xyGoogleMotion10.getValue()) == 1;
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure here, including a value that is not a number, gives false.
                y2xm = false;
            }
        }
        return y2xm;
    }

    @Override
    public final LivePhotoBean decodeInfo() {
        MediaHelper.readBrataVioInfo(fileCompat.getPath());

        ValueHolder brataVioInfo = MediaHelper.readBrataVioInfo(fileCompat.getPath());
        LivePhotoTiming livePhotoXmpBean = new LivePhotoTiming();
        // start is the file length minus the helper's value, and end is the value itself. For
        // example, a 5,000,000-byte file with value 1,200,000 gives start 3,800,000 and end
        // 1,200,000.
        livePhotoXmpBean.start = fileCompat.length() - brataVioInfo.value;
        livePhotoXmpBean.end = brataVioInfo.value;
        return new LivePhotoBean(null, livePhotoXmpBean, null, 5);
    }

    @Override
    public final InputStream openStream() {
        String filePath = fileCompat.getPath();

        // An empty path throws IllegalArgumentException. A path that cannot be opened instead logs
        // the stack trace and returns null.
        if(TextUtils.isEmpty(filePath)) {
            throw new IllegalArgumentException("Input parameter is not available, photo path is null");
        }

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }
}
