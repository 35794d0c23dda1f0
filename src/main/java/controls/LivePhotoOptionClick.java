/*
 * Handles two live photo controls chosen by mode. Mode 0 flips live photo by sending the inverse
 * of liveEnabled through onSelectionChanged. Any other mode opens the shared popup list of modes,
 * anchored to the live mode row. Labels follow the order of the panel's modes list, so popup
 * positions index that list.
 */
package controls;

import android.view.View;

import app.callback.ActionLambda;

import app.callback2.ActionDispatcher;

import app.dots.LivePhotoMode;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel;

import dot.editor.state.EditorAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LivePhotoOptionClick implements View.OnClickListener {
    public final int mode;
    public final LivePhotoControlPanel panel;

    public LivePhotoOptionClick(LivePhotoControlPanel livePhotoControlPanel, int i) {
        this.mode = i;
        this.panel = livePhotoControlPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Function1 function1 = this.panel.onSelectionChanged;
                if (function1 != null) {
                    // The new state comes from the panel's own liveEnabled value, and nothing is
                    // sent when no callback is registered.
                    function1.invoke(new EditorAction.SetLivePhotoEnabled(true ^ this.panel.liveEnabled));
                    return;
                }
                return;
            default:
                List<LivePhotoMode> list = this.panel.modes;
                Iterable<LivePhotoMode> iterable = list;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                    arrayList.add(this.panel.getModeLabel((LivePhotoMode) iterator.next()));
                }
                // ActionDispatcher code 20 fills the selection-test slot of showPopup, and
                // ActionLambda code 22 fills the item callback slot.
                PopupHelper.showPopup(this.panel, this.panel.binding.rowLiveMode, arrayList, new ActionDispatcher(this.panel, 20), new ActionLambda(this.panel, 22));
                return;
        }
    }
}
