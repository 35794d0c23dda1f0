/*
 * Zero-argument factory whose kind picks what it produces for the fragment. Kind 0 builds a
 * MaterialFormTabAdapter that shares the fragment's adapter list and selection and uses a material
 * item factory and a capture item factory. It also passes a MaterialSelectConfig built from the
 * fragment's page config and its current flags. Any other kind only triggers loadAlbums and
 * returns Unit.
 */
package listener;

import kotlin.collections.CollectionsKt;

import com.soltarex.album.api.data.CaptureConfig;
import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter;
import com.soltarex.album.select.ui.tab.MaterialFormTabAdapter;

import config3.MaterialSelectConfig;
import config3.TabViewFactory;

import select.holder.CaptureItemFactory;
import select.holder.MaterialItemFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.media3.ItemCache;

public final class TabAdapterFactory implements Function0 {

    public final int kind;
    public final MaterialSelectFragment fragment;

    public TabAdapterFactory(MaterialSelectFragment materialSelectFragment, int i) {
        this.kind = i;
        this.fragment = materialSelectFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MaterialSelectFragment materialSelectFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The adapter list is passed itself rather than copied here, so the fragment and
                // the new tab adapter work with the same list.
                ArrayList<MaterialSelectBaseAdapter> adapters = materialSelectFragment.adapters;
                TabViewFactory[] tabViewFactoryArr = new TabViewFactory[2];
                tabViewFactoryArr[0] = new MaterialItemFactory();
                tabViewFactoryArr[1] = new CaptureItemFactory();
                ArrayList listNewArrayList = CollectionsKt.arrayListOf(tabViewFactoryArr);
                MaterialSelectFragment.SelectListener selectListener = materialSelectFragment.previewListener;
                MaterialSelectFragment.EmptyListener emptyListener = materialSelectFragment.emptyListener;
                // Capture stays off when the page config has no capture config.
                boolean z = false;
                MaterialSelectPageCfg materialSelectPageCfg = materialSelectFragment.pageConfig;
                CaptureConfig captureConfig = materialSelectPageCfg.captureConfig;
                if (captureConfig != null) {
                    z = captureConfig.needCapture;
                }
                ItemCache itemCache = materialSelectFragment.selectionManager;
                int i = materialSelectPageCfg.maxSelectCount;
                MaterialSelectPageCfg materialSelectPageCfg2 = materialSelectFragment.pageConfig;
                // A maximum of one selectable item forces none_style in place of the fragment's
                // own index style. The all-media flag is true only when mediaTabType equals "all";
                // Intrinsics.areEqual handles null, so a null tab type gives false.
                return new MaterialFormTabAdapter(adapters, listNewArrayList, materialSelectFragment, emptyListener, z, new MaterialSelectConfig(i == 1 ? "none_style" : materialSelectFragment.indexStyle, Intrinsics.areEqual(materialSelectFragment.mediaTabType, "all"), materialSelectFragment.selectMode, materialSelectFragment.isCaptureEnabled, materialSelectFragment.isInitialized, materialSelectPageCfg2.disableItemListConfig, materialSelectPageCfg2.needSdkTracker, materialSelectFragment.isLoadingPage, materialSelectPageCfg2.customTabConfig, 1024), selectListener, itemCache, materialSelectFragment.mediaTabType, materialSelectFragment.previewHolder, materialSelectFragment.isLivePhotoSupported(), materialSelectFragment.scrollListener);
            default:
                int i2 = MaterialSelectFragment.fragmentFlag;
                materialSelectFragment.loadAlbums();
                return Unit.INSTANCE;
        }
    }
}
