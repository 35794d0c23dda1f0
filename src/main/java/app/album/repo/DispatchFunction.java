/*
 * A single Kotlin Function1 whose behaviour is fixed at construction by an index, paired with a
 * captured target object. The target is the context a branch needs, such as a cursor, view, panel,
 * view model or value. The argument of invoke is the per-call input, such as a loaded bitmap, an
 * event or the current state. Some branches only cause side effects (closing cursors, setting
 * views, starting 300 ms animations, finishing an activity) and return Unit. The others are pure
 * state transforms that return a new document, editor state or music state built with the types'
 * copy methods. Every branch casts target and argument to the types it expects, so pairing an
 * index with the wrong objects throws ClassCastException at call time.
 */
package app.album.repo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.device.MediaHelper;
import app.sticker.StickerLayout;
import app.knit.KnitPlacedMaterial;
import app.knit.Ownership;
import app.imagecache.BitmapLruCache;
import app.event.BoolStateEvent;
import imagesegment.SelectEvent;
import imagesegment.SelectStateCallback;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.collage4.OverlayElement;
import app.collage4.FrameStyle;
import app.collage4.CollageSticker;
import collage.state.EditorIntent;
import app.ascii.RenderPreset;
import app.ascii.AsciiRenderConfig;
import app.dots.DotShape;
import app.dots.DotState;
import dot.editor.state.EditorAction;
import i18n.LocalizedKeyLookup;
import app.knit2.EditorPanel;
import app.knit2.KnitEditorState;
import app.music.imports.MusicLinkCandidate;
import app.headphone.PlacedSticker;
import app.headphone.PlacementKind;
import app.headphone.MusicStickerTransform;
import io.reactivex.disposables.Disposable;
import log.Logger2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;
import palette.StickerPalette;
import kotlin.text.StringsKt;

import com.soltarex.album.dataloader.bean.AlbumBean;
import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.album.preview.view.BottomMarginUpdateListener;
import com.soltarex.album.preview.view.BottomViewWrapper;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.collage.ui.panel.CollageBorderPanel;
import com.soltarex.collage.ui.panel.ShapeEditPanel;
import com.soltarex.collage.ui.panel.StickerPanel;
import com.soltarex.collage.ui.panel.TextEditPanel;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.editor.panel.DotControlPanel;
import com.soltarex.dooo0t.editor.panel.LayoutControlPanel;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.Selection;
import com.soltarex.music.state.MusicViewModel;
import com.lorvodex.utils.core.DisplayUtils;
import com.lorvodex.xhs.xylog.XyLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;

public final class DispatchFunction implements Function1 {
    /**
     * Branch selector. Values above 25, and negative values, fall to the default branch, which
     * treats the target as a PlacedSticker.
     */
    public final int index;
    /**
     * The captured context. Its required type depends entirely on index.
     */
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Side-effect branches return Unit.INSTANCE. Transform branches return the new value, or
        // the input unchanged when there is nothing to change.
        switch (this.index) {
            case 0:
                // The argument is ignored. The isClosed check means a cursor that is already
                // closed is not closed again.
                Cursor cursor = (Cursor) this.target;
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                XyLog.logSink.getClass();
                return Unit.INSTANCE;
            case 1:
                // Maps a cursor of album rows to a LinkedList of AlbumBean. It logs whether the
                // repository's album disposable is disposed before and after, so a dispose that
                // lands during the mapping shows up in the logs.
                LocalAlbumRepository repo = (LocalAlbumRepository) this.target;
                Cursor cursor2 = (Cursor) obj;
                Disposable disposableBefore = repo.albumDisposable;
                // A missing disposable is logged as "null null" rather than failing.
                Boolean disposedBefore = disposableBefore != null ? Boolean.valueOf(disposableBefore.isDisposed()) : null;
                Logger2.debug("XhsAlbumRepo", "albumLoadFinish map start " + disposableBefore + " " + disposedBefore);
                LinkedList albumList = new LinkedList();
                // A cursor that has already been read sits at position 0 or later. Moving it back
                // to -1 makes the moveToNext loop start at row 0. For example, a cursor left at
                // position 3 is rewound, and rows 0, 1, 2, … are all read. A fresh cursor at -1 is
                // left as is.
                if (cursor2.getPosition() >= 0) {
                    cursor2.moveToPosition(-1);
                }
                // Each row, from the first, becomes one AlbumBean, in cursor order. The
                // cursor is not closed here.
                while (cursor2.moveToNext()) {
                    albumList.add(AlbumBean.AlbumCursorReader.fromCursor(cursor2));
                }
                Disposable disposableAfter = repo.albumDisposable;
                Boolean disposedAfter = disposableAfter != null ? Boolean.valueOf(disposableAfter.isDisposed()) : null;
                Logger2.debug("XhsAlbumRepo", "albumLoadFinish map finish " + disposableAfter + " " + disposedAfter);
                // A cursor with zero rows yields an empty list, not null.
                return albumList;
            case 2:
                // Puts the loaded bitmap into the captured ImageView.
                ImageView holder = (ImageView) this.target;
                Bitmap bitmap = (Bitmap) obj;
                int defaultIndex = LivePhotoItemHolder.DEFAULT_INDEX;
                holder.setImageBitmap(bitmap);
                return Unit.INSTANCE;
            case 3:
                // Logs a fixed message with the received string appended, then asks the activity
                // to schedule its auto-hide.
                MaterialPreviewActivity activity = (MaterialPreviewActivity) this.target;
                String it = (String) obj;
                WeakReference<BitmapLruCache> weakReference = MaterialPreviewActivity.sharedPreviewRef;
                Logger2.info("MaterialPreviewActivity", "\u56fe\u7247\u4e0b\u8f7d\u6210\u529f: ".concat(it));
                activity.scheduleAutoHide();
                return Unit.INSTANCE;
            case 4:
                // Animates the progress layout between two offsets over 300 ms. Each animated
                // value goes to BottomMarginUpdateListener together with the layout and its
                // params.
                MaterialPreviewAdapterV2.VideoPreviewHolderV2 videoPreviewHolderV2 = (MaterialPreviewAdapterV2.VideoPreviewHolderV2) this.target;
                BoolStateEvent boolStateEvent = (BoolStateEvent) obj;
                RelativeLayout relativeLayout = videoPreviewHolderV2.getProgressLayout();
                int startMargin;
                int endMargin;
                // Enabled runs from 156 dp down to 56 dp. Disabled runs the reverse, from 56 dp up
                // to 156 dp.
                if (boolStateEvent.enabled) {
                    startMargin = DisplayUtils.dpToPx(156.0F);
                    endMargin = DisplayUtils.dpToPx(56.0F);
                } else {
                    startMargin = DisplayUtils.dpToPx(56.0F);
                    endMargin = DisplayUtils.dpToPx(156.0F);
                }
                // The layout's params must be MarginLayoutParams, or this cast throws.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
                ValueAnimator ofInt = ValueAnimator.ofInt(startMargin, endMargin);
                ofInt.setDuration(300L);
                ofInt.addUpdateListener(new BottomMarginUpdateListener(layoutParams, relativeLayout));
                ofInt.start();
                return Unit.INSTANCE;
            case 5:
                // Animates the bottom view's height through a wrapper over 300 ms. ObjectAnimator
                // drives the named "trueHeight" property by finding its setter on
                // BottomViewWrapper.
                MaterialPreviewBottomView materialPreviewBottomView = (MaterialPreviewBottomView) this.target;
                BoolStateEvent boolStateEvent2 = (BoolStateEvent) obj;
                boolean expanded = boolStateEvent2.enabled;
                BottomViewWrapper bottomViewWrapper = new BottomViewWrapper(materialPreviewBottomView.rootView);
                // Expanded runs from 136 dp to 56 dp. Collapsed runs from 56 dp to 136 dp.
                ObjectAnimator heightAnimator = ObjectAnimator.ofInt(bottomViewWrapper, "trueHeight", expanded ? new int[]{DisplayUtils.dpToPx(136.0F), DisplayUtils.dpToPx(56.0F)} : new int[]{DisplayUtils.dpToPx(56.0F), DisplayUtils.dpToPx(136.0F)});
                heightAnimator.setDuration(300L);
                heightAnimator.start();
                return Unit.INSTANCE;
            case 6:
                // The event's content is not read. Any SelectEvent finishes the callback's
                // activity, but only when an activity is set and not already finishing.
                SelectStateCallback selectStateCallback = (SelectStateCallback) this.target;
                SelectEvent selectEvent = (SelectEvent) obj;
                Activity activity2 = selectStateCallback.activity;
                boolean canFinish = activity2 != null && !activity2.isFinishing();
                if (canFinish) {
                    Activity activity3 = selectStateCallback.activity;
                    // The field is read again rather than reusing the first read.
                    if (activity3 != null) {
                        activity3.finish();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                // Returns a copy of the received document with the captured element appended to
                // its elements and the element's id passed as a further argument.
                CollageElement collageElement = (CollageElement) this.target;
                return CollageDocument.copy((CollageDocument) obj, null, CollectionsKt.plus((Collection) ((CollageDocument) obj).getElements(), collageElement), collageElement.getId(), null, null, 243);
            case 8:
                // Returns a copy of the received element whose style is the captured sticker with
                // its mirrored flag inverted. The flag is taken from the captured sticker, not
                // from the element, so repeated calls with the same target give the same result.
                OverlayElement.Sticker sticker = (OverlayElement.Sticker) this.target;
                CollageElement collageElement2 = (CollageElement) obj;
                return CollageElement.copy(collageElement2, null, null, null, OverlayElement.Sticker.copy$default(sticker, null, !sticker.isMirrored(), 1), 247);
            case 9:
                // Applies a border option to the panel's current element and reports it through
                // onStyleChanged.
                CollageBorderPanel collageBorderPanel = (CollageBorderPanel) this.target;
                CollageBorderPanel.BorderOption option = (CollageBorderPanel.BorderOption) obj;
                CollageElement collageElement3 = collageBorderPanel.cropState;
                // With no element in cropState, nothing is emitted.
                if (collageElement3 == null) {
                    return Unit.INSTANCE;
                }
                OverlayElement style = collageElement3.getStyle();
                OverlayElement.Photo photo = style instanceof OverlayElement.Photo ? (OverlayElement.Photo) style : null;
                // If the element's style is not a Photo, a default Photo is used as the base, so
                // the intent always carries a Photo.
                if (photo == null) {
                    photo = new OverlayElement.Photo(null, null, null, null, 127);
                }
                OverlayElement.Photo updatedPhoto;
                // No border switches the frame to FrameStyle.LINE, with width 0.0 and the last
                // boolean argument true.
                if (option instanceof CollageBorderPanel.BorderOption.NoBorderOption) {
                    updatedPhoto = OverlayElement.Photo.copy$default(photo, null, false, null, FrameStyle.LINE, null, 0.0f, true, 23);
                } else {
                    if (!(option instanceof CollageBorderPanel.BorderOption.StyleBorderOption)) {
                        // Any BorderOption subtype other than these two throws.
                        throw new NoWhenBranchMatchedException();
                    }
                    CollageBorderPanel.BorderOption.StyleBorderOption styleBorderOption = (CollageBorderPanel.BorderOption.StyleBorderOption) option;
                    // Width rule: a style without an amount slider keeps the current width. A
                    // slider style keeps a positive width and turns a width of 0 or less into 0.5.
                    // For example, width 0 becomes 0.5, while width 2 stays 2.
                    updatedPhoto = OverlayElement.Photo.copy$default(photo, null, false, null, styleBorderOption.style, null, !styleBorderOption.style.getShowsAmountSlider() ? photo.getBorderWidth() : !(photo.getBorderWidth() <= 0.0f) ? photo.getBorderWidth() : 0.5f, false, 23);
                }
                collageBorderPanel.onStyleChanged.invoke(new EditorIntent.UpdateStyle(collageElement3.getId(), updatedPhoto, true));
                return Unit.INSTANCE;
            case 10:
                ShapeEditPanel shapeEditPanel = (ShapeEditPanel) this.target;
                // Parses a hex color string, then applies it before opening the picker, so the
                // picker shows the color just applied.
                String hex = (String) obj;
                List<String> colorPresets = ShapeEditPanel.COLOR_PRESETS;
                // An unparsable color falls back to white (-1)
                int color;
                try {
                    color = Color.parseColor(hex);
                } catch (Throwable e) {
                    color = -1;
                }
                shapeEditPanel.applyPickedColor(color);
                shapeEditPanel.showColorPicker(color);
                return Unit.INSTANCE;
            case 11:
                // Forwards the sticker to onCategoryChanged only when a listener is set. Otherwise
                // the sticker is dropped.
                StickerPanel stickerPanel = (StickerPanel) this.target;
                CollageSticker sticker2 = (CollageSticker) obj;
                Function1 function1 = stickerPanel.onCategoryChanged;
                if (function1 != null) {
                    function1.invoke(sticker2);
                }
                return Unit.INSTANCE;
            case 12:
                StickerPanel.StickerAdapter stickerAdapter = (StickerPanel.StickerAdapter) this.target;
                // getOrNull turns an out-of-range position, such as -1 or the list size, into
                // null, so no click is reported.
                CollageSticker collageSticker = (CollageSticker) CollectionsKt.getOrNull(stickerAdapter.stickers, (Integer) obj);
                if (collageSticker != null) {
                    stickerAdapter.onStickerClick.invoke(collageSticker);
                }
                return Unit.INSTANCE;
            case 13:
                // Turns a font-size value into a new text style.
                TextEditPanel textEditPanel = (TextEditPanel) this.target;
                float floatValue = ((Float) obj).floatValue();
                // While suppressTextCallback is set, values are ignored, so setting the value from
                // code does not feed back into the style.
                if (textEditPanel.suppressTextCallback) {
                    return Unit.INSTANCE;
                }
                // Changes under 0.5 are ignored. For example, with the current size at 16, a value
                // of 16.3 is dropped, while 16.6 sets the size to 16.6.
                if (Math.abs(floatValue - textEditPanel.currentStyle.getFontSize()) < 0.5f) {
                    return Unit.INSTANCE;
                }
                textEditPanel.setStyle(OverlayElement.Text.copy$default(textEditPanel.currentStyle, null, null, null, null, null, floatValue, 63));
                return Unit.INSTANCE;
            case 14:
                // The toggle's onChange is invoked with no arguments, whatever the new boolean is.
                AsciiActivity.ToggleItem toggleItem = (AsciiActivity.ToggleItem) this.target;
                ((Boolean) obj).booleanValue();
                List<RenderPreset> charsetTypes = AsciiActivity.charsetTypes;
                toggleItem.onChange.invoke();
                return Unit.INSTANCE;
            case 15:
                // Returns a copy of the received render config with the captured preset.
                RenderPreset preset = (RenderPreset) this.target;
                return AsciiRenderConfig.copy$default((AsciiRenderConfig) obj, preset, null, false, 0.0f, 0.0f, 0, 0.0f, 0, 0, false, 0.0f, false, 0.0f, false, false, 0, 0.0f, false, 0.0f, 0L, false, 2097150);
            case 16:
                ((Ref.ObjectRef) this.target).element = (File) obj;
                return Unit.INSTANCE;
            case 17:
                // Returns a copy of the received dot state with the captured shape.
                DotShape dotShape = (DotShape) this.target;
                return DotState.copy((DotState) obj, null, null, 0, 0, 0, dotShape, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268435423);
            case 18:
                // Returns whether the distribution at the given position is the one currently
                // selected.
                DotControlPanel dotControlPanel = (DotControlPanel) this.target;
                int position = (Integer) obj;
                // == compares references. The list's get throws for a position outside the list.
                return dotControlPanel.distributions.get(position) == dotControlPanel.distribution;
            case 19:
                // Sends a SelectLayoutDirection action for the direction at the given index, only
                // when a listener is set.
                LayoutControlPanel layoutControlPanel = (LayoutControlPanel) this.target;
                int directionIndex = (Integer) obj;
                Function1 function12 = layoutControlPanel.onSelectionChanged;
                if (function12 != null) {
                    function12.invoke(new EditorAction.SelectLayoutDirection(layoutControlPanel.directions.get(directionIndex)));
                }
                return Unit.INSTANCE;
            case 20:
                LocalizedKeyLookup localizedKeyLookup = (LocalizedKeyLookup) this.target;
                String key = (String) obj;
                String mapped = (String) localizedKeyLookup.keyMapper.invoke(key);
                // The mapped text is returned only if it is non-null, not blank and different from
                // the key, and null otherwise. For example, with key "title", a mapper result of
                // "title" or "  " gives null, while "Headline" gives "Headline".
                return (mapped == null || StringsKt.isBlank(mapped) || Intrinsics.areEqual(mapped, key)) ? null : mapped;
            case 21:
                // In draw mode, returns a copy with the panel argument set to
                // EditorPanel.MATERIAL_LIBRARY. Otherwise the same state instance comes back.
                KnitEditorViewModel knitEditorViewModel = (KnitEditorViewModel) this.target;
                KnitEditorState knitEditorState = (KnitEditorState) obj;
                knitEditorViewModel.sessionHolder.getClass();
                return knitEditorState.isDrawMode ? KnitEditorState.copy(knitEditorState, null, null, EditorPanel.MATERIAL_LIBRARY, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -151557) : knitEditorState;
            case 22:
                KnitEditorState normalized = (KnitEditorState) obj;
                // Appends a copy of the captured material marked Ownership.MANUAL to the materials
                // and passes the captured material's id as a further argument.
                return KnitEditorState.copy(normalized, null, null, null, null, null, null, null, null, 0L, 0, 0, CollectionsKt.plus((Collection) normalized.materials, KnitPlacedMaterial.copy((KnitPlacedMaterial) this.target, null, 0.0f, 0.0f, 0.0f, 0.0f, null, Ownership.MANUAL, false, 383)), ((KnitPlacedMaterial) this.target).id, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -6145);
            case 23:
                // Adds the candidate's url to the dismissed import keys. Kotlin's Set.plus builds
                // a LinkedHashSet, which the cast relies on, and a url already present leaves the
                // set's contents unchanged.
                MusicLinkCandidate musicLinkCandidate = (MusicLinkCandidate) this.target;
                MusicState musicState = (MusicState) obj;
                int musicMode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, (java.util.LinkedHashSet) SetsKt.plus(musicState.dismissedImportKeys, musicLinkCandidate.url), null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -603979777, 32767);
            case 24:
                // Rearranges the music stickers at random over the photo, and recolors them on
                // every fifth shuffle.
                MusicViewModel musicViewModel = (MusicViewModel) this.target;
                MusicState state = (MusicState) obj;
                int musicMode2 = MusicViewModel.DEFAULT_MODE;
                // The revision is bumped on every call, even when the state is returned unchanged.
                // It seeds both Random instances below, so each call gives a new layout that is
                // reproducible for that revision.
                musicViewModel.revision++;
                RectF rectF = state.photoRect;
                // A photo rect with a width or height of zero or less, or an empty sticker list,
                // returns the state untouched.
                if (!(rectF.right - rectF.left <= 0.0f)) {
                    if (!(rectF.bottom - rectF.top <= 0.0f) && !state.stickers.isEmpty()) {
                        Map emptyMap = MapsKt.emptyMap();
                        // If the easter egg is active, each sticker first gets back the color
                        // saved for its id before the egg. A sticker with no saved color keeps its
                        // current one, and the rebuilt state is given the empty map.
                        if (state.isStickerEasterEggActive) {
                            List<PlacedSticker> activeStickers = state.stickers;
                            ArrayList restoredStickers = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeStickers, 10));
                            Iterator<PlacedSticker> stickerIterator = activeStickers.iterator();
                            while (stickerIterator.hasNext()) {
                                PlacedSticker placedSticker = stickerIterator.next();
                                String stickerId = placedSticker.stickerId;
                                Integer savedColor = (Integer) state.stickerColorsBeforeEasterEgg.get(stickerId);
                                restoredStickers.add(PlacedSticker.copyWith(placedSticker, savedColor != null ? savedColor.intValue() : placedSticker.color, null, null, 123));
                            }
                            state = MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, restoredStickers, 0, 0.0f, 0, false, emptyMap, false, false, null, false, false, false, -1, 32375);
                        }
                        int shuffleCount = state.stickerShuffleCount + 1;
                        // Every fifth shuffle also recolors the stickers
                        boolean recolor = shuffleCount % 5 == 0;
                        List<PlacedSticker> stickers = state.stickers;
                        int size = stickers.size();
                        int[] palette = StickerPalette.COLORS;
                        List shuffledPalette = ArraysKt.toMutableList(palette);
                        // The palette order is shuffled with the revision seed. Sticker i takes
                        // shuffled color i % paletteSize, so with 6 colors and 8 stickers,
                        // stickers 6 and 7 reuse the colors at 0 and 1.
                        Collections.shuffle(shuffledPalette, new Random(musicViewModel.revision));
                        ArrayList colors = new ArrayList(size);
                        for (int i = 0; i < size; i++) {
                            colors.add(Integer.valueOf(((Number) shuffledPalette.get(i % shuffledPalette.size())).intValue()));
                        }
                        // When recoloring, the current colors are saved by stickerId before they
                        // change. If ids repeat, the last sticker's color wins. This map goes into
                        // the result, which otherwise gets the empty map.
                        if (recolor) {
                            List<PlacedSticker> stickersToSave = state.stickers;
                            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(stickersToSave, 10));
                            emptyMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                            for (PlacedSticker placedSticker2 : stickersToSave) {
                                emptyMap.put(placedSticker2.stickerId, Integer.valueOf(placedSticker2.color));
                            }
                        }
                        RectF rectF2 = state.photoRect;
                        float photoWidth = rectF2.right - rectF2.left;
                        float photoBottom = rectF2.bottom;
                        float photoTop = rectF2.top;
                        float photoHeight = photoBottom - photoTop;
                        // A separate Random with the same seed supplies the positions and
                        // rotations, so they do not depend on how many values the palette shuffle
                        // used.
                        Random random = new Random(musicViewModel.revision);
                        ArrayList placedSoFar = new ArrayList();
                        MusicState musicState2 = state;
                        ArrayList shuffledStickers = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                        int index = 0;
                        for (Object obj2 : stickers) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            PlacedSticker placedSticker3 = (PlacedSticker) obj2;
                            MusicStickerTransform transform = placedSticker3.transform;
                            float stickerWidth = transform.width;
                            float aspectRatio = transform.aspectRatio;
                            // The aspect ratio is clamped to at least 0.01, so the division below
                            // cannot be by zero and cannot blow up.
                            if (aspectRatio < 0.01f) {
                                aspectRatio = 0.01f;
                            }
                            // Sticker height as a fraction of photo height, with width stored as a
                            // fraction of photo width. For example, width 0.2 on a 1000-wide photo
                            // at aspect 2 is 100 px tall, which is 0.125 of an 800-high photo.
                            float heightFraction = ((stickerWidth * photoWidth) / aspectRatio) / photoHeight;
                            // Half the sticker size, clamped to [0, 0.5], becomes a margin, and
                            // the center is drawn in [margin, 1 - margin). For example, width 0.2
                            // gives a margin of 0.1 and x in [0.1, 0.9). A sticker larger than the
                            // photo gets range 0 and is centered.
                            float marginX = RangesKt.coerceIn(stickerWidth / 2.0f, 0.0f, 0.5f);
                            float marginY = RangesKt.coerceIn(heightFraction / 2.0f, 0.0f, 0.5f);
                            float rangeX = 1.0f - (2.0f * marginX);
                            if (rangeX < 0.0f) {
                                rangeX = 0.0f;
                            }
                            float rangeY = 1.0f - (2.0f * marginY);
                            if (rangeY < 0.0f) {
                                rangeY = 0.0f;
                            }
                            PointF makePoint = StickerLayout.makePoint((random.nextFloat() * rangeX) + marginX, (random.nextFloat() * rangeY) + marginY);
                            // The rotation is uniform in [-10.3, 10.3).
                            float rotation = (random.nextFloat() - 0.5f) * 20.6f;
                            // findPlacement gets a state whose sticker list holds only the
                            // stickers already moved in this pass. Each sticker is therefore
                            // placed against the ones before it, starting from the random point.
                            PointF findPlacement = StickerLayout.findPlacement(MusicState.copy(musicState2, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, placedSoFar, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32759), stickerWidth, aspectRatio, makePoint);
                            // The new color is used only when recoloring. The transform gets the
                            // found point and the rotation.
                            PlacedSticker movedSticker = PlacedSticker.copyWith(placedSticker3, recolor ? ((Number) colors.get(index)).intValue() : placedSticker3.color, MusicStickerTransform.copyWith(placedSticker3.transform, findPlacement, 0.0f, rotation, 10), null, 107);
                            placedSoFar.add(movedSticker);
                            shuffledStickers.add(movedSticker);
                            index = nextIndex;
                        }
                        // The result carries the moved stickers, the new shuffle count, the
                        // recolor flag and the saved-color map.
                        return MusicState.copy(musicState2, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, shuffledStickers, 0, 0.0f, shuffleCount, recolor, emptyMap, false, false, null, false, false, false, -1, 32311);
                    }
                }
                return state;
            case 25:
                // Returns a copy of the music state with the captured placement kind.
                PlacementKind placementKind = (PlacementKind) this.target;
                MusicState musicState3 = (MusicState) obj;
                int musicMode3 = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(musicState3, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, placementKind, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -33554433, 32767);
            default:
                // Appends the captured sticker and selects it by its id. A sticker already in the
                // list is appended again, since plus does not remove duplicates.
                PlacedSticker placedSticker4 = (PlacedSticker) this.target;
                MusicState musicState4 = (MusicState) obj;
                return MusicState.copy(musicState4, null, null, null, null, new Selection.Sticker(placedSticker4.stickerId), false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, CollectionsKt.plus((Collection) musicState4.stickers, placedSticker4), 0, 0.0f, 0, false, null, false, false, null, false, false, false, -17, 32759);
        }
    }
}
