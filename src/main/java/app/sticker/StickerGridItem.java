package app.sticker;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Grid cell content for the combo shapes: shows the shape's id and reports a tap through onShapeSelected. */
public final class StickerGridItem implements Function4<LazyGridItemScope, Integer, Composer, Integer, Unit> {
    public final List<MusicCompositeShapeSpec> shapes;
    public final Function1<MusicCompositeShapeSpec, Unit> onShapeSelected;

    public StickerGridItem(List<MusicCompositeShapeSpec> shapes, Function1<MusicCompositeShapeSpec, Unit> onShapeSelected) {
        this.shapes = shapes;
        this.onShapeSelected = onShapeSelected;
    }

    @Override
    public Unit invoke(LazyGridItemScope scope, Integer index, Composer composer, Integer changed) {
        MusicCompositeShapeSpec shape = shapes.get(index);
        StickerGridCellKt.StickerGridCell(shape.id, false, () -> onShapeSelected.invoke(shape), composer, 0);
        return Unit.INSTANCE;
    }
}
