package app.sticker;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Grid cell content showing each item's label, dark when isDarkTheme says so for that item. */
public final class StickerGridItemContent implements Function4<LazyGridItemScope, Integer, Composer, Integer, Unit> {
    public final List<?> items;
    public final Function1<Object, ?> isDarkTheme;

    @SuppressWarnings("unchecked")
    public StickerGridItemContent(List<?> items, Function1<?, ?> isDarkTheme) {
        this.items = items;
        this.isDarkTheme = (Function1<Object, ?>) isDarkTheme;
    }

    @Override
    public Unit invoke(LazyGridItemScope scope, Integer index, Composer composer, Integer changed) {
        Object item = items.get(index);
        StickerGridCellKt.StickerGridCell(String.valueOf(item), Boolean.TRUE.equals(isDarkTheme.invoke(item)), null, composer, 0);
        return Unit.INSTANCE;
    }
}
