package adapters;

import com.soltarex.collage.ui.panel.CollageBorderPanel;

import function.Function1;

/**
 * Item-position callbacks of the collage lists; kind 12: a click on the item at a position of a
 * CollageBorderPanel.BorderOptionAdapter selects that option. A position outside the list
 * (RecyclerView.NO_POSITION while unbound) is ignored.
 */
public final class AdapterCallback implements Function1 {
    public final Object target;
    public final int kind;

    public AdapterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position) {
        CollageBorderPanel.BorderOptionAdapter adapter = (CollageBorderPanel.BorderOptionAdapter) target;
        int index = (Integer) position;
        if (index >= 0 && index < adapter.options.size()) {
            adapter.onOptionClick.invoke(adapter.options.get(index));
        }
        return kotlin.Unit.INSTANCE;
    }
}
