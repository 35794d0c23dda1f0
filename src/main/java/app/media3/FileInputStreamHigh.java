package app.media3;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Byte length of a uri read from its file: the path of a file uri, else the provider's file
 * descriptor; -1 when neither can be read.
 */
public final class FileInputStreamHigh implements Function0<Long> {
	public final int type;
	public final Context context;
	public final Uri uri;

	public FileInputStreamHigh(int type, Context context, Uri uri) {
		this.type = type;
		this.context = context;
		this.uri = uri;
	}

	@Override
	public Long invoke() {
		if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
			File file = new File(uri.getPath());
			return file.exists() ? file.length() : -1L;
		}
		try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
			return fd == null ? -1L : fd.getStatSize();
		} catch (Exception ex) {
			return -1L;
		}
	}
}
