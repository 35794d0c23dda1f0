/*
 * Reads one media metadata field from a Uri with MediaMetadataRetriever and returns it as a long,
 * an int or the raw string. A null uri, or a failure while setting the data source, falls back to
 * convertMetadata with null, which gives 0 for the numeric types and null otherwise.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;

public final class MetadataUtil {

    @SuppressLint("CodeCommentMethod")
    public static Object extractMetadata(Context appContext, Uri uri, int key, Class type) throws IOException {
        if (uri == null) {
            return convertMetadata(type, null);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String uriString = uri.toString();
            if (uriString.startsWith("http://") || uriString.startsWith("https://")) {
                retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            } else {
                retriever.setDataSource(appContext, uri);
            }
        } catch (IllegalArgumentException e) {
            // The retriever is released on every path: here after a failed setDataSource, and
            // below in the finally block.
            retriever.release();
            return convertMetadata(type, null);
        } catch (RuntimeException e) {
            retriever.release();
            return convertMetadata(type, null);
        }
        Object value;
        try {
            value = convertMetadata(type, retriever.extractMetadata(key));
        } finally {
            retriever.release();
        }
        return value;
    }

    // Converts the raw metadata to long or int when requested, empty values become 0; other types get the string.
    @SuppressLint("CodeCommentMethod")
    public static Object convertMetadata(Class type, String value) {
        Number number = null;
        try {
            // Only the primitive classes match here, since a primitive class is assignable only
            // from itself; passing Long.class or Integer.class falls through to the string branch.
            // For example, "3000" with long.class gives 3000L, while "12abc" gives null.
            if (type.isAssignableFrom(long.class)) {
                number = value != null && value.length() != 0 ? Long.parseLong(value) : 0L;
            } else {
                if (!type.isAssignableFrom(int.class)) {
                    return value;
                }
                number = value != null && value.length() != 0 ? Integer.parseInt(value) : 0;
            }
        } catch (NumberFormatException e) {
            // unparsable numbers give null
        }
        return number;
    }
}
