/*
 * Pairs a uri with a path-based backup file. Each query asks the backup first and turns to the
 * content resolver only when the backup fails or reports nothing. exists, hasContent and
 * getInputStream open the uri to probe it, and length picks a strategy by scheme. delete only
 * touches the backup.
 */
package app.media3;

import android.app.Application;
import android.net.Uri;

import kotlin.io.CloseableKt;

import java.io.Closeable;
import java.io.InputStream;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

public final class HighVersionExternalFile implements ExternalFile {

	public final Application context;
	public final ExternalFile backup;
	public final Uri uri;

	public HighVersionExternalFile(Application application, LowVersionExternalFile backup, Uri uri) {
		this.context = application;
		this.backup = backup;
		this.uri = uri;
	}

	/**
	 * Any throwable here is logged as an error and gives null, so callers must null-check the
	 * stream and close it themselves.
	 */
	public final InputStream openInputSteamHigh() {
		Application application = this.context;
		Uri u = this.uri;
		String s = "openInputSteamHigh ".concat(String.valueOf(u));
		Logger2.log(LogModule.CAPA_LOG, "Files", s, null, LogLevel.DEBUG);
		try {
			return application.getContentResolver().openInputStream(u);
		}
		catch (Throwable ex) {
			Throwable b = ((kotlin.Result.Failure) new kotlin.Result.Failure(ex)).exception;
			if (b != null) {
				Logger2.log(LogModule.CAPA_LOG, "Files", "", b, LogLevel.ERROR);
			}
			return null;
		}
	}

	@Override
	public boolean canRead() {
		// Readable here means only that exists is true.
		return this.exists();
	}

	@Override
	public void delete() {
		this.backup.delete();
	}

	@Override
	public boolean exists() {
		if (this.backup.exists()) {
			return true;
		}
		// A backup miss is final for any scheme other than content, such as file uris.
		if (!kotlin.jvm.internal.Intrinsics.areEqual("content", this.uri.getScheme())) {
			return false;
		}
		// A content uri exists when it can be opened.
		Closeable closeable = this.openInputSteamHigh();
		if (closeable != null) {
			Object result;
			try {
				// The probe stream is closed at once. A failed close is printed, but the result
				// rests only on whether the stream opened.
				closeable.close();
				result = kotlin.Unit.INSTANCE;
			}
			catch (Throwable ex) {
				result = new kotlin.Result.Failure(ex);
			}
			Throwable failure = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
			if (failure != null) {
				failure.printStackTrace();
			}
		}
		return closeable != null;
	}

	@Override
	public InputStream getInputStream() {
		InputStream stream;
		try {
			// An exception from the backup is swallowed so the uri can still be tried.
			stream = this.backup.getInputStream();
		}
		catch (Throwable ex) {
			stream = null;
		}
		return stream == null ? this.openInputSteamHigh() : stream;
	}

	@Override
	public String getPath() {
		// The backup path wins. The uri string is reported only when the uri has readable bytes,
		// and otherwise the result is null.
		String backupPath = this.backup.getPath();
		if (backupPath != null) {
			return backupPath;
		}
		if (this.hasContent()) {
			return this.uri.toString();
		}
		return null;
	}

	@Override
	public boolean hasContent() {
		if (this.backup.hasContent()) {
			return true;
		}
		try {
			InputStream inputStream = this.openInputSteamHigh();
			if (inputStream == null) {
				return false;
			}
			Throwable th = null;
			try {
				// available() is only an estimate, so a stream that reports 0 yet has data counts
				// as empty.
				return inputStream.available() > 0;
			}
			catch (Throwable ex) {
				th = ex;
				throw ex;
			}
			finally {
				CloseableKt.closeFinally(inputStream, th);
			}
		}
		catch (Throwable ex) {
			return false;
		}
	}

	@Override
	public long length() {
		// Only a positive backup length is accepted, so 0 and -1 both fall through to the uri.
		long length = this.backup.length();
		if (length > 0) {
			return length;
		}
		Application application = this.context;
		Uri uri = this.uri;
		ContentInputStreamHigh contentInputStreamHigh = new ContentInputStreamHigh(0, application, uri);
		FileInputStreamHigh fileInputStreamHigh = new FileInputStreamHigh(0, application, uri);
		ContentInputStreamHigh contentResourceLength = new ContentInputStreamHigh(1, application, uri);
		String scheme = uri.getScheme();
		if (scheme != null) {
			int hashCode = scheme.hashCode();
			// Each hash case is confirmed with equals. content falls back to the file helper when
			// the content helper returns a negative value. Any other scheme, or a null one, gives
			// -1.
			switch (hashCode) {
				case -368816979:
					if (scheme.equals("android.resource")) {
						return ((Number) contentResourceLength.invoke()).longValue();
					}
					break;
				case 951530617:
					if (scheme.equals("content")) {
						long invoke = ((Number) contentInputStreamHigh.invoke()).longValue();
						if (invoke >= 0) {
							return invoke;
						}
						return ((Number) fileInputStreamHigh.invoke()).longValue();
					}
					break;
				case 3143036:
					if (scheme.equals("file")) {
						return ((Number) fileInputStreamHigh.invoke()).longValue();
					}
					break;
			}
		}
		return -1;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder2 = new StringBuilder("HighVersionOSExternalFile(context=");
		stringBuilder2.append(this.context);
		stringBuilder2.append(", backup=");
		stringBuilder2.append(this.backup);
		stringBuilder2.append(", uri=");
		stringBuilder2.append(this.uri);
		stringBuilder2.append(')');
		return stringBuilder2.toString();
	}
}
