/*
 * Callbacks a material selection list calls into. They cover keyword and search text matching,
 * selection and action events for material items, item state updates, view binding and a per-item
 * disable configuration.
 */
package app.select.callback;

import android.view.View;

import com.soltarex.album.api.data.DisableItemConfig;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;

import app.livephoto4.SectionType;

public interface SelectCallbacks {
  
  boolean matchesKeyword(String text, String keyword);
  boolean matchesSearch(String text, String query);
  
  void onItemSelected(MaterialItem item);
  
  void onItemAction(MaterialItem material, int actionCode, SectionType section);
  void onItemUpdate(Item item, boolean isSelected, boolean isClickPreview, Object payload);
  void onItemView(View view, Item item);
  DisableItemConfig getDisableConfig(Item item);
  void bindItemLayout(MaterialSelectItemLayout view, MaterialItem item);

}
