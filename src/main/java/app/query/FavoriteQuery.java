package app.query;

/**
 * Columns and selection of the MediaStore favourites query (images and videos the user marked
 * as favourite; the is_favorite column exists from API 30).
 */
public final class FavoriteQuery {
    public static final String[] PROJECTION = {"_id", "bucket_id", "bucket_display_name", "_data", "date_modified", "media_type"};
    public static final String[] projection = PROJECTION;
    public static final String[] columns = {"_id", "_data", "mime_type", "is_favorite"};
    /** Bound to the image and video media types. */
    public static final String SELECTION = "media_type=? OR media_type=?";

    private FavoriteQuery() {
    }
}
