/*
 * Satisfies MaterialSelectContract only by logging. showPreview and open write all their arguments
 * to the debug log under the tag "PublishPicSelectStateCh", while dismiss and refresh do nothing.
 */
package app.publish;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;

import java.util.List;

import log.Logger2;
import album.ui.MaterialSelectContract;
import listener.SelectionClearListener;

/**
 * publish select state change listener
 */
public final class PublishSelectStateListener implements MaterialSelectContract {

    @Override
    public final void showPreview(Item item, boolean selected, List<? extends Item> selectedItemList, boolean reachedMaxCount) {
        // The message labels this call "onSelectStateChange()", so that is the name to search for
        // in logs.
        Logger2.debug("PublishPicSelectStateCh", "onSelectStateChange() called with: item = " + item + ", selected = " + selected + ", selectedItemList = " + selectedItemList
                + ", reachedMaxCount = " + reachedMaxCount);
    }

    @Override
    public final void dismiss() {
        // The class holds no fields, so there is nothing to dismiss or refresh.
        return;
    }

    @Override
    public final void refresh() {
        return;
    }

    @Override
    public final void open(MaterialSelectPageCfg materialSelectPageCfg, SelectionClearListener interactCallback) {
        // The message labels this call "setPageConfig()". Neither argument is stored.
        Logger2.debug("PublishPicSelectStateCh", "setPageConfig() called with: materialSelectPageCfg = " + materialSelectPageCfg + ", interactCallback = " + interactCallback);
    }
}
