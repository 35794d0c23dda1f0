/*
 * Implements ExternalFile over a plain filesystem path. An empty path leaves file null, and every
 * query then answers false, null or -1. Errors are printed or logged and turned into those same
 * defaults.
 */
package app.media3;

import app.ascii.sticker.EditorHelpers;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

public final class LowVersionExternalFile implements ExternalFile {

	public final File file;

	public LowVersionExternalFile(String path) {
		this.file = path.length() == 0 ? null : new File(path);
	}

	@Override
	public boolean canRead() {
		try {
			File file = this.file;
			return file != null ? file.isFile() : false;
		}
		catch (Throwable tr) {
			tr.printStackTrace();
			return false;
		}
	}

	@Override
	public void delete() {
		File file = this.file;
		if (file != null) {
			// Only regular files are deleted, so a directory at the path is left alone.
			if (file.isFile() && file.exists()) {
				file.delete();
			}
		}
	}

	@Override
	public boolean exists() {
		File file = this.file;
		if (file == null) {
			return false;
		}
		try {
			return file.exists();
		}
		catch (Throwable tr) {
			tr.printStackTrace();
			return false;
		}
	}

	@Override
	public FileInputStream getInputStream() {
		try {
			File file = this.file;
			return file != null ? new FileInputStream(file) : null;
		}
		catch (Throwable tr) {
			// A failure to open is logged at debug level only and gives null.
			String message = EditorHelpers.concatThree("open file failed. ", tr.getLocalizedMessage(), ".");
			Logger2.log(LogModule.CAPA_LOG, "Files", message, null, LogLevel.DEBUG);
			return null;
		}
	}

	@Override
	public String getPath() {
		try {
			// The path is only reported when the file can be opened.
			FileInputStream inputStream = this.getInputStream();
			if (inputStream == null) {
				return null;
			}
			// closeFinally closes the probe stream whether or not getPath throws.
			Throwable th = null;
			try {
				return this.file.getPath();
			}
			catch (Throwable tr) {
				th = tr;
				throw tr;
			}
			finally {
				CloseableKt.closeFinally(inputStream, th);
			}
		}
		catch (Throwable tr) {
			return null;
		}
	}

	@Override
	public boolean hasContent() {
		// A missing file has length 0 and a null file -1, so neither counts as having content.
		return this.length() > 0;
	}

	@Override
	public long length() {
		try {
			File file = this.file;
			return file != null ? file.length() : -1L;
		}
		catch (Throwable tr) {
			tr.printStackTrace();
			return -1L;
		}
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("LowVersionOSExternalFile(file=");
		stringBuilder.append(this.file);
		stringBuilder.append(')');
		return stringBuilder.toString();
	}
}
