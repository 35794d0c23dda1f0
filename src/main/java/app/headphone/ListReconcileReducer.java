/*
 * Reduces a MusicState's list of placed stickers in one of two ways, chosen by mode. Mode 0 takes
 * a selected sticker as payload and writes targetCount into every placed sticker with that id. Any
 * other mode takes the view model as payload and resizes the list to targetCount, limited to 0–24.
 * Shrinking trims from the end and deselects a dropped sticker. Growing appends randomly chosen,
 * placed and tilted stickers. Growth is seeded from the view model's revision counter, which goes
 * up on every call in that mode, so each call gets a fresh but reproducible layout.
 */
package app.headphone;

import android.graphics.RectF;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import palette.StickerPalette;
import app.sticker.MusicStickerCatalog;
import app.sticker.StickerLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListReconcileReducer implements Function1 {
    public final int mode;
    public final int targetCount;
    public final Object payload;

    /**
     * The constructor takes targetCount before mode, the reverse of the field order.
     */
    public ListReconcileReducer(int targetCount, int mode, Object payload) {
        this.mode = mode;
        this.targetCount = targetCount;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.payload;
        switch (i) {
            case 0: {
                int target = this.targetCount;
                Selection.Sticker selected = (Selection.Sticker) obj2;
                MusicState updateState = (MusicState) obj;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                Iterable<PlacedSticker> iterable = updateState.stickers;
                ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (PlacedSticker placedSticker : iterable) {
                    // Every sticker sharing the selected id is updated, not just the first.
                    // Stickers without a match are added unchanged, so the list keeps its size and
                    // order.
                    if (Intrinsics.areEqual(placedSticker.stickerId, selected.id)) {
                        placedSticker = PlacedSticker.copyWith(placedSticker, target, null, null, 123);
                    }
                    updated.add(placedSticker);
                }
                // targetCount is used twice: once inside each matching sticker and once in the
                // state itself.
                return MusicState.copy(updateState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, updated, target, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32743);
            }
            default: {
                MusicViewModel musicViewModel = (MusicViewModel) obj2;
                MusicState updateState2 = (MusicState) obj;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                // The revision goes up before any early return, so even a call that changes
                // nothing uses up a seed value.
                long seed = musicViewModel.revision + 1;
                musicViewModel.revision = seed;
                float f = musicViewModel.initialScale;
                int requested = this.targetCount;
                // Requests outside 0..24 are clamped; for example, 30 becomes 24 and -3 becomes 0.
                int count = kotlin.ranges.RangesKt.coerceIn(requested, 0, 24);
                List<PlacedSticker> current = updateState2.stickers;
                // An equal count means no change, and the original state object is returned as is.
                if (count == current.size()) {
                    return updateState2;
                }
                if (count < current.size()) {
                    // Shrinking keeps the first count stickers in order, so the stickers at the
                    // end of the list are dropped first.
                    List kept = CollectionsKt.take(current, count);
                    ArrayList keptIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(kept, 10));
                    Iterator iterator = kept.iterator();
                    while (iterator.hasNext()) {
                        keptIdList.add(((PlacedSticker) iterator.next()).stickerId);
                    }
                    // A set of kept ids lets the selection check below test membership without
                    // walking the list.
                    Set keptIds = CollectionsKt.toSet(keptIdList);
                    Selection selection = updateState2.selection;
                    Selection newSelection = selection;
                    // A selected sticker that was dropped is deselected
                    if (selection instanceof Selection.Sticker) {
                        if (!keptIds.contains(((Selection.Sticker) selection).id)) {
                            newSelection = Selection.NoSelection.instance;
                        }
                    }
                    return MusicState.copy(updateState2, null, null, null, null, newSelection, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, kept, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -17, 32759);
                }
                // Growth keeps every existing sticker and appends new ones until the list reaches
                // count.
                ArrayList grown = new ArrayList(current);
                // One Random seeded with the revision drives the catalog shuffle and every
                // position and tilt draw. The same seed and starting state therefore give the same
                // new stickers, and reordering these draws would change the layout for a given
                // seed.
                Random random = new Random(seed);
                // order holds each catalog index once, shuffled. New stickers step through it by
                // list position and wrap with the modulo. For example, with a catalog of 5 and a
                // list growing from 3 to 8, the positions read are 3, 4, 0, 1, 2.
                List order = CollectionsKt.toMutableList(kotlin.ranges.RangesKt.until(0, MusicStickerCatalog.stickers.size()));
                Collections.shuffle(order, random);
                while (grown.size() < count) {
                    // Each new sticker gets its own seed, offset by its position in the list. For
                    // example, seed 10 with a list growing from 2 gives 12, 13 and so on.
                    long itemSeed = grown.size() + seed;
                    int intValue = ((Number) ((ArrayList) order).get(grown.size() % order.size())).intValue();
                    RectF photoRect = updateState2.photoRect;
                    float width = photoRect.right - photoRect.left;
                    float f2 = 0.25f;
                    if (width > 0.0f) {
                        // The scale is stickerSize times the view model's initialScale, as a
                        // fraction of the photo width, clamped to 0.01..1. For example, 50 * 2 /
                        // 400 = 0.25. A zero or negative width falls back to 0.25.
                        f2 = kotlin.ranges.RangesKt.coerceIn((updateState2.stickerSize * f) / width, 0.01f, 1.0f);
                    }
                    int stickerIndex = kotlin.ranges.RangesKt.coerceIn(intValue, 0, MusicStickerCatalog.stickers.size() - 1);
                    int stickerColor = updateState2.stickerColor;
                    // With the easter egg active, the color comes from the palette shuffled by the
                    // sticker's own seed instead of the state's stickerColor. Stickers can then
                    // differ in color, while each stays reproducible.
                    if (updateState2.isStickerEasterEggActive) {
                        ArrayList colors = new ArrayList(ArraysKt.toMutableList(StickerPalette.COLORS));
                        Collections.shuffle(colors, new Random(itemSeed));
                        ArrayList picked = new ArrayList(1);
                        picked.add(Integer.valueOf(((Number) colors.get(0 % colors.size())).intValue()));
                        stickerColor = ((Number) CollectionsKt.first(picked)).intValue();
                    }
                    int color = stickerColor;
                    // The margin is half the scale, which keeps the center at least that far from
                    // each edge. For scale 0.25 the margin is 0.125 and the usable span f3 is
                    // 0.75.
                    float margin = kotlin.ranges.RangesKt.coerceIn(f2 / 2.0f, 0.0f, 0.5f);
                    float f3 = 1.0f - (2 * margin);
                    if (f3 < 0.0f) {
                        f3 = 0.0f;
                    }
                    // x and y are each nextFloat times the span plus the margin, which gives
                    // [0.125, 0.875) in the example above. The third transform value is (nextFloat
                    // - 0.5) * 20.6, so it lies in [-10.3, 10.3).
                    grown.add(new PlacedSticker(stickerIndex, color, itemSeed, new MusicStickerTransform(StickerLayout.makePoint(random.nextFloat() * f3 + margin, (f3 * random.nextFloat()) + margin), f2, (random.nextFloat() - 0.5f) * 20.6f, 8), null, 97));
                }
                // Only the sticker list is replaced here. The selection is not touched because no
                // sticker was removed.
                return MusicState.copy(updateState2, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, grown, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32759);
            }
        }
    }
}
