package app.media3;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import kotlin.jvm.functions.Function0;

/**
 * Byte length of a uri: type 0 asks the content provider for its size column, type 1 opens an
 * asset descriptor. Both give -1 when the length cannot be had.
 */
public final class ContentInputStreamHigh implements Function0<Long> {
	public final int type;
	public final Context context;
	public final Uri uri;

	public ContentInputStreamHigh(int type, Context context, Uri uri) {
		this.type = type;
		this.context = context;
		this.uri = uri;
	}

	@Override
	public Long invoke() {
		if (type == 1) {
			try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
				return fd == null ? -1L : fd.getLength();
			} catch (Exception ex) {
				return -1L;
			}
		}
		try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
			if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
				return cursor.getLong(0);
			}
		} catch (Exception ignored) {
		}
		return -1L;
	}
}
