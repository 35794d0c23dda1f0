/*
 * Bundles ten unrelated one-argument callbacks into one Function1 and picks the body from kind,
 * reading up to three captured objects plus the invocation argument. Each body casts first,
 * second, third and input to the types it needs, so the kind given to the constructor must match
 * the objects passed with it or invoke fails with a ClassCastException. Some bodies act through
 * side effects on views, items and callbacks and return Unit.INSTANCE. Others take a collage
 * document, knit editor state or music state and return an updated one built through that type's
 * copy method. Besides the captured objects, several of which the bodies mutate, no state is kept
 * between calls.
 */
package app.callback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base2.DefaultTagDescriptor;
import app.callback2.ActionDispatcher;
import app.collage4.CanvasBackgroundImage;
import app.collage4.CollageCanvasState;
import app.collage4.CollageDocument;
import app.collage4.LivePhotoSource;
import app.headphone.HeadphoneFamily;
import app.headphone.HeadphoneStyle;
import app.headphone.HeadphoneInstance;
import app.headphone.HeadphonePiece;
import app.headphone.MusicStickerTransform;
import app.headphone.PlacedSticker;
import app.knit.BrushStyle;
import app.knit.ScatterType;
import app.knit2.EditorPanel;
import app.knit2.KnitEditorState;
import app.knit2.KnitTemplate;
import app.knit2.KnitTemplateEffect;
import app.knit2.LayoutMode;
import app.knit2.OffsetCalculator;
import app.livephoto4.SectionType;
import app.select.callback.SelectCallbacks;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.live.view.LivePhotoPlayView;
import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;
import com.soltarex.music.foundation.ColorPickerDialog;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.EmptyList;

/**
 * kind is fixed at construction; any value other than 0 to 8 selects the headphone style body.
 */
public final class PanelActionFunction implements Function1 {
    // Selects which callback body runs in invoke.
    public final int kind;
    /**
     * Captured argument whose meaning and type depend on kind; see the matching cast in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PanelActionFunction(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * input is whatever the caller passes to the function: a clicked View, an Item, a document,
     * colour text, a colour int or a state object, depending on kind.
     */
    @Override
    public final Object invoke(Object input) {
        LivePhotoPlayView noPlayView = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Live photo toggle in the preview: flips the item's enabled flag, updates the toggle
            // label and the play status, starts playback only when the item is now enabled, then
            // posts a DefaultTagDescriptor event.
            case 0:
                Item item = (Item) first;
                LivePhotoItemHolder livePhotoItemHolder = (LivePhotoItemHolder) second;
                TextView textView = (TextView) third;
                View view = (View) input;
                // enabled is the new value, the negation of the current flag, computed once so the
                // label and the stored flag receive the same value.
                boolean enabled = !item.getEnabled();
                item.setEnabled(enabled);
                livePhotoItemHolder.updateLiveToggle(textView, enabled);
                LivePhotoPlayView playView = livePhotoItemHolder.getPlayView();
                if (playView == null) {
                    playView = null;
                }
                // Reads the flag back from the item, which now holds the value just written.
                playView.setLivePhotoPlayStatus(item.getEnabled());
                if (item.getEnabled()) {
                    LivePhotoPlayView currentPlayView = livePhotoItemHolder.getPlayView();
                    if (currentPlayView != null) {
                        noPlayView = currentPlayView;
                    }
                    noPlayView.play();
                }
                // Posted after the playback branch, so listeners hear of the toggle whether
                // playback started or not.
                bus.EventBus.post(new DefaultTagDescriptor(0));
                return Unit.INSTANCE;
            // Resolves an on-screen position for an item: when the input has the same path as the
            // captured target and a captured position array exists, its first two entries are
            // returned as a (left, top) Pair; otherwise the fragment is asked for the item's
            // location.
            case 1:
                Item targetItem = (Item) first;
                int[] position = (int[]) second;
                MaterialSelectFragment materialSelectFragment = (MaterialSelectFragment) third;
                Item currentItem = (Item) input;
                int itemSpacing = MaterialSelectFragment.itemSpacing;
                // Intrinsics.areEqual treats two null paths as equal, so a target and an item that
                // both lack a path also take the captured position.
                if (Intrinsics.areEqual(currentItem.getPath(), targetItem.getPath()) && position != null) {
                    Integer left = position[0];
                    Integer top = position[1];
                    return new kotlin.Pair<>(left, top);
                }
                return materialSelectFragment.getItemLocation(currentItem);
            // Live photo switch on a selection grid cell. Items that are not live photos ignore
            // the click. For live photos the enabled flag is flipped and the tag redrawn, then the
            // holder's selectHelper is told twice, first through onItemSelected and then through
            // onItemAction with the adapter position and SECTION_LIVE_PHOTO_SWITCH.
            case 2:
                MaterialItem materialItem = (MaterialItem) first;
                MaterialSelectItemLayout materialSelectItemLayout = (MaterialSelectItemLayout) second;
                MaterialItemHolder materialItemHolder = (MaterialItemHolder) third;
                View clickedView = (View) input;
                int noType = MaterialItemHolder.NO_TYPE;
                if (materialItem.isLivePhoto) {
                    boolean liveEnabled = !materialItem.getEnabled();
                    materialItem.setEnabled(liveEnabled);
                    materialSelectItemLayout.updateLivePhotoTag(liveEnabled);
                    SelectCallbacks selectCallbacks = materialItemHolder.selectHelper;
                    if (selectCallbacks != null) {
                        selectCallbacks.onItemSelected(materialItem);
                    }
                    // selectHelper is read again, not reused, so if it is null by the time
                    // onItemSelected returns, onItemAction is skipped.
                    SelectCallbacks actionCallbacks = materialItemHolder.selectHelper;
                    if (actionCallbacks != null) {
                        actionCallbacks.onItemAction(materialItem, materialItemHolder.getAdapterPosition(), SectionType.SECTION_LIVE_PHOTO_SWITCH);
                    }
                }
                return Unit.INSTANCE;
            // Document reducer that sets the canvas background. It rebuilds the live photo source
            // map without the canvas-background key and adds that key back only when a live photo
            // source was captured. It then copies the canvas with a new primary colour, the
            // captured background image and the captured colour list.
            case 3:
                LivePhotoSource livePhotoSource = (LivePhotoSource) first;
                List list = (List) second;
                CanvasBackgroundImage canvasBackgroundImage = (CanvasBackgroundImage) third;
                CollageDocument collageDocument = (CollageDocument) input;
                Map<String, LivePhotoSource> livePhotoSources = collageDocument.getLivePhotoSources();
                // Working on a LinkedHashMap copy leaves the document's own map untouched and
                // keeps insertion order when the key is removed.
                LinkedHashMap linkedHashMap = new LinkedHashMap(livePhotoSources);
                Map map = linkedHashMap;
                map.remove("canvas-background");
                // An empty result becomes kotlin.collections.MapsKt.emptyMap() and a single entry becomes an immutable singleton
                // map. Anything added later is therefore put into a fresh LinkedHashMap rather
                // than into these maps.
                int size = map.size();
                if (size != 0) {
                    if (size == 1) {
                        Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
                        map = Collections.singletonMap(entry.getKey(), entry.getValue());
                    }
                } else {
                    map = kotlin.collections.MapsKt.emptyMap();
                }
                // A null captured source leaves the background entry removed, so a background
                // without a live photo also drops any earlier live photo for it.
                if (livePhotoSource != null) {
                    // Example: sources {canvas-background, a} plus a new source give the singleton
                    // {a} after cleaning, so the new entry goes into a fresh LinkedHashMap and the
                    // result is {a, canvas-background}.
                    if (map.isEmpty()) {
                        map = Collections.singletonMap("canvas-background", livePhotoSource);
                    } else {
                        AbstractMap extendedMap = new LinkedHashMap(map);
                        extendedMap.put("canvas-background", livePhotoSource);
                        map = extendedMap;
                    }
                }
                CollageCanvasState canvas = collageDocument.getCanvas();
                // firstOrNull yields null for an empty list, and in that case the canvas keeps its
                // current primary colour.
                String firstColor = (String) kotlin.collections.CollectionsKt.firstOrNull(list);
                // The chosen colour, the background image and the list go to the canvas copy, and
                // the rebuilt map goes to the document copy; the other arguments are null or zero.
                return CollageDocument.copy(collageDocument, CollageCanvasState.copy(canvas, null, null, null, firstColor == null ? collageDocument.getCanvas().getPrimaryColor() : firstColor, null, null, 0.0f, 0.0f, null, null, null, 0.0f, 0.0f, null, null, null, null, canvasBackgroundImage, null, null, 0.0f, 0.0f, null, 0.0f, 0.0f, list, 133955575), null, null, map, null, 237);
            // Colour text entered: the text is forwarded to colorCallback first, then the
            // controller's colour picker opens, seeded with the parsed colour and given the
            // dismiss callback and the same colour callback.
            case 4:
                Function1 colorCallback = (Function1) first;
                CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) second;
                Function0 dismissCallback = (Function0) third;
                String colorText = (String) input;
                colorCallback.invoke(colorText);
                Object parseColor;
                // Color.parseColor throws IllegalArgumentException for text it cannot read. The
                // failure is caught and replaced by -1 so the picker still opens. Example:
                // "#FF0000" gives 0xFFFF0000, while "red!" falls back to -1, which as an ARGB int
                // is opaque white.
                try {
                    parseColor = Color.parseColor(colorText);
                } catch (Throwable error) {
                    parseColor = new kotlin.Result.Failure(error);
                }
                Integer fallbackColor = -1;
                if (parseColor instanceof kotlin.Result.Failure) {
                    parseColor = fallbackColor;
                }
                collageCanvasPanelController.showColorPicker(((Number) parseColor).intValue(), dismissCallback, colorCallback);
                return Unit.INSTANCE;
            // Knit reducer for a chosen background bitmap. It copies the state with the bitmap and
            // its key, the material library panel, the fabric background layout and template, food
            // scatter, the classic effect, an empty list, the default brush type and category, and
            // a zero offset point. It then rebuilds the background through the view model's
            // bitmapKey.
            case 5:
                Bitmap bitmap = (Bitmap) first;
                String imageKey = (String) second;
                KnitEditorViewModel knitEditorViewModel = (KnitEditorViewModel) third;
                KnitEditorState knitEditorState = (KnitEditorState) input;
                OffsetCalculator offsetCalculator = OffsetCalculator.INSTANCE;
                List emptyList = kotlin.collections.CollectionsKt.emptyList();
                offsetCalculator.getClass();
                EditorPanel editorPanel = EditorPanel.MATERIAL_LIBRARY;
                LayoutMode layoutMode = LayoutMode.FABRIC_BACKGROUND;
                KnitTemplate knitTemplate = KnitTemplate.FABRIC_BACKGROUND;
                ScatterType scatterType = ScatterType.FOOD_SCATTER;
                KnitTemplateEffect templateEffect = KnitTemplateEffect.CLASSIC;
                KnitEditorState updatedState = KnitEditorState.copy(knitEditorState, bitmap, imageKey, editorPanel, null, layoutMode, knitTemplate, scatterType, templateEffect, 0L, 10, 55, emptyList, null, null, false, BrushStyle.defaultType, BrushStyle.defaultType.getCategory(), false, false, null, 0, 40, 0, false, false, null, null, null, null, 0, null, new PointF(0.0f, 0.0f), 1040187400);
                // The rebuilt state's activePanel is overwritten with the one from updatedState,
                // so the panel chosen above survives whatever rebuildBackground sets.
                return KnitEditorState.copy(knitEditorViewModel.bitmapKey.rebuildBackground(updatedState), null, null, updatedState.activePanel, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -5);
            // Colour picked in the dialog: writes the colour's hex string into the text field
            // while the shared updatingText flag is raised, then reports the colour.
            case 6:
                BooleanRef updatingText = (BooleanRef) first;
                TextView hexInput = (EditText) second;
                Function1 onColorPicked = (Function1) third;
                int pickedColor = (Integer) input;
                // setText notifies any TextWatcher synchronously, so code reading updatingText
                // during that notification sees true; the flag is lowered again before
                // onColorPicked runs.
                updatingText.element = true;
                hexInput.setText(ColorPickerDialog.toHexString(pickedColor));
                updatingText.element = false;
                onColorPicked.invoke(pickedColor);
                return Unit.INSTANCE;
            // Routes the integer value to compositeAction for stickers with a composite shape and
            // to singleAction for all others; exactly one of them runs.
            case 7:
                PlacedSticker placedSticker = (PlacedSticker) first;
                Function1 compositeAction = (Function1) second;
                Function1 singleAction = (Function1) third;
                int value = (Integer) input;
                if (placedSticker.hasCompositeShape()) {
                    compositeAction.invoke(value);
                } else {
                    singleAction.invoke(value);
                }
                return Unit.INSTANCE;
            // Music reducer that stores the source bitmap, its size and the crop rectangle in a
            // copy of the current state; the other arguments are null, false or zero.
            case 8:
                Bitmap sourceBitmap = (Bitmap) first;
                Size sourceSize = (Size) second;
                RectF cropRect = (RectF) third;
                MusicState currentState = (MusicState) input;
                return MusicState.copy(currentState, sourceBitmap, sourceSize, cropRect, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -7340040, 32767);
            // Applies a headphone style to the target headphone and, when the captured instance
            // has a pair id, to every headphone sharing that id. All other headphones are copied
            // through unchanged, in their original order.
            default:
                HeadphoneInstance headphoneInstance = (HeadphoneInstance) first;
                String targetId = (String) second;
                HeadphoneStyle headphoneStyle = (HeadphoneStyle) third;
                MusicState musicState = (MusicState) input;
                String pairId = headphoneInstance.pairId;
                Iterable iterable = (Iterable) musicState.headphones;
                // collectionSizeOrDefault sizes the list from the collection's size, or 10 when
                // the iterable is not a Collection.
                ArrayList updatedHeadphones = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    HeadphoneInstance headphone = (HeadphoneInstance) iterator.next();
                    boolean sameId = Intrinsics.areEqual(headphone.id, targetId);
                    String headphonePairId = headphone.pairId;
                    // A null captured pairId limits the match to targetId, so headphones whose
                    // pairId is also null are not pulled in together.
                    if (sameId || (pairId != null && Intrinsics.areEqual(headphonePairId, pairId))) {
                        ActionDispatcher widthMapper = new ActionDispatcher(headphoneStyle, 24);
                        MusicStickerTransform musicStickerTransform = headphone.transform;
                        // Only the width of the transform is replaced, computed from the current
                        // width by an ActionDispatcher built on the new style.
                        MusicStickerTransform resized = MusicStickerTransform.copyWith(musicStickerTransform, null, ((Number) widthMapper.invoke(musicStickerTransform.width)).floatValue(), 0.0f, 13);
                        HeadphoneFamily family = headphoneStyle.getFamily();
                        HeadphoneFamily overEar = HeadphoneFamily.OVER_EAR;
                        // An over-ear style makes the headphone a FULL piece and clears its pair
                        // id, so matched pairs stop being linked; other families keep their piece
                        // and pair id.
                        headphone = HeadphoneInstance.copyWith(headphone, headphoneStyle, resized, 0, 0.0f, family == overEar ? HeadphonePiece.FULL : headphone.piece, headphoneStyle.getFamily() == overEar ? null : headphonePairId, 25);
                    }
                    updatedHeadphones.add(headphone);
                }
                // Only the rebuilt headphone list is passed; the other arguments are null, false
                // or zero.
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, updatedHeadphones, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -8388609, 32767);
        }
    }
}
