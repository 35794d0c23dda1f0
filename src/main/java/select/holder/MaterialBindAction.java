/*
 * Function1 with two behaviours chosen by kind. Kind 0 handles taps on a material item's select
 * view: a disabled item shows a toast, and an enabled one goes to onSelectViewClicked only if the
 * layout is clickable and the view is shown. Kind 0 returns Unit. The default kind is a MusicState
 * reducer that selects the LEFT piece of the captured headphone instance and copies in the
 * captured list, cable state and edit flag.
 */
package select.holder;

import android.view.View;
import android.widget.FrameLayout;

import app.select.callback.SelectCallbacks;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.api.data.DisableItemConfig;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import config3.MaterialSelectConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.headphone.HeadphoneInstance;
import app.headphone.HeadphonePiece;
import app.headphone.MusicCableState;

import java.util.LinkedList;
import java.util.List;

import app.media3.ItemCache;

import app.toast.ToastHelper;

public final class MaterialBindAction implements Function1 {
    public final int kind;
    public final Object holder;
    public final Object item;
    public final Object layout;
    public final Object view;

    public MaterialBindAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.holder = obj;
        this.item = obj2;
        this.layout = obj3;
        this.view = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both exits of kind 0 return this same Unit.
        kotlin.Unit kid = kotlin.Unit.INSTANCE;
        // kind picks which of the captured actions runs
        switch (this.kind) {
            case 0:
                MaterialItemHolder this$0 = (MaterialItemHolder) this.holder;
                MaterialItem item = (MaterialItem) this.item;
                MaterialSelectItemLayout layout = (MaterialSelectItemLayout) this.layout;
                FrameLayout view = (FrameLayout) this.view;
                View it = (View) obj;
                MaterialSelectConfig materialSelectConfig = this$0.viewConfig;
                // A missing view config leaves uiType null, which is not equal to "none_style", so
                // the block still runs.
                if (!Intrinsics.areEqual(materialSelectConfig == null ? null : materialSelectConfig.uiType, "none_style")) {
                    ItemCache itemCache = this$0.selectManager;
                    if (itemCache != null) {
                        itemCache.isEmpty();
                    }
                    ItemCache itemCache2 = this$0.selectManager;
                    if (itemCache2 != null) {
                        itemCache2.contains(item);
                    }
                    ItemCache itemCache3 = this$0.selectManager;
                    if (itemCache3 != null) {
                        LinkedList<Item> linkedList = itemCache3.items;
                        if (linkedList != null) {
                            linkedList.size();
                        }
                    }
                }
                SelectCallbacks selectCallbacks = this$0.selectHelper;
                // Without a selectHelper there is no disable config, and the item is treated as
                // enabled.
                DisableItemConfig disableConfig = selectCallbacks != null ? selectCallbacks.getDisableConfig(item) : null;
                // Only an explicit enable of false blocks the tap and shows the config's toast
                // text.
                if (disableConfig != null && !disableConfig.enable) {
                    ToastHelper.showText(disableConfig.disableClickToast);
                    kid = kotlin.Unit.INSTANCE;
                } else if (layout.getCanClickable() && view.isShown()) {
                    MaterialItemHolder.onSelectViewClicked(this$0, item, this$0.getAdapterPosition());
                }
                return kid;
            default:
                // The Ref wrappers are read when invoke runs, so the reducer sees their latest
                // contents, not the values at construction.
                ObjectRef deviceId = (ObjectRef) this.holder;
                BooleanRef isEdit = (BooleanRef) this.item;
                HeadphoneInstance instance = (HeadphoneInstance) this.layout;
                List savedStickers = (List) this.view;
                MusicState state = (MusicState) obj;
                int i2 = MusicViewModel.DEFAULT_MODE;
                // Returns a new state copied from the input, with the captured list, the cable
                // state from deviceId and the isEdit flag passed in.
                return MusicState.copy(state, null, null, null, null, new Selection.Headphones(instance.id, HeadphonePiece.LEFT), false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, savedStickers, false, null, null, false, null, null, null, (MusicCableState) deviceId.element, null, 0, isEdit.element, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2122317807, 32763);
        }
    }
}
