/*
 * Two-argument callback whose behaviour is chosen by a kind code fixed at construction. Kind 0
 * treats the target as a slot bottom view and removes the item at the given position: it deselects
 * the item and informs the item listener, and does nothing when the list or the item is null. Any
 * other kind treats the target as a knit editor and sends the x and y pair to its view model as a
 * fabric photo offset intent. Both branches return Unit.
 */
package app.callback2;

import android.view.KeyEvent;
import android.view.View;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.ui.SlotMaterialSelectBottomView;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import app.knit2.EditorAction2;

import kotlin.jvm.functions.Function2;

import log.Logger2;

import kotlin.Unit;

import java.util.List;

/**
 * The target is held as a KeyEvent.Callback and cast in each branch to the type that kind needs.
 */
public final class SlotDeleteOrScaleHandler implements Function2 {
    public final int kind;
    public final KeyEvent.Callback target;

    public SlotDeleteOrScaleHandler(KeyEvent.Callback targetRef, int kindCode) {
        kind = kindCode;
        target = targetRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                SlotMaterialSelectBottomView view = (SlotMaterialSelectBottomView) target;
                View anchorView = (View) arg1;
                int position = (Integer) arg2;
                List<Item> itemList = view.getItemList();
                if (itemList != null) {
                    // The position must lie inside the list, because get throws for an index
                    // outside it rather than returning null.
                    Item item = itemList.get(position);
                    if (item != null) {
                        Logger2.debug("SlotImageBottomGoNextView", "delete item: " + item + "  pos: " + position);
                        // The view deselects the item first, then the optional listener, which may
                        // be null, is told of the removal.
                        view.setItemSelected(item, false);
                        page.MaterialSelectView.OnItemInteractListener mListener = view.getMListener();
                        if (mListener != null) {
                            mListener.onItemRemoved(item);
                        }
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            default:
                KnitEditorActivity activity = (KnitEditorActivity) target;
                float offsetX = (Float) arg1;
                float offsetY = (Float) arg2;
                // The two arguments arrive boxed and are unboxed as floats, x first and then y.
                activity.getViewModel().handleIntent(new EditorAction2.UpdateFabricPhotoOffset(offsetX, offsetY));
                return Unit.INSTANCE;
        }
    }
}
