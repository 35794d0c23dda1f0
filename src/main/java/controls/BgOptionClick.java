/*
 * Handles clicks on background controls: mode 0 opens the shared popup list of background types,
 * and any other mode opens a color picker for the second stripe color. Both paths only wire up
 * callbacks; the chosen value reaches the editor later, when the user picks an item or a color.
 */
package controls;

import android.view.View;

import app.dots.BackgroundType;

import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BgOptionClick implements View.OnClickListener {
    public final int mode;
    public final BackgroundControlPanel panel;

    public BgOptionClick(BackgroundControlPanel backgroundControlPanel, int i) {
        this.mode = i;
        this.panel = backgroundControlPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                List<BackgroundType> list = this.panel.backgroundTypes;
                Iterable<BackgroundType> iterable = list;
                // Labels are built in backgroundTypes order, so a popup position maps straight
                // back to the same list index in the predicate and callback.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                    arrayList.add(this.panel.getTypeLabel((BackgroundType) iterator.next()));
                }
                // BgSelectionPredicate mode 0 marks the current type with a check mark;
                // BgIndexCallback mode 0 dispatches the picked type.
                PopupHelper.showPopup(this.panel, this.panel.binding.backgroundTypeRow, arrayList, new BgSelectionPredicate(this.panel, 0), new BgIndexCallback(this.panel, 0));
                return;
            default:
                // The picker starts from the current stripeColor2, and BgSelectionPredicate mode 1
                // receives the chosen color.
                this.panel.showColorPicker(this.panel.stripeColor2, new BgSelectionPredicate(this.panel, 1));
                return;
        }
    }
}
