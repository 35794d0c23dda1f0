/*
 * Value holder for a song's title, artist, album name and optional cover bitmap, all nullable. The
 * mask constructor builds metadata without a cover, and withCoverImage copies the text fields into
 * a new object with the given bitmap. Equality, hash and text form cover all four fields.
 */
package app.music.imports;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Song title, artist, album name and cover image.
 */
public final class SongMetadata {
    public final Bitmap coverImage;
    public final String albumName;
    public final String artist;
    public final String title;

    /**
     * Bits of nullMask replace arguments with null: 1 for title, 2 for artist, 4 for albumName.
     * With nullMask = 5 only the artist is kept. The cover is always null here.
     */
    public SongMetadata(String title, String artist, String albumName, int nullMask) {
        this((nullMask & 1) != 0 ? null : title, (nullMask & 2) != 0 ? null : artist, (nullMask & 4) != 0 ? null : albumName, null);
    }

    public SongMetadata(String title, String artist, String albumName, Bitmap coverImage) {
        this.title = title;
        this.artist = artist;
        this.albumName = albumName;
        this.coverImage = coverImage;
    }

    /**
     * Returns a new object and leaves the given one unchanged; a null bitmap is stored as is.
     */
    public static SongMetadata withCoverImage(SongMetadata songMetadata, Bitmap bitmap) {
        return new SongMetadata(songMetadata.title, songMetadata.artist, songMetadata.albumName, bitmap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongMetadata)) {
            return false;
        }
        SongMetadata songMetadata = (SongMetadata) obj;
        if (!Intrinsics.areEqual(this.title, songMetadata.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, songMetadata.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumName, songMetadata.albumName)) {
            return false;
        }
        // The cover takes part in equality, so metadata that differs only in its bitmap is not
        // equal.
        if (!Intrinsics.areEqual(this.coverImage, songMetadata.coverImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.artist;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.albumName;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        Bitmap bitmap = this.coverImage;
        // Computed as ((title × 31 + artist) × 31 + albumName) × 31 + cover, with 0 for each null.
        // For example, the all-null instance hashes to 0.
        return ((hashCode3 + ((hashCode2 + (hashCode * 31)) * 31)) * 31) + (bitmap != null ? bitmap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SongMetadata(title=" + this.title + ", artist=" + this.artist + ", albumName=" + this.albumName + ", coverImage=" + this.coverImage + ")";
    }

    /**
     * Mask 15 sets bits 1, 2 and 4, so all three text fields become null; bit 8 has no effect
     * there.
     */
    public SongMetadata() {
        this(null, null, null, 15);
    }
}
