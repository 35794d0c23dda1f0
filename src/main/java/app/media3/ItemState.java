/*
 * Immutable snapshot of an album item together with its selected and enabled flags, carried as a
 * BaseState.
 */
package app.media3;

import com.soltarex.album.api.data.Item;

import app.state.BaseState;

public final class ItemState extends BaseState {
    public final Item item;
    public final boolean selected;
    public final boolean enabled;

    public ItemState(Item item, boolean selected, boolean enabled) {
        this.item = item;
        this.selected = selected;
        this.enabled = enabled;
    }
}
