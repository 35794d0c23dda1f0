package feature.support;

import android.content.Context;

import app.device.DeviceUtils;

import app.olive.OliveFeature;

import kotlin.collections.CollectionsKt;

import com.soltarex.album.api.data.DisableItemConfig;

import app.lazy.Component;
import app.lazy.ComponentResolver;

import config.ConfigConstants;

import graph.Traversal;

import items.ListItem;

import java.util.ArrayList;
import java.util.Iterator;

import model.ModelConfig;
import model.ModelLoader;

import page.MaterialSelectPage;
import page.MaterialSelectView;

public final class NoneStyleFeature implements SupportChecker, Component, MaterialSelectPage, Traversal.StyleProvider {
    public static final NoneStyleFeature instance = new NoneStyleFeature();
    public static final NoneStyleFeature legacyInstance = new NoneStyleFeature();
    public static final NoneStyleFeature defaultInstance = new NoneStyleFeature();

    @Override
    public boolean isSupported(Context context) {
        // Support depends entirely on the Olive check for this context.
        return OliveFeature.isOliveSupported(context);
    }

    @Override
    public Object createModule(ComponentResolver componentResolver) {
        return new ModelLoader(componentResolver.getProvider(ModelConfig.class));
    }

    @Override
    public Iterable extractItems(Object obj) {
        // obj must be a ListItem whose children are all ListItems, or the casts throw
        // ClassCastException. The values come back in child order, and no children gives an empty
        // list.
        ListItem listItem = (ListItem) obj;
        int value = ConfigConstants.VALUE;
        Iterable iterable = (Iterable) listItem.getChildren();
        // The size only presizes the list. The result always holds exactly one value per child.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((ListItem) it.next()).getValue());
        }
        return arrayList;
    }

    @Override
    public Boolean isEditing() {
        return Boolean.FALSE;
    }

    @Override
    public MaterialSelectView getSelectView() {
        // Always returns null, so callers must cope with having no select view.
        return null;
    }

    @Override
    public void refreshLayout() {
    }

    @Override
    public void notifyDataChanged() {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void hideEmptyState() {
        DisableItemConfig disableItemConfig = DisableItemConfig.DEFAULT;
    }

    @Override
    public DeviceUtils getAdapterListener() {
        return new DeviceUtils();
    }

    @Override
    public String getSubtitle() {
        return "none_style";
    }

    @Override
    public Boolean isShowing() {
        return Boolean.FALSE;
    }
}
