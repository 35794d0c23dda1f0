/*
 * Keeps selected Items in a list, an index map from position to item, and a list of paths. It
 * grades the item count against a threshold of 18 and a limit of 50. add files an item in the map
 * under the list's current size and traces image items, while contains, getPosition, isFull and
 * getCacheState read the list.
 */
package app.media3;

import app.fresco.ApmManager;

import com.soltarex.album.api.data.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public final class ItemCache implements Serializable {

	public final LinkedList<Item> items;
	public LinkedHashMap<Integer, Item> itemsByIndex;
	public final ArrayList<String> paths;
	public int threshold;
	public final int limit;
	public final int offset;

	/**
	 * Only image items are traced, with a type 0 CaptureItemProvider as the deferred work.
	 */
	public static void reportItemSize(Item item) {
		if (item.isImageFile()) {
			ApmManager.trace("capaCacheItemSize", new CaptureItemProvider(item, 0));
		}
	}

	public ItemCache(Object marker) {
		LinkedList<Item> linkedList = new LinkedList<>();
		LinkedHashMap<Integer, Item> linkedHashMap = new LinkedHashMap<>();
		ArrayList<String> arrayList = new ArrayList<>();
		this.items = linkedList;
		this.itemsByIndex = linkedHashMap;
		this.paths = arrayList;
		// Every cache starts empty, with threshold 18, limit 50 and offset 0.
		this.threshold = 18;
		this.limit = 50;
		this.offset = 0;
	}

	public final void add(Item item) {
		itemsByIndex.size();
		itemsByIndex.put(items.size(), item);
		ItemCache.reportItemSize(item);
	}

	public final boolean contains(Item item) {
		return this.items.contains(item);
	}

	// TRUE when paths are present or every item is an image, FALSE otherwise, null when there is nothing.
	public final Boolean checkAllItems() {
		if (!this.paths.isEmpty()) {
			return Boolean.TRUE;
		}
		LinkedList<Item> items = this.items;
		if (items != null && !items.isEmpty()) {
			for (Item item : items) {
				if (!item.isImageFile()) {
					return Boolean.FALSE;
				}
			}
			return Boolean.TRUE;
		}
		return null;
	}

	// 0: below threshold, 1: at threshold, 2: above threshold and below limit, 3: at or above limit.
	public final int getCacheState() {
		// offset adds to the count. For example, 18 gives state 1, 19 to 49 give 2, and 50 or more
		// give 3.
		int count = this.items.size() + this.offset;
		int threshold = this.threshold;
		int state = 0;
		if (count >= threshold) {
			if (count == threshold) {
				state = 1;
			}
			else {
				boolean belowLimit = count < this.limit && threshold + 1 <= count;
				state = belowLimit ? 2 : 3;
			}
		}
		return state;
	}

	public final int getPosition(Item item) {
		LinkedList<Item> items = this.items;
		// Positions are one-based, and 0 means not found. For example, the first item gives 1.
		return items.indexOf(item) == -1 ? 0 : items.indexOf(item) + 1;
	}

	public final boolean isEmpty() {
		return this.items.isEmpty() && this.paths.isEmpty();
	}

	public final boolean isFull() {
		return this.items.size() + this.offset >= this.threshold;
	}

	public final void removeFromIndex(Item item) {
		boolean shifted = false;
		// removedIndex counts the entries walked before the match. Later keys above it shift down
		// by one, so keys 0, 1, 2 with key 1 removed become 0, 1.
		int removedIndex = 0;
		for (Map.Entry<Integer, Item> entry : this.itemsByIndex.entrySet()) {
			Item value = entry.getValue();
			if (kotlin.jvm.internal.Intrinsics.areEqual(entry.getValue(), item)) {
				this.itemsByIndex.remove(entry.getKey());
				break;
			}
			removedIndex++;
		}
		LinkedHashMap<Integer, Item> linkedHashMap = new LinkedHashMap<>();
		int lastKey = 0;
		for (Map.Entry<Integer, Item> entry : this.itemsByIndex.entrySet()) {
			lastKey = entry.getKey();
			if (entry.getKey() > removedIndex) {
				linkedHashMap.put(entry.getKey() - 1, entry.getValue());
				shifted = true;
			}
			else {
				linkedHashMap.put(entry.getKey(), entry.getValue());
			}
		}
		this.itemsByIndex.clear();
		this.itemsByIndex = linkedHashMap;
		if (shifted) {
			// In the 0, 1, 2 example key 2 is already gone after renumbering, so this removes
			// nothing.
			linkedHashMap.remove(Integer.valueOf(lastKey));
		}
		if (this.itemsByIndex.size() != 0) {
			Item firstItem = (Item) kotlin.collections.CollectionsKt.last((Iterable) this.itemsByIndex.values());
		}
	}

	public final void removeItem(Item item) {
		this.items.remove(item);
	}
}
