/*
 * Callback for selection events: an item added or removed with a tag, a reset, or a position
 * change.
 */
package config3;

import com.soltarex.album.api.data.Item;

public interface SelectListener {

    void onItemChanged(Item item, boolean added, Object eventTag);

    void onReset();

    void onPositionChanged(int position);

}
