/*
 * Builds and splits motion photos. createLivePhoto copies a JPEG into a temp file with livePhoto
 * set and GCamera MicroVideo properties added to its XMP, then streams that copy followed by the
 * raw video bytes into a MediaStore image entry. splitBrataVio reverses this by cutting a file at
 * its video offset into an image and a video, then removing the motion properties from the image.
 * isLivePhotoFile and isLivePhotoSupported report whether a file or the device has the feature,
 * the latter from a system property bit mask and the shared device list. The static block
 * registers four XMP namespace prefixes once, when the class loads, before any method uses them.
 */
package app.livephoto6;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.xmp.XMPException;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

import com.adobe.xmp.XMPMetaFactory;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPSchemaRegistry;

import app.media4.SystemProperties;
import app.media4.XmpFileEditor;
import app.media4.XmpPropertyValue;

import xmpio.LivePhotoXmpIo;

public final class XiaomiLivePhotoUtils {

    static {
        // An XMPException during registration is swallowed, so class loading continues either way.
        try {
            XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.xiaomi.com/photos/1.0/camera/", "MiCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");

        } catch (XMPException e) {
            e.toString();
        }
    }

    /**
     * Counts a file as playable video only when MediaMetadataRetriever can open it and reports a
     * non-empty duration; an empty path returns false at once, and any error while opening or
     * reading is logged and gives false.
     */
    public static boolean isVideoAvailable(String videoPath) throws IOException {
        if (TextUtils.isEmpty(videoPath)) {
            return false;
        }

        boolean value = false;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // value is true when the duration is missing, so the early return below happens only
            // when a duration is present.
            value = TextUtils.isEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            if (!value) {
                return true;
            }
        } catch (Exception e) {
            Log.e("LivePhotoImp", "checkVideoAvailable err ", e);
        } finally {
            // This finally also runs after the return true above, so the retriever is released on
            // every path.
            retriever.close();
            retriever.release();
        }

        return false;
    }

    /**
     * Null is ignored and a failed close is only printed, so callers can pass streams from finally
     * blocks that may never have been opened.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads motion info with LivePhotoXmpIo.readInfo, writes the bytes before the video to
     * imageFack and the rest to videoFack, checks that the video plays, then rewrites imageFack's
     * XMP without the motion markers. Returns the info on success and null otherwise, deleting
     * both outputs on failure. Either output path may be null or empty, which skips that output.
     */
    public static LivePhotoInfo splitBrataVio(String path, String imageFack, String videoFack) {
        boolean result = true;
        LivePhotoInfo info = LivePhotoXmpIo.readInfo(path);
        if (info != null && info.videoOffset > 0) {

            File file = new File(path);
            // videoOffset counts bytes from the end of the file: e.g. a 5,000,000-byte file with
            // videoOffset 2,000,000 gives jpegEndOffset 3,000,000, so bytes 0 to 2,999,999 are the
            // image and the rest the video.
            long jpegEndOffset = file.length() - info.videoOffset;
            if (path == null || path.isEmpty()) {
                return null;
            }
            FileInputStream in = null;
            FileOutputStream jpegOut = null;
            FileOutputStream mpOut = null;
            try {
                in = new FileInputStream(file);
                if (imageFack != null && !imageFack.isEmpty()) {
                    jpegOut = new FileOutputStream(imageFack);
                }
                if (videoFack != null && !videoFack.isEmpty()) {
                    mpOut = new FileOutputStream(videoFack);
                }
                long size = new File(path).length();
                if (jpegEndOffset < size) {
                    // The whole file is loaded into one array, so its length must fit in an int
                    // and in memory.
                    byte[] train = new byte[(int) size];
                    in.read(train);
                    if (jpegOut != null) {
                        jpegOut.write(train, 0, (int) jpegEndOffset);
                        jpegOut.flush();
                    }
                    if (mpOut != null) {
                        mpOut.write(train, (int) jpegEndOffset, (int) (size - jpegEndOffset));
                        mpOut.flush();
                    }
                    // Only a video that was actually written is checked; with no video path,
                    // result stays true.
                    if (videoFack != null && !videoFack.isEmpty()) {
                        result = isVideoAvailable(videoFack);
                    }
                } else {
                    result = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } catch (Throwable t) {
                // partial outputs are removed before the error propagates
                deleteFileByPath(imageFack);
                deleteFileByPath(videoFack);
                throw t;
            } finally {
                closeQuietly(in);
                closeQuietly(jpegOut);
                closeQuietly(mpOut);
            }

            // Any failure so far removes both outputs, so callers never see a half-split pair.
            if (!result) {
                deleteFileByPath(imageFack);
                deleteFileByPath(videoFack);
            }
            // Only a successful split edits the image. brataVio and livePhoto are set to 0, so the
            // first two checks in isLivePhotoFile read 0 for this image.
            if (result && imageFack != null && !imageFack.isEmpty()) {
                XmpFileEditor editor;

                try {
                    editor = new XmpFileEditor(imageFack);
                    editor.setProperty("brataVio", "0");
                    editor.setProperty("livePhoto", "0");
                    editor.save();
                } catch (IOException e) {
                    // An IOException from the editor leaves the method as an unchecked
                    // RuntimeException instead of a null return.
                    throw new RuntimeException(e);
                }
                XMPMeta xmp = editor.getMeta();
                // Which GCamera group is stripped depends on info.enabled: the MicroVideo
                // properties when it is false, the BrataVio ones when it is true.
                if (!info.enabled) {
                    xmp.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoVersion");
                    xmp.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideo");
                    xmp.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset");
                    xmp.deleteProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoPresentationTimestampUs");
                } else {
                    xmp.deleteProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioVersion");
                    xmp.deleteProperty("http://ns.google.com/photos/1.0/camera/", "BrataVio");
                    xmp.deleteProperty("http://ns.google.com/photos/1.0/camera/", "BrataVioPresentationTimestampUs");
                }

                ArrayList newXmp = new ArrayList<>();
                try {
                    // extractXmp gets a fresh stream over imageFack and the stripped meta, and its
                    // list is what writeXmp writes back below.
                    newXmp = LivePhotoXmpIo.extractXmp(
                            LivePhotoXmpIo.openXmpStream(new FileInputStream(imageFack), false), xmp);
                } catch (FileNotFoundException e) {
                    Log.e("XmpHelper", "Could not read from " + imageFack + ": " + e);
                    // A null list skips the rewrite, so the file saved by the editor remains and
                    // result stays true.
                    newXmp = null;
                }
                if (newXmp != null) {
                    FileOutputStream os = null;
                    try {
                        // Opening this stream truncates imageFack, so its content must already
                        // have been read into newXmp. A write error removes both outputs, and null
                        // is returned.
                        os = new FileOutputStream(imageFack);
                        LivePhotoXmpIo.writeXmp(os, newXmp);
                    } catch (IOException e) {
                        e.toString();
                        result = false;
                    } finally {
                        LivePhotoXmpIo.closeQuietly(os);
                    }
                    if (!result) {
                        deleteFileByPath(imageFack);
                        deleteFileByPath(videoFack);
                    }
                }
            }
            // Callers get the info read before the split, including the offset and enabled flag
            // found in the source file.
            if (result) {
                return info;
            }
        }
        return null;
    }


    /**
     * Best-effort delete: a null or missing file is ignored, the result of delete is not checked,
     * and exceptions are only printed.
     */
    public static void deleteFile(File file) {
        try {
            if (file != null && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as deleteFile but takes a path, so output paths that may be null can be passed
     * directly.
     */
    public static void deleteFileByPath(String filePath) {
        try {
            if (filePath != null) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gives the parent directory relative to external storage, in the form MediaStore's
     * RELATIVE_PATH takes. With an sdcard segment, e.g. parent /sdcard/DCIM/Camera, index is 1,
     * plus 7 gives 8, and the result is DCIM/Camera; otherwise the storage root plus a slash is
     * removed, e.g. /storage/emulated/0/Pictures becomes Pictures when that is the root.
     */
    public static String getRelativePath(File file) {
        String filePath = file.getParent();

        String relativePath;
        if (filePath.toLowerCase().contains("sdcard")) {
            int index = filePath.toLowerCase().indexOf("sdcard/");
            int length = "sdcard/".length();
            // A parent that ends in sdcard with no slash after it contains sdcard but not sdcard/,
            // so index is -1 and the result is empty.
            relativePath = index < 0 ? "" : filePath.substring(index + length);

        } else {
            String content = Environment.getExternalStorageDirectory().getPath() + "/";
            relativePath = file.getParent().replace(content, "");

        }
        file.getAbsolutePath();
        return relativePath;
    }

    /**
     * Creates a JPEG row in external images: from Android Q it is placed by relative path and
     * display name, before that by the absolute DATA path. Returns the new Uri, or null when any
     * exception is thrown.
     */
    public static Uri insertImageToMediaStore(Context context, String filePath) {
        try {
            ContentValues values = new ContentValues();
            // 媒体类型
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File file = new File(filePath);
                // 媒体的相对路径
                values.put(MediaStore.Images.Media.RELATIVE_PATH, getRelativePath(file));
                // 媒体的显示名称
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            } else {
                values.put(MediaStore.Images.Media.DATA, filePath);
            }

            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


            Objects.toString(uri);
            // Observers of the new entry are told it changed once the insert returns.
            context.getContentResolver().notifyChange(uri, null);

            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * pos 0 is the lowest bit: e.g. value 6, binary 110, gives false for pos 0 and true for pos 1
     * and 2.
     */
    public static boolean isBitSet(int value, int pos) {
        return (value & (1 << pos)) != 0;
    }

    /**
     * Reads ro.product.camera.livephoto.support as a decimal bit mask. Bit 1 decides on builds
     * whose mod_device contains _global, bit 0 decides elsewhere, and bit 2 adds a memory gate
     * that uses bit 3 for 4 GB, bit 4 for 6 GB and bit 5 for 8 GB or more. With neither path
     * taken, the device list decides and the memory gate is not applied.
     */
    public static boolean isLivePhotoSupported() {
        boolean xYleftSupPort;
        int stat = 0;
        boolean deviceListSupPort = false;
        // A missing property reads as 0; a non-numeric value makes parseInt throw, and the
        // exception leaves this method.
        stat = Integer.parseInt(SystemProperties.get("ro.product.camera.livephoto.support", "0"));
        xYleftSupPort = XiaomiLivePhotoUtils.isBitSet(stat, 0);
        deviceListSupPort = XiaomiLivePhotoUtils.isBitSet(stat, 1);
        boolean memorySupPort = XiaomiLivePhotoUtils.isBitSet(stat, 2);
        if (memorySupPort) {
            long mem = 0;
            try {
                Method getTotalMemory = Process.class.getMethod("getTotalMemory");
                // getTotalMemory is reached through reflection; if that fails, mem stays 0, rounds
                // to 0 GB and falls through to the else branch below.
                mem = (Long) getTotalMemory.invoke(null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
                Log.e("ProcessCompat", "getTotalMemory", ex);
            }

            // total memory rounded up to whole gigabytes
            int gb = (int) (((mem + (1 << 30) - 1) & (-(1 << 30))) / 1073741824);
            // Only 4, 6 and 8-or-more GB consult a bit: e.g. 5 or 7 GB, or an unreadable size,
            // pass the gate as true.
            if (gb >= 8) {
                memorySupPort = XiaomiLivePhotoUtils.isBitSet(stat, 5);
            } else if (gb == 6) {
                memorySupPort = XiaomiLivePhotoUtils.isBitSet(stat, 4);
            } else if (gb == 4) {
                memorySupPort = XiaomiLivePhotoUtils.isBitSet(stat, 3);
            } else {
                memorySupPort = true;
            }
        } else {
            memorySupPort = true;
        }

        String mod_device = SystemProperties.get("ro.product.mod_device", "");
        boolean conditionVar = mod_device.contains("_global");
        // e.g. mask 6 (bits 1 and 2) on a _global 6 GB device reads bit 4, which is 0, so the
        // result is false.
        if (conditionVar) {
            deviceListSupPort = deviceListSupPort ? memorySupPort : false;
        } else if (xYleftSupPort) {
            deviceListSupPort = memorySupPort;
        } else {
            int count = 0;
            while (count < DeviceSupport.deviceList.size()) {
                if (Build.DEVICE.equals(DeviceSupport.deviceList.get(count))) {
                    // This method only ever sets the static flag to true, so after one match it
                    // stays true for later calls.
                    DeviceSupport.supported = true;
                    break;
                }
                count++;
            }
            deviceListSupPort = DeviceSupport.supported;
        }
        return deviceListSupPort;
    }

    /**
     * True when the "livePhoto" property is 1, otherwise when "brataVio" is 1, otherwise when
     * the file has a positive video offset and type 1. A missing or non-numeric property counts as
     * 0, and any other exception gives false.
     */
    public static boolean isLivePhotoFile(String imageFack) {
        boolean state = false;
        try {
            XmpFileEditor xmpFileEditor = new XmpFileEditor(imageFack);
            // The livePhoto property is read first; brataVioValue holds whichever property is read
            // last.
            XmpPropertyValue brataVioProp = xmpFileEditor.getProperty("livePhoto");

            int brataVioValue = 0;
            if (brataVioProp != null) {
                try {
                    brataVioValue = brataVioProp.asInt(xmpFileEditor.valueIndex);
                } catch (NumberFormatException e) {
                    // not a number, treated as 0
                }
            }
            // brataVio is read only when livePhoto did not give 1, and its value replaces the
            // livePhoto one even when it is not 1.
            if (brataVioValue != 1) {
                XmpPropertyValue gCameraMotionProp = xmpFileEditor.getProperty("brataVio");
                if (gCameraMotionProp != null) {
                    try {
                        int brataVioV = gCameraMotionProp.asInt(xmpFileEditor.valueIndex);
                        brataVioValue = brataVioV;
                    } catch (NumberFormatException e) {
                        // not a number, treated as 0
                    }
                }
            }

            if (brataVioValue == 1) {
                state = true;
                return state;
            }
            // With neither property at 1, the file counts only when readInfo finds a positive
            // video offset and type 1.
            LivePhotoInfo info = LivePhotoXmpIo.readInfo(imageFack);
            if (info != null && info.videoOffset > 0 && info.type == 1) {
                state = true;
                return state;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Works in two phases: a temp file gets a copy of imagePath with livePhoto=1 and the
     * MicroVideo properties written into its XMP, then the temp bytes followed by the raw video
     * bytes are streamed into the MediaStore entry for outputPath, which is found or newly
     * inserted. Returns true only when both copies finish and the pending flag is cleared; the
     * temp file is deleted on every return path.
     */
    public static boolean createLivePhoto(Context context, String imagePath, String videoPath, String outputPath) {
        boolean state = false;
        File tempLiveFile = null;
        FileInputStream tempFileInputStream = null;
        FileOutputStream tempFileOutputStream = null;
        OutputStream outputStream = null;
        FileInputStream videoFileInputStream = null;
        try {
            tempLiveFile = File.createTempFile("temp", "temp");
            tempFileInputStream = new FileInputStream(imagePath);
            tempFileOutputStream = new FileOutputStream(tempLiveFile);
            XmpFileEditor xmpFileEditor = new XmpFileEditor(imagePath);
            xmpFileEditor.setProperty("livePhoto", String.valueOf(1));

            XMPMeta xmp = xmpFileEditor.getMeta();
            // When the image has no XMP, a new empty meta is used to hold the motion properties.
            if (null == xmp) {
                XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
                xmp = XMPMetaFactory.create();

            }
            File videoFile = new File(videoPath);
            long videoLength = videoFile.length();
            xmp.setProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoVersion", new Integer(1), null);
            xmp.setProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideo", new Integer(1), null);
            // Holds the video's byte length. splitBrataVio subtracts this from the total file
            // length to find where the image ends, so it only holds when the video is appended
            // unchanged after the image.
            xmp.setProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset", new Integer((int) videoLength), null);
            // A timestamp of 0 is stored as the presentation point in the video.
            xmp.setProperty("http://ns.google.com/photos/1.0/camera/", "MicroVideoPresentationTimestampUs", new Long(0), null);
            xmpFileEditor.setMeta(xmp);
            // The editor copies the original image stream into the temp file with the updated meta
            // written in.
            xmpFileEditor.write(tempFileInputStream, tempFileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            state = false;
            // The output stream is closed before the temp file is deleted; the finally below then
            // closes it again, which closeQuietly allows.
            closeQuietly(tempFileOutputStream);
            deleteFile(tempLiveFile);
            return state;
        } finally {
            closeQuietly(tempFileInputStream);
            closeQuietly(tempFileOutputStream);
        }

        if (outputPath != null) {
            try {
                File fileIn = new File(outputPath);
                // An empty file is created at outputPath when absent, before the MediaStore lookup
                // by DATA path.
                if (!fileIn.exists()) {
                    fileIn.createNewFile();
                }
                Uri uri = findMediaUri(context, outputPath);
                if (uri == null) {
                    uri = insertImageToMediaStore(context, outputPath);
                }
                if (uri != null) {
                    tempFileInputStream = new FileInputStream(tempLiveFile);
                    videoFileInputStream = new FileInputStream(videoPath);
                    outputStream = openOutputStream2(context, uri);
                    byte[] fileBuffer = new byte[4096];
                    int readLen = 0;
                    // Image bytes go first and the video last, so the video's length counted from
                    // the end matches the MicroVideoOffset written above.
                    while ((readLen = tempFileInputStream.read(fileBuffer)) > 0) {
                        // An interrupt stops the copy and returns false; the finally still closes
                        // the streams and deletes the temp file, but the entry keeps the bytes
                        // already written.
                        if (Thread.interrupted()) {
                            return false;
                        }

                        outputStream.write(fileBuffer, 0, readLen);
                    }
                    while ((readLen = videoFileInputStream.read(fileBuffer)) > 0) {
                        if (Thread.interrupted()) {
                            return false;
                        }
                        outputStream.write(fileBuffer, 0, readLen);
                    }
                    // The pending flag is cleared only after both copies finish, and a failed
                    // update makes the whole call return false.
                    if (!clearPendingFlag(context, uri)) {
                        state = false;
                        return state;
                    }
                    state = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(tempFileInputStream);
                closeQuietly(videoFileInputStream);
                closeQuietly(outputStream);
                deleteFile(tempLiveFile);
            }
        } else {
            deleteFile(tempLiveFile);
        }
        return state;
    }

    /**
     * Finds an image row whose DATA column equals outPath exactly and builds its content Uri from
     * _ID; only the first row is used, and null means no match.
     */
    public static Uri findMediaUri(Context conxt, String outPath) {
        String[] columns = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};

        String[] selectionArgs = {outPath};
        ContentResolver resolver = conxt.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Images.ImageColumns.DATA + "=?";

        Cursor cursor = resolver.query(uri, columns, selection, selectionArgs, null);

        if (cursor.moveToFirst()) {
            long idColumn = cursor.getLong(cursor.getColumnIndex(columns[0]));
            cursor.close();

            Uri retUri = ContentUris.withAppendedId(uri, idColumn);
            Objects.toString(retUri);
            return retUri;
        }
        cursor.close();
        return null;
    }

    /**
     * Sets IS_PENDING to 0 on the entry; returns false only when the update throws, not when it
     * changes no rows.
     */
    public static boolean clearPendingFlag(Context context, Uri uri) {
        boolean state = true;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, contentValues, null, null);

            uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
            state = false;
        }
        return state;
    }

    public static OutputStream openOutputStream2(Context context, Uri uri) {
        OutputStream os = null;
        try {
            if (!uri.toString().isEmpty() && context != null) {
                if (uri.toString().startsWith("content://")) {
                    os = context.getContentResolver().openOutputStream(uri);
                } else if (uri.toString().startsWith("file://")) {
                    File file = new File(uri.getPath());
                    os = new FileOutputStream(file);
                } else {
                    Log.e("TAG", "uriOpenInstream error uri =" + uri);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return os;
    }

}
