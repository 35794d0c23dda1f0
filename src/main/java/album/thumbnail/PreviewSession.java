package album.thumbnail;

/**
 * One preview opened from a picker item. The item layout creates it lazily and hands it to the
 * preview steps, which take it as the session token of the item being shown.
 */
public final class PreviewSession {
}
