/*
 * Adapts a single incoming value for the shared callback according to kind. Kinds 0 to 3 wrap it
 * in the matching EditorAction2: draw size, fabric background, lace border asset or template size.
 * Kind 4 forwards an int unchanged, and any other kind forwards a Float truncated to int.
 */
package knit.screen.compose;

public final class EventDispatchFunction implements function.Function1 {
    public final int kind;
    public final function.Function1 callback;

    public EventDispatchFunction(int kind, function.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // The value's runtime type must match kind. A Float reaching kind 0 throws, and so does a
        // null reaching kind 0, 3, 4 or the default branch.
        switch (this.kind) {
            case 0:
                int drawSize = (Integer) value;
                this.callback.invoke(new app.knit2.EditorAction2.UpdateDrawSize(drawSize));
                return kotlin.Unit.INSTANCE;
            case 1:
                app.knit2.FabricBackground fabricBackground = (app.knit2.FabricBackground) value;
                this.callback.invoke(new app.knit2.EditorAction2.SelectFabricBackground(fabricBackground));
                return kotlin.Unit.INSTANCE;
            case 2:
                app.knit2.LaceBorder laceBorder = (app.knit2.LaceBorder) value;
                this.callback.invoke(new app.knit2.EditorAction2.SelectLaceBorderAsset(laceBorder));
                return kotlin.Unit.INSTANCE;
            case 3:
                int templateSize = (Integer) value;
                this.callback.invoke(new app.knit2.EditorAction2.UpdateTemplateSize(templateSize));
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(((Integer) value).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                // Casting to int drops the fraction toward zero. For example, 2.9f becomes 2 and
                // -2.9f becomes -2.
                this.callback.invoke((int) ((Float) value).floatValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
