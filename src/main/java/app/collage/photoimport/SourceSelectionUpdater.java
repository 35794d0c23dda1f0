/*
 * Returns a copy of a CollageDocument in which itemId is added to the selected source ids when
 * selected is true, and removed otherwise. The edit is made on a mutable copy of the set, so the
 * given document keeps its own set.
 */
package app.collage.photoimport;

import app.collage4.CollageDocument;
import function.Function1;

import java.util.Set;

public final class SourceSelectionUpdater implements Function1 {
    public final String itemId;
    public final boolean selected;

    public SourceSelectionUpdater() {
        this.itemId = null;
        this.selected = false;
    }

    @Override
    public final Object invoke(Object obj) {
        CollageDocument document = (CollageDocument) obj;
        Set set = kotlin.collections.CollectionsKt.toMutableSet((Iterable) document.getSelectedSourceIds());
        if (selected) {
            set.add(itemId);
        } else {
            // Removing an id that is absent leaves the set unchanged, and adding one that is
            // already present creates no duplicate.
            set.remove(itemId);
        }
        return CollageDocument.copy$default(document, null, null, null, null, set, 223);
    }
}
