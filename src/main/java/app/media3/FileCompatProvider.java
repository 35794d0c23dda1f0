/*
 * Turns an Item into a FileCompat of path and uri, or returns the item unchanged, depending on the
 * type. Type 0 keeps the item's own uri unless it is Uri.EMPTY. In that case it builds a
 * MediaStore content uri from dateAdded, choosing the video or image collection by path.
 */
package app.media3;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import app.ui2.MediaTypes;

import com.soltarex.album.api.data.FileCompat;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;

import kotlin.jvm.functions.Function0;

public final class FileCompatProvider implements Function0 {
	public final int type;
	public final Item item;

	public FileCompatProvider(Item item, int type) {
		this.type = type;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0:
				Uri uri = Uri.EMPTY;
				if (!kotlin.jvm.internal.Intrinsics.areEqual(this.item.getUri(), uri)) {
					uri = this.item.getUri();
				}
				else {
					long dateAdded = this.item.dateAdded;
					String path = this.item.getPath();
					// A dateAdded of zero or below gives no uri. That falls back to Uri.EMPTY, so
					// this branch never hands null to FileCompat.
					if (dateAdded <= 0L) {
						uri = null;
					}
					else if (MediaTypes.isVideo(path)) {
						uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), dateAdded);
					}
					else {
						uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), dateAdded);
					}
					if (uri == null) {
						uri = Uri.EMPTY;
					}
				}
				return new FileCompat(this.item.getPath(), uri);
			default:
				return this.item;
		}
	}
}
