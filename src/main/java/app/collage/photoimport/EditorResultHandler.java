/*
 * Turns a result for one element into a view-model intent, targeting the element fixed at
 * construction. Kind 0 sends the returned sticker as that element's new style, and any other kind
 * sends the returned string as its new text content.
 */
package app.collage.photoimport;

import app.collage4.CollageElement;
import app.collage4.OverlayElement;

import function.Function1;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import collage.state.EditorIntent;

import kotlin.Unit;

public final class EditorResultHandler implements Function1 {
    public final int dispatchKind;
    public final CollageEditorActivity activity;
    /**
     * Only its id is read, on each invoke, to address the intent.
     */
    public final CollageElement item;

    public EditorResultHandler(CollageEditorActivity activity, CollageElement item, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public Object invoke(Object p1) {
        CollageEditorViewModel vm = activity.viewModel;
        switch (dispatchKind) {
            case 0:
                // p1 must be a Sticker; true is passed fixed as the last argument of UpdateStyle.
                vm.dispatch(new EditorIntent.UpdateStyle(item.getId(), (OverlayElement.Sticker) p1, true));
                return Unit.INSTANCE;
            default:
                vm.dispatch(new EditorIntent.UpdateTextContent(item.getId(), (String) p1));
                return Unit.INSTANCE;
        }
    }
}
