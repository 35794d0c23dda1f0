package app.sticker;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Grid index to a value of the item at that index (the key or content type a lazy grid asks for). */
public final class IndexedItemMapper implements Function1<Integer, Object> {
    public final List<?> items;
    public final Function1<Object, ?> mapper;

    @SuppressWarnings("unchecked")
    public IndexedItemMapper(List<?> items, Function1<?, ?> mapper) {
        this.items = items;
        this.mapper = (Function1<Object, ?>) mapper;
    }

    @Override
    public Object invoke(Integer index) {
        return mapper.invoke(items.get(index));
    }
}
