/*
 * A no-argument click handler that sends one fixed value to $onSelected, chosen by kind: 0 sends a
 * SelectPanel action for the material library panel, 1 sends PlacementKind.CABLE, and any other
 * kind sends PlacementMode.COMBO.
 */
package knit.screen.compose;

import app.headphone.PlacementKind;
import app.headphone.PlacementMode;
import app.knit2.EditorAction2;
import app.knit2.EditorPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnumSelectionAction implements Function0 {
    public final int kind;
    public final Function1 $onSelected;

    public EnumSelectionAction(int kind, Function1 onSelected) {
        this.kind = kind;
        this.$onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$onSelected.invoke(new EditorAction2.SelectPanel(EditorPanel.MATERIAL_LIBRARY));
                return Unit.INSTANCE;
            case 1:
                this.$onSelected.invoke(PlacementKind.CABLE);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, so an unexpected kind selects COMBO instead
            // of failing.
            default:
                this.$onSelected.invoke(PlacementMode.COMBO);
                return Unit.INSTANCE;
        }
    }
}
