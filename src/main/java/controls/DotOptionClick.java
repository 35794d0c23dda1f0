/*
 * Opens the shared popup list for one of two dot settings chosen by mode. Mode 0 lists the panel's
 * shapes under the shape row, and any other mode lists its distributions under the distribution
 * row. Labels are built in list order, so a popup position is the index into that same list. The
 * fourth and fifth arguments to showPopup are the selection test and the item callback.
 */
package controls;

import android.view.View;

import app.callback.ActionLambda;

import app.album.repo.DispatchFunction;

import app.dots.DotShape;

import app.dots.SelectionMode;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DotOptionClick implements View.OnClickListener {
    public final int mode;
    public final DotControlPanel panel;

    public DotOptionClick(DotControlPanel dotControlPanel, int i) {
        this.mode = i;
        this.panel = dotControlPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                List<DotShape> list = this.panel.shapes;
                Iterable<DotShape> iterable = list;
                // collectionSizeOrDefault presizes the label list to the source size, falling back
                // to 10 when the size is unknown.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                    arrayList.add(this.panel.getShapeLabel((DotShape) iterator.next()));
                }
                // DotSelectionPredicate mode 0 checks the row holding the current shape;
                // ActionLambda with code 20 receives the picked index.
                PopupHelper.showPopup(this.panel, this.panel.binding.shapeRow, arrayList, new DotSelectionPredicate(this.panel, 0), new ActionLambda(this.panel, 20));
                return;
            default:
                List<SelectionMode> distributionList = this.panel.distributions;
                Iterable<SelectionMode> distributionIterable = distributionList;
                ArrayList distributionLabels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(distributionIterable, 10));
                for (Iterator distributionIterator = distributionIterable.iterator(); distributionIterator.hasNext(); ) {
                    distributionLabels.add(this.panel.getDistributionLabel((SelectionMode) distributionIterator.next()));
                }
                // The order differs from the shape case: DispatchFunction code 18 fills the
                // selection-test slot, and DotSelectionPredicate mode 1, which dispatches the
                // picked distribution, is the item callback.
                PopupHelper.showPopup(this.panel, this.panel.binding.distributionRow, distributionLabels, new DispatchFunction(this.panel, 18), new DotSelectionPredicate(this.panel, 1));
                return;
        }
    }
}
