/*
 * Applies a captured editor intent to document data, with the kind selecting the intent type it is
 * cast to. For any nonzero kind, the argument is an element, and the result is a copy of it
 * carrying the style from an UpdateStyle intent.
 */
package app.collage.photoimport;

import app.collage4.CollageDocument;
import app.collage4.CollageElement;

import function.Function1;

import collage.state.EditorIntent;

import java.util.Collection;

/**
 * Kind 0 maps a document for an add-element intent; otherwise an element
 * gets the style of the intent.
 */
public final class IntentFilterMapper implements Function1 {
    public final int dispatchKind;
    /**
     * Cast to AddElement or UpdateStyle in invoke depending on the kind, so it must match the kind
     * given at construction, or a ClassCastException is thrown.
     */
    public final EditorIntent intent;

    public IntentFilterMapper(EditorIntent intent, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object p1) {
        if (dispatchKind == 0) {
            CollageDocument doc = (CollageDocument) p1;
            Collection<CollageElement> source = (Collection) doc.getElements();
            ((EditorIntent.AddElement) this.intent).getClass();
            kotlin.collections.CollectionsKt.plus(source, null);
            throw null;
        } else {
            EditorIntent.UpdateStyle intent = (EditorIntent.UpdateStyle) this.intent;
            CollageElement element = (CollageElement) p1;
            // p1 must be a CollageElement; only the style is taken from the intent.
            return CollageElement.copy(element, null, null, null, intent.style, 247);
        }
    }
}
