/*
 * Operations of a material selection page: opening it with a page config and a listener for
 * clearing the selection, previewing an item within a list, refreshing, and dismissing.
 */
package album.ui;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;

import java.util.List;

import listener.SelectionClearListener;

/**
 * 素材选择页面
 */
public interface MaterialSelectContract {

    void open(MaterialSelectPageCfg cfg, SelectionClearListener selectionClearListener);

    void showPreview(Item item, boolean isSelected, List<? extends Item> list, boolean isPreviewMode);

    void refresh();

    void dismiss();

    /**
     * Callback with no arguments for a confirm action on the page.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
