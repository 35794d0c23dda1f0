/*
 * Comparator that orders sticker records by createdAt, newest first, by comparing b's timestamp
 * against a's.
 */
package app.ascii.sticker;

import java.util.Comparator;

public final class NewestRecordFirst<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        StickerStore.Record it = (StickerStore.Record)b;
        return kotlin.comparisons.ComparisonsKt.compareValues(it.createdAt, ((StickerStore.Record)a).createdAt);
    }
}
