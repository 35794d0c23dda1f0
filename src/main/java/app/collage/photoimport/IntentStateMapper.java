/*
 * Applies a captured intent to document data chosen by kind. Kind 0 copies the document with the
 * SelectElement intent's element id and passes it through withValidReferences. Any other kind
 * copies an element with the UpdateTransform intent's transform after clamped().
 */
package app.collage.photoimport;

import app.collage4.CollageDocument;
import app.collage4.CollageElement;

import function.Function1;

import collage.state.EditorIntent;

/**
 * Kind 0 applies a selection to a document; otherwise an element gets the
 * clamped transform of the intent.
 */
public final class IntentStateMapper implements Function1 {
    public final int dispatchKind;
    public final EditorIntent intent;

    public IntentStateMapper(EditorIntent intent, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object p1) {
        if (dispatchKind == 0) {
            EditorIntent.SelectElement si = (EditorIntent.SelectElement) intent;
            return CollageDocument.copy((CollageDocument) p1, null, null, si.elementId, null, null, 247).withValidReferences();
        }
        EditorIntent.UpdateTransform ti = (EditorIntent.UpdateTransform) intent;
        // Clamping is applied to this copy; EditorBiActionHandler passes the transform on
        // unclamped.
        return CollageElement.copy((CollageElement) p1, null, null, ti.transform.clamped(), null, 27);
    }
}
