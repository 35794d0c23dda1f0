/*
 * Keeps a bounded history of collage documents in a deque with the newest at the tail, next to a
 * second deque that every accepted addRecent empties.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;

import app.collage4.CollageDocument;

public final class RecentItems {
    public final int maxSize = 50;
    public final ArrayDeque<CollageDocument> recent = new ArrayDeque<>();
    public final ArrayDeque<CollageDocument> cache = new ArrayDeque<>();

    public final void clear() {
        this.recent.clear();
        this.cache.clear();
    }

    /**
     * An entry equal to the current tail is skipped, so adding the same document twice in a row
     * records it once. Otherwise it is appended and the head is dropped until at most 50 remain,
     * so the 51st distinct add evicts the oldest.
     */
    public final void addRecent(CollageDocument collageDocument) {
        ArrayDeque<CollageDocument> arrayDeque = this.recent;
        if (Intrinsics.areEqual(kotlin.collections.CollectionsKt.lastOrNull(arrayDeque), collageDocument)) {
            return;
        }
        arrayDeque.addLast(collageDocument);
        while (arrayDeque.size() > this.maxSize) {
            arrayDeque.removeFirst();
        }
        this.cache.clear();
    }
}
