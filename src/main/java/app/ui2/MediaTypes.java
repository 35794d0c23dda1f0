package app.ui2;

import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Media kinds told from a file path's extension. */
public final class MediaTypes {

    /** Image extensions the picker shows and edits. */
    public static final Set<String> imageExtensions =
            new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif"));
    /** Image extensions the picker leaves out: formats the platform decoders do not read. */
    public static final Set<String> extensions = new HashSet<>(Arrays.asList("tif", "tiff", "svg", "psd"));

    private MediaTypes() {
    }

    /** The lower-case extension after the last dot of the file name, or null when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return null;
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The MIME type of the path's extension, or null when it is unknown. */
    public static String getMimeType(String path) {
        String extension = getExtension(path);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static boolean isImage(String path) {
        String mime = getMimeType(path);
        return mime != null && mime.startsWith("image/");
    }

    public static boolean isVideo(String path) {
        String mime = getMimeType(path);
        return mime != null && mime.startsWith("video/");
    }

    /** True for image and video MIME types. */
    public static boolean isSupported(String mimeType) {
        return mimeType != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/"));
    }
}
