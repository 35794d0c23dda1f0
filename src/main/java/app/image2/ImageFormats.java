/*
 * Lists extensions treated as JPEG; "JPG" and "Jpeg" are not among them.
 */
package app.image2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ImageFormats {
    public static final ArrayList<String> jpegExtensions = CollectionsKt.arrayListOf(new String[]{"jpeg", "jpg", "JPEG"});
}
