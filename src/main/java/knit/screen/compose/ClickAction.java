/*
 * Adapts a no-argument click into a call to a one-argument callback, with kind choosing which
 * editor action or placement value is passed. Every branch returns Unit.
 */
package knit.screen.compose;

import app.headphone.PlacementKind;
import app.headphone.PlacementMode;
import app.knit2.EditorAction2;

import function.Function1;

import kotlin.jvm.functions.Function0;

/**
 * 点击回调：按 kind 把对应的动作交给 callback。
 */
public final class ClickAction implements Function0 {
    /**
     * Fixed at construction: values 0 to 5 select a specific payload, and any other value selects
     * the default.
     */
    public final int kind;
    public final Function1 callback;

    public ClickAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            // Kinds 0 and 4 pass the same confirm-randomize action.
            case 0:
                callback.invoke(EditorAction2.ConfirmRandomizeTemplateLayout.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.invoke(EditorAction2.OpenBrushStylePicker.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                callback.invoke(EditorAction2.CloseBrushStylePicker.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                callback.invoke(EditorAction2.LaunchFabricPhotoCrop.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                callback.invoke(EditorAction2.ConfirmRandomizeTemplateLayout.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                callback.invoke(PlacementKind.HEADPHONES);
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 5, negatives included, passes PlacementMode.SINGLE. The
            // callback therefore receives objects of different types depending on kind.
            default:
                callback.invoke(PlacementMode.SINGLE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
