/*
 * Holds one Item and runs one of two deferred steps when invoked, picked by the type given at
 * construction. Type 0 checks the item's dateAdded and path against the MediaStore video or image
 * collection and returns Unit. Any other type wraps the item in a new CaptureItemData.
 */
package app.media3;

import android.content.ContentUris;
import android.provider.MediaStore;

import app.capture.CaptureItemData;
import app.ui2.MediaTypes;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.select.ui.viewholder.CaptureItemHolder;

import kotlin.jvm.functions.Function0;

public final class CaptureItemProvider implements Function0 {
	public final int type;
	public final Item item;

	public CaptureItemProvider(Item item, int type) {
		this.type = type;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0:
				long dateAdded = this.item.dateAdded;
				String path = this.item.getPath();
				// A dateAdded of zero or below skips the MediaStore step. Otherwise
				// MediaTypes.isVideo on the path picks the video collection over the image one.
				if (dateAdded > 0L) {
					if (MediaTypes.isVideo(path)) {
						ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), dateAdded);
					}
					else {
						ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), dateAdded);
					}
				}
				return kotlin.Unit.INSTANCE;
			default:
				int viewType = CaptureItemHolder.VIEW_TYPE;
				return new CaptureItemData(this.item);
		}
	}
}
