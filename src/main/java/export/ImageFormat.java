/*
 * Enumerates the two export formats, pairing each with its file extension, MIME type and
 * Bitmap.CompressFormat. ExportSpec uses the extension to build file names, and ImageSaver uses
 * the MIME type for MediaStore rows.
 */
package export;

import android.graphics.Bitmap;

import kotlin.enums.EnumEntries;

public enum ImageFormat {
    PNG("png", "image/png", Bitmap.CompressFormat.PNG),
    JPEG("jpg", "image/jpeg", Bitmap.CompressFormat.JPEG);
    private static final EnumEntries $ENTRIES;
    private final Bitmap.CompressFormat compressFormat;
    private final String extension;
    private final String mimeType;
static {
    // Backs getEntries with an immutable list in declaration order, PNG first and then JPEG.
    ImageFormat[] formats = new ImageFormat[2];

    formats[0] = PNG;

    formats[1] = JPEG;

    $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(formats);
}

ImageFormat(String extension, String mimeType, Bitmap.CompressFormat compressFormat) {
    this.extension = extension;
    this.mimeType = mimeType;
    this.compressFormat = compressFormat;
}

public static EnumEntries<ImageFormat> getEntries() {
    return $ENTRIES;
}

public final Bitmap.CompressFormat getCompressFormat() {
    return this.compressFormat;
}

public final String getExtension() {
    return this.extension;
}

public final String getMimeType() {
    return this.mimeType;
}
}
