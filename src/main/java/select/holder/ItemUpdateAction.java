/*
 * One Function1 class that carries four behaviours, chosen by kind. The three captured objects
 * mean different things for each kind. Kind 0 handles a material item click. Kind 1 applies a
 * picked colour to a hex field and a shape panel. Kind 2 and the default kind are MusicState
 * reducers that return a new state: one moves a sticker, and the other swaps headphone entries.
 */
package select.holder;

import android.graphics.PointF;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;
import com.soltarex.collage.ui.panel.ShapeEditPanel;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import app.headphone.HeadphoneInstance;
import app.headphone.HeadphonePiece;
import app.headphone.MusicStickerTransform;
import app.headphone.PlacedSticker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public final class ItemUpdateAction implements Function1 {

    public final int kind;
    public final Object layout;
    public final Object state;
    public final Object item;

    public ItemUpdateAction(int kind, Object state, Object layout, Object item) {
        this.kind = kind;
        this.state = state;
        this.layout = layout;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind picks which of the captured actions runs
        switch (this.kind) {
            case 0:
                MaterialItemHolder holder = (MaterialItemHolder) this.state;
                MaterialSelectItemLayout layout = (MaterialSelectItemLayout) this.layout;
                MaterialItem item = (MaterialItem) this.item;
                View view = (View) obj;
                int i = MaterialItemHolder.NO_TYPE;
                // Uses the adapter position read at click time, so the item's current position is
                // used even if it has moved since binding.
                holder.onItemClicked(layout, item, holder.getAdapterPosition());
                return Unit.INSTANCE;
            case 1:
                BooleanRef ignoreInput = (BooleanRef) this.state;
                EditText hexInput = (EditText) this.layout;
                ShapeEditPanel panel = (ShapeEditPanel) this.item;
                int intValue = ((Integer) obj).intValue();
                List<String> list = ShapeEditPanel.COLOR_PRESETS;
                // The shared flag is true only while setText runs, so anything reading it during
                // that call sees it set.
                ignoreInput.element = true;
                // Masks off the alpha byte; for example, 0xFF3366CC is shown as "#3366CC". The
                // varargs array just wraps the one argument.
                hexInput.setText(String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(intValue & 16777215)}, 1)));
                ignoreInput.element = false;
                // The panel receives the full int, alpha included, not the masked value.
                panel.applyPickedColor(intValue);
                return Unit.INSTANCE;
            case 2:
                String stickerId = (String) this.layout;
                PointF point = (PointF) this.item;
                MusicState state = (MusicState) obj;
                int i2 = MusicViewModel.DEFAULT_MODE;
                List<PlacedSticker> stickers = state.stickers;
                // Presized to the sticker count; every sticker is added back in its original
                // order.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stickers, 10));
                for (PlacedSticker placedSticker : stickers) {
                    if (Intrinsics.areEqual(placedSticker.stickerId, stickerId)) {
                        // Each coordinate is clamped to the 0..1 range; for example, (1.4, -0.2)
                        // becomes (1.0, 0.0).
                        PointF normalizePoint = new PointF(kotlin.ranges.RangesKt.coerceIn(point.x, 0.0f, 1.0f), kotlin.ranges.RangesKt.coerceIn(point.y, 0.0f, 1.0f));
                        // Only stickers with a matching id are replaced, by a copy whose transform
                        // copy is given the clamped point.
                        placedSticker = PlacedSticker.copyWith(placedSticker, 0, MusicStickerTransform.copyWith(placedSticker.transform, normalizePoint, 0.0f, 0.0f, 14), null, 111);
                    }
                    arrayList.add(placedSticker);
                }
                // Builds a new state from the old one with the rebuilt sticker list; the input
                // state object is not modified here.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, arrayList, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32759);
            default:
                HeadphoneInstance hitHeadphone = (HeadphoneInstance) this.state;
                HeadphoneInstance seed = (HeadphoneInstance) this.layout;
                String id = (String) this.item;
                MusicState state2 = (MusicState) obj;
                int i3 = MusicViewModel.DEFAULT_MODE;
                List<HeadphoneInstance> headphones = state2.headphones;
                ArrayList arrayList2 = new ArrayList();
                for (Object headphone : headphones) {
                    // Drops every headphone whose id equals the captured id, so duplicates with
                    // that id are removed too.
                    if (!Intrinsics.areEqual(((HeadphoneInstance) headphone).id, id)) {
                        arrayList2.add(headphone);
                    }
                }
                // The new list is the survivors, then hitHeadphone, then seed, and the selection
                // moves to hitHeadphone's LEFT piece; for example, [A, B, C] with id B gives [A,
                // C, hit, seed].
                return MusicState.copy(state2, null, null, null, null, new Selection.Headphones(hitHeadphone.id, HeadphonePiece.LEFT), false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(arrayList2, hitHeadphone), seed), false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -8388625, 32767);
        }
    }
}
