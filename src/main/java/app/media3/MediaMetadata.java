/*
 * Read-only view of a media entry's date added, file path, orientation and size.
 */
package app.media3;

public interface MediaMetadata {

	public abstract long getDateAdded();

	public abstract String getFilePath();

	public abstract int getOrientation();

	public abstract long getSize();
}
