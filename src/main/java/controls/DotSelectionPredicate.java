/*
 * Serves two roles picked by mode. With 0 it is a popup selection test that answers whether the
 * shape at an index is the panel's current shape. With any other mode it is the item callback that
 * sends the distribution at that index as SelectDistributionMode and returns Unit.
 */
package controls;

import app.dots.DotShape;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

import dot.editor.state.EditorAction;

public final class DotSelectionPredicate implements Function1 {
    public final int mode;
    public final DotControlPanel panel;

    public DotSelectionPredicate(DotControlPanel dotControlPanel, int i) {
        this.mode = i;
        this.panel = dotControlPanel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                boolean selected = false;
                int intValue = ((Integer) obj).intValue();
                DotShape dotShape = this.panel.shapes.get(intValue);
                DotShape currentShape = this.panel.shape;
                // With shapes [A, B] and B current, index 1 is checked and index 0 is not.
                if (dotShape == currentShape) {
                    selected = true;
                }
                return Boolean.valueOf(selected);
            default:
                int index = ((Integer) obj).intValue();
                Function1 function1 = this.panel.onSelectionChanged;
                if (function1 != null) {
                    // The index is the popup position over distributions in list order, so it
                    // falls within that list.
                    function1.invoke(new EditorAction.SelectDistributionMode(this.panel.distributions.get(index)));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
