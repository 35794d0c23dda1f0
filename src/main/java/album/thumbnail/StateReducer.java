/*
 * A single Function1 class serves five unrelated callbacks, chosen by kind. Each reads its
 * captured values from first, second and third, with casts that depend on the kind. Kind 0 caches
 * a decoded thumbnail and forwards it, and kind 1 handles a tap on a material item. Kind 2 fills a
 * lazy grid with style options. Kinds 3 and 4 and the default case each map a MusicState to an
 * updated copy. Each instance must be built with values whose types match its kind, or the casts
 * throw ClassCastException.
 */
package album.thumbnail;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import bus.EventBus;

import app.select.callback.SelectCallbacks;

import function.Function1;
import kotlin.jvm.functions.Function4;

import com.soltarex.album.api.data.DisableItemConfig;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import app.cover.GridItemContent;
import app.cover.ListIndexMapper;
import app.cover.ListIndexTransform;
import app.cover.NullResultLambda;
import app.cover.StylePickerUi;

import kotlin.jvm.internal.Intrinsics;

import app.headphone.GrabSide;
import app.headphone.HeadphoneInstance;
import app.headphone.MusicCableState;
import app.headphone.MusicStickerTransform;
import headphone.StyleOption;
import headphone.StylePickerState;

import app.imagecache.LruCache;

import lambdas.IndexedLambda;

import app.toast.ToastHelper;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public final class StateReducer implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 4 have their own branch, and any other value falls
     * to the default instance-replacement branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public StateReducer(int kind2, Object first2, Object second2, Object third2) {
        this.kind = kind2;
        this.first = first2;
        this.second = second2;
        this.third = third2;
    }

    // Each kind is a separate callback sharing this class; the captured values depend on the kind.
    @Override // function.Function1
    public final Object invoke(Object arg) {
        Object third2 = this.third;
        Object second2 = this.second;
        Object first2 = this.first;
        switch (this.kind) {
            case 0: {
                ThumbnailLoader loader = (ThumbnailLoader) first2;
                MediaSource source = (MediaSource) second2;
                Function1 callback = (Function1) third2;
                Bitmap bitmap = (Bitmap) arg;
                // The cache may be null, in which case the bitmap is only forwarded. The cache key
                // is the content URI string.
                LruCache cache = loader.bitmapCache;
                if (cache != null) {
                    cache.put(source.getContentUri().toString(), bitmap);
                }
                // The callback runs whether or not the bitmap was cached.
                callback.invoke(bitmap);
                return Unit.INSTANCE;
            }
            case 1: {
                MaterialSelectItemLayout layout = (MaterialSelectItemLayout) first2;
                MaterialItemHolder holder = (MaterialItemHolder) second2;
                MaterialItem item = (MaterialItem) third2;
                int stable = MaterialItemHolder.stable;
                Unit result;
                // The tap is ignored only when the layout is both disabled and not clickable.
                // Either flag alone lets it through.
                if (!layout.isEnabled() && !layout.getCanClickable()) {
                    result = Unit.INSTANCE;
                } else {
                    // With the "none_style" select style the tap opens the item, unless a disable
                    // config marks it as disabled. Any other style toggles selection through
                    // handleSelectClick.
                    if (Intrinsics.areEqual(holder.config.selectStyle, "none_style")) {
                        SelectCallbacks callbacks = holder.selectCallbacks;
                        DisableItemConfig config;
                        if (callbacks != null) {
                            config = callbacks.getDisableConfig(item);
                        } else {
                            config = null;
                        }
                        // A null config or an enabled one lets the tap go ahead. A disabled config
                        // shows its message and returns before the event is posted.
                        if (!(config == null || config.enabled)) {
                            ToastHelper.show(config.message);
                            return Unit.INSTANCE;
                        }
                        MaterialItemHolder.handleItemClick(holder, item, holder.getAdapterPosition());
                    } else {
                        holder.handleSelectClick(layout, item, holder.getAdapterPosition());
                    }
                    // Posted after both the open path and the select path, but not after the
                    // disabled-item toast.
                    EventBus.post(new StringUtils());
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                State state = (MutableState) first2;
                StyleOption selected = (StyleOption) second2;
                Function1 onSelect = (Function1) third2;
                LazyGridScope scope = (LazyGridScope) arg;
                ConcurrentHashMap cache = StylePickerUi.cache;
                // The styles list is read once from the current state value, so the grid reflects
                // the state at the moment this lambda runs.
                List<StyleOption> styles = ((StylePickerState) state.getValue()).getStyles();
                IndexedLambda keyLambda = new IndexedLambda(7);
                NullResultLambda contentType = NullResultLambda.INSTANCE;
                // Items are keyed and typed by their index into styles, and no span function is
                // given. Each cell is drawn by GridItemContent with the selected option and
                // onSelect.
                scope.items(styles.size(), new ListIndexMapper(styles, keyLambda), null, new ListIndexTransform(styles, contentType),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(699646206, true,
                        new GridItemContent(styles, selected, onSelect)));
                return Unit.INSTANCE;
            }
            case 3: {
                PointF position = (PointF) second2;
                PointF previousAnchor = (PointF) third2;
                MusicState state = (MusicState) arg;
                int stable = MusicViewModel.stable;
                // When the sticker is hidden, the input state is returned unchanged.
                if (state.stickerVisible) {
                    MusicStickerTransform transform = state.stickerTransform;
                    // This temporary state exists only to compute the new anchor. The inner mask
                    // 14 (binary 1110) keeps every transform field except the first, so only the
                    // position changes. The outer mask -129 clears only bit 7, so only the eighth
                    // argument, the moved transform, replaces its field.
                    MusicState moved = MusicState.copy(state, null, null, null, null,
                            null, false, null, MusicStickerTransform.copy(transform, position, 0.0F, 0.0F, 14), 0.0F, 0.0F, false, null, null, null,
                            null, null, null, 0.0F, 0.0F, 0, null, false, false, null, false, null, null, false,
                            null, null, null, null, null, 0, false, null, 0, 0.0F, 0, false, null, false, false,
                            null, false, false, false, -129, 32767);
                    // The anchor may be null; that case is handled below.
                    PointF anchor = MusicViewModel.anchorOf(moved);
                    MusicStickerTransform movedTransform = MusicStickerTransform.copy(transform, position, 0.0F, 0.0F, 14);
                    // The cable point moves only when the cable is attached and both anchors are
                    // known; otherwise the cable state is kept. Example: the anchor moves from
                    // (10,20) to (15,18), so a cable point at (100,100) becomes (105,98). The mask
                    // 2147483519 clears bits 7 and 31, so only the transform and the cable state
                    // are replaced.
                    boolean cableAttached = state.cableAttached;
                    MusicCableState cable = state.cableState;
                    PointF point;
                    // Shift the cable point by how far the anchor moved.
                    state = MusicState.copy(state, null, null, null, null, null, false, null, movedTransform, 0.0F,
                            0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false,
                            null, false, null, null, false, null, null, null,
                            !cableAttached || previousAnchor == null || anchor == null ? cable
                            : MusicCableState.copy(cable, null, null, new PointF((point = cable.point).x + anchor.x - previousAnchor.x, point.y + anchor.y - previousAnchor.y),
                            null, null, null, null, null, 0.0F, 0.0F, 2043), null, 0, false, null, 0, 0.0F, 0,
                            false, null, false, false, null, false, false, false, 2147483519, 32767);
                }
                // Returns the updated state, or the unchanged input when the sticker is not
                // visible.
                return state;
            }
            case 4: {
                MusicState source = (MusicState) second2;
                AssetManager assets = (AssetManager) third2;
                MusicState current = (MusicState) arg;
                int stable = MusicViewModel.stable;
                // The cable state is rebuilt from the instances of the captured source state.
                // Every other field comes from the current argument, because Integer.MAX_VALUE
                // clears only bit 31 and 32767 keeps every field in the second group.
                List<HeadphoneInstance> instances = source.instances;
                return MusicState.copy(current, null, null, null, null, null, false, null, null, 0.0F,
                        0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false, null,
                        false, null, null, false, null, null, null, MusicViewModel.buildCableState(instances, source, assets), null, 0,
                        false, null, 0, 0.0F, 0, false, null, false, false, null, false, false, false,
                        Integer.MAX_VALUE, 32767);
            }
            default: {
                HeadphoneInstance replaced = (HeadphoneInstance) first2;
                String replacedId = (String) second2;
                HeadphoneInstance replacement = (HeadphoneInstance) third2;
                MusicState current = (MusicState) arg;
                int stable = MusicViewModel.stable;
                // With a group, every instance that shares it is removed, so a group is replaced
                // as a whole. Without a group, only one id is removed.
                String group = replaced.group;
                List<HeadphoneInstance> instances = current.instances;
                // Ids to drop: the whole group of the replaced instance, or just its id.
                Set set;
                if (group != null) {
                    ArrayList<HeadphoneInstance> sameGroup = new ArrayList<>();
                    for (HeadphoneInstance instance : instances) {
                        if (Intrinsics.areEqual(instance.group, group)) {
                            sameGroup.add(instance);
                        }
                    }
                    ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sameGroup, 10));
                    for (HeadphoneInstance instance : sameGroup) {
                        ids.add(instance.id);
                    }
                    set = kotlin.collections.CollectionsKt.toSet(ids);
                } else {
                    // The single removal uses the captured replacedId, not replaced.id.
                    set = Collections.singleton(replacedId);
                }
                ArrayList<HeadphoneInstance> kept = new ArrayList<>();
                for (HeadphoneInstance instance : instances) {
                    if (!set.contains(instance.id)) {
                        kept.add(instance);
                    }
                }
                // The replacement is appended after the kept instances, which keep their original
                // order.
                ArrayList updated = kotlin.collections.CollectionsKt.plus(kept, replacement);
                GrabSide side = GrabSide.BOTH;
                // Replaces the selection with the replacement's id, the instance list with the
                // updated one, and the grab side with BOTH. Mask -8388625 clears bits 4 and 23,
                // and 32766 clears bit 0 of the second group, which picks exactly those three
                // fields.
                return MusicState.copy(current, null, null, null, null,
                        new Selection.Single(replacement.id), false, null, null, 0.0F, 0.0F, false, null,
                        null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false, updated, false, null, null,
                        false, null, null, null, null, side, 0, false, null, 0, 0.0F, 0, false, null, false, false,
                        null, false, false, false, -8388625, 32766);
            }
        }
    }
}
