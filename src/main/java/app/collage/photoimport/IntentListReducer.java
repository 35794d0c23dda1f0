/*
 * Rebuilds a document's element list for the intent captured at construction and returns a copied
 * document. For a delete intent, it keeps every element whose id differs from the intent's element
 * id, in the original order. The copy is then passed through withValidReferences, so references in
 * the document are checked against the shortened list.
 */
package app.collage.photoimport;

import app.collage4.CollageDocument;
import app.collage4.CollageElement;

import function.Function1;

import collage.state.EditorIntent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * List reducers on the document's elements: kind 0 for a replace intent,
 * otherwise removal of the element named by a delete intent.
 */
public final class IntentListReducer implements Function1 {
    public final int dispatchKind;
    public final EditorIntent intent;

    public IntentListReducer(EditorIntent intent, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object p1) {
        CollageDocument doc = (CollageDocument) p1;
        Iterable<CollageElement> source = doc.getElements();

        if (dispatchKind == 0) {
            // Presized to the source size, or to 10 when the elements are not a Collection.
            ArrayList<CollageElement> mapped = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));
            Iterator<CollageElement> iter = source.iterator();
            if (iter.hasNext()) {
                iter.next().getClass();
                ((EditorIntent.ReplaceElement) intent).getClass();
                throw null;
            }
            return CollageDocument.copy(doc, null, mapped, null, null, null, 251);
        }

        // An id that matches no element leaves the list unchanged, and every element carrying the
        // id is dropped; for example, ids [a, b, a] with elementId a keep only [b].
        ArrayList<CollageElement> kept = new ArrayList<>();
        for (CollageElement e : source) {
            EditorIntent.DeleteElement deleteIntent = (EditorIntent.DeleteElement) intent;
            // Intrinsics.areEqual compares null ids without throwing.
            if (!Intrinsics.areEqual(e.getId(), deleteIntent.elementId)) {
                kept.add(e);
            }
        }
        return CollageDocument.copy(doc, null, kept, null, null, null, 251).withValidReferences();
    }
}
