/*
 * Common contract for a file that is reached by path or by uri, covering its existence, size,
 * stream, path and deletion.
 */
package app.media3;

import java.io.InputStream;

public interface ExternalFile {
	boolean canRead();

	void delete();

	boolean exists();

	InputStream getInputStream();

	String getPath();

	boolean hasContent();

	public abstract long length();
}
