/*
 * Runs one of many small callbacks, chosen by the kind code given at construction, on the stored
 * target and the single argument passed to invoke. Both fields are final, so one instance always
 * runs the same case, and the argument must have the type that case casts it to or the cast
 * throws. Some cases update views, activities or panels and return Unit. Others return a new state
 * built by a copy helper (collage, dot editor and music states), a Boolean, a color int, a clamped
 * float or a joined string. Any kind outside 0 to 28 falls to the default case, which sets a
 * placement mode.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.api.data.Album;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.ui.SlotMaterialSelectBottomView;
import com.soltarex.album.dataloader.bean.AlbumBean;
import com.soltarex.album.live.view.LivePhotoPlayView;
import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.collage.ui.panel.CollageBorderPanel;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.collage.ui.panel.ColorPickerPanel;
import com.soltarex.collage.ui.panel.ShapeLibraryPanel;
import com.soltarex.collage.ui.panel.StickerPanel;
import com.soltarex.collage.ui.stylize.CollageStylizeSwatchView;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.music.foundation.GrabStart;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import app.ascii.RenderPreset;
import app.ascii.AsciiRenderConfig;
import app.ascii.sticker.EditorHelpers;
import app.album.single.SingleImageResultEvent;
import app.album.single.SingleImageSelectCallback;
import app.callback.ActionLambda;
import app.callback.HolderRunnable;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.collage4.OverlayElement;
import app.collage4.StickerCategory;
import app.collage4.StickerShape;
import app.config2.ToggleOptions;
import app.dots.DotState;
import app.dots.EditLayer;
import app.dots.SelectionMode;
import app.event.BoolToggleEvent;
import app.event.MaterialItemPlayEvent;
import app.imagecache.BitmapLruCache;
import app.insets.EditorInsetState;
import app.knit.PaletteColor;
import app.knit2.EditorAction2;
import app.headphone.HeadphoneStyle;
import app.headphone.JointType;
import app.headphone.MusicCableState;
import app.headphone.MusicPanelKind;
import app.headphone.PlacedSticker;
import app.headphone.PlacementMode;
import app.ui.TaskDispatcher;
import app.ui2.ViewAnimUtil;
import viewutils.ViewExt;
import avatar.AvatarCropResultEvent;
import avatar.AvatarPicSelectCallback;
import collage.state.EditorIntent;
import log.Logger2;
import motion.ImageSource;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import album.ui2.AlbumAdapter;

/**
 * Each instance binds one target to one case of invoke, and the Function1 interface lets it be
 * passed wherever a one-argument Kotlin function is expected.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the switch case in invoke: the values 0 to 28 have their own case, and every other
     * value runs the default case.
     */
    public final int kind;
    /**
     * Receiver of the chosen case. Its real type depends on kind, for example a view holder for
     * kind 1 or a Bitmap for kind 25, and it is cast without any check.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public ActionDispatcher(Object targetRef, int kindCode) {
        kind = kindCode;
        target = targetRef;
    }

    @Override // function.Function1
    public final Object invoke(Object arg) {
        EmptyList emptyList = EmptyList.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        // Stays null unless case 12 finds a sticker style; while it is null, that case returns
        // without calling its callback.
        OverlayElement.Sticker stickerCandidate = null;
        // This is never assigned, so in case 10 a style that is not a Photo yields null and ends
        // the case.
        OverlayElement.Photo photoCandidate = null;
        // Null fallback used in case 1 when the holder has no play view at the delayed post.
        LivePhotoPlayView fallbackPlayView = null;
        ImageView fallbackImage = null;
        // Shared false result: the boolean cases 14, 15 and 20 and the ternaries in cases 2, 5 and
        // 6 use it when their condition fails.
        boolean handled = false;
        // Used only as the "play allowed" value of the ternary in case 1, where 0 means no.
        int trueInt = 1;
        switch (kind) {
            case 0: {
                // Next-step click on the slot view: it logs with the current time and reads the
                // item list, and the result is Unit whatever the list holds.
                SlotMaterialSelectBottomView slotView = (SlotMaterialSelectBottomView) target;
                View anchorView = (View) arg;
                Logger2.debug("SlotImageBottomGoNextView", "点击下一步, time=" + System.currentTimeMillis());
                // getClass on the custom track throws NullPointerException when the track is null,
                // so a missing track stops the case before the list is read.
                slotView.getCustomTrack().getClass();
                List itemList = slotView.getItemList();
                if (itemList != null) {
                    new LinkedList(itemList);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Plays or resets a live-photo holder on a play event. Only the holder whose index
                // matches the event position, and whose item is enabled, starts playing; every
                // other holder resets.
                LivePhotoItemHolder holder = (LivePhotoItemHolder) target;
                MaterialItemPlayEvent event = (MaterialItemPlayEvent) arg;
                int index = holder.getIndex();
                int position = event.position;
                Item item = holder.getItem();
                Boolean enabled = item != null ? Boolean.valueOf(item.getEnabled()) : null;
                Logger2.info("LivePhotoItemHolder", EditorHelpers.newBuilderMixed("Play Judge ", index, "  ", position, " open:").append(enabled).toString());
                Item currentItem = holder.getItem();
                // The ternary gives 0 for a null or disabled item and 1 otherwise. For example,
                // holder index 3 with an enabled item plays for event position 3, but resets for
                // position 4 or when the item is disabled.
                if ((currentItem == null || !currentItem.getEnabled() ? 0 : trueInt) != 0 && holder.getIndex() == event.position) {
                    // A new hide runnable is stored on the holder, so the same instance is posted
                    // below and stays reachable through getHideRunnable.
                    holder.setHideRunnable(new HolderRunnable(holder, 0));
                    LivePhotoPlayView playView = holder.getPlayView();
                    if (playView == null) {
                        playView = null;
                    }
                    // The video view is created lazily: initView runs on the root view only while
                    // videoView is still null.
                    if (playView.videoView == null) {
                        playView.initView(playView.rootView);
                    }
                    // The hide runnable runs 150 ms after posting, on the play view's message
                    // queue.
                    LivePhotoPlayView playView1 = holder.getPlayView();
                    (playView1 != null ? playView1 : fallbackPlayView).postDelayed(holder.getHideRunnable(), 150L);
                } else {
                    // Reset branch: shows the live tag again, then puts the cover view and the
                    // video view back to scale 1 and zero translation.
                    TextView liveTagText = holder.getLiveTagText();
                    if (liveTagText != null) {
                        ViewExt.show(liveTagText);
                    }
                    LivePhotoPlayView playView = holder.getPlayView();
                    if (playView == null) {
                        playView = null;
                    }
                    playView.getClass();
                    Logger2.debug("LivePhotoPlayView", "resetState() called");
                    // The cover view's four transform values are written directly. Each video view
                    // write below is guarded, because the video view stays null until initView has
                    // run.
                    View coverForScaleX = playView.coverView;
                    if (coverForScaleX == null) {
                        coverForScaleX = null;
                    }
                    coverForScaleX.setScaleX(1.0f);
                    View coverForScaleY = playView.coverView;
                    if (coverForScaleY == null) {
                        coverForScaleY = null;
                    }
                    coverForScaleY.setScaleY(1.0f);
                    View coverForTranslationX = playView.coverView;
                    if (coverForTranslationX == null) {
                        coverForTranslationX = null;
                    }
                    coverForTranslationX.setTranslationX(0.0f);
                    ImageView coverForTranslationY = playView.coverView;
                    if (coverForTranslationY == null) {
                        coverForTranslationY = null;
                    }
                    coverForTranslationY.setTranslationY(0.0f);
                    View videoForScaleX = playView.videoView;
                    if (videoForScaleX != null) {
                        videoForScaleX.setScaleX(1.0f);
                    }
                    View videoForScaleY = playView.videoView;
                    if (videoForScaleY != null) {
                        videoForScaleY.setScaleY(1.0f);
                    }
                    View videoForTranslationX = playView.videoView;
                    if (videoForTranslationX != null) {
                        videoForTranslationX.setTranslationX(0.0f);
                    }
                    View videoForTranslationY = playView.videoView;
                    if (videoForTranslationY != null) {
                        videoForTranslationY.setTranslationY(0.0f);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Updates the preview chrome on a single-tap event. The player state is only
                // logged, and forceShow decides between always showing and toggling.
                MaterialPreviewActivity activity = (MaterialPreviewActivity) target;
                ToggleOptions toggleOptions = (ToggleOptions) arg;
                WeakReference<BitmapLruCache> reference = MaterialPreviewActivity.sharedPreviewRef;
                boolean enabled = toggleOptions.enabled;
                boolean forceShow = toggleOptions.strict;
                Logger2.info("MaterialPreviewActivity", "received singleTabEvent, player state is " + enabled + "，forceShow is " + forceShow);
                // Forced show: the title fades in, the bottom view only when optPreview is set,
                // and the page indicator only for a post source.
                if (forceShow) {
                    RelativeLayout titleLayout = activity.titleLayout;
                    if (titleLayout != null) {
                        ViewAnimUtil.fadeInDefault(titleLayout);
                    }
                    if (activity.optPreview) {
                        MaterialPreviewBottomView bottomView = activity.bottomView;
                        if (bottomView != null) {
                            ViewAnimUtil.fadeInDefault(bottomView);
                        }
                    }
                    if (activity.isPostSource()) {
                        TextView pageIndicator = activity.pageIndicatorView;
                        if (pageIndicator != null) {
                            ViewAnimUtil.fadeInDefault(pageIndicator);
                        }
                    }
                } else {
                    View titleView = activity.titleLayout;
                    // Without forceShow, the title's current visibility picks the direction. A
                    // shown title makes everything fade out; otherwise everything fades in as in
                    // the forced branch.
                    if (titleView != null && titleView.isShown() ? true : handled) {
                        RelativeLayout titleLayout = activity.titleLayout;
                        if (titleLayout != null) {
                            ViewAnimUtil.fadeOut(titleLayout);
                        }
                        // The fade-out covers the bottom view whether or not optPreview is set,
                        // unlike the fade-in branches.
                        MaterialPreviewBottomView bottomView = activity.bottomView;
                        if (bottomView != null) {
                            ViewAnimUtil.fadeOut(bottomView);
                        }
                        if (activity.isPostSource()) {
                            TextView pageIndicator = activity.pageIndicatorView;
                            if (pageIndicator != null) {
                                ViewAnimUtil.fadeOut(pageIndicator);
                            }
                        }
                    } else {
                        RelativeLayout titleLayout = activity.titleLayout;
                        if (titleLayout != null) {
                            ViewAnimUtil.fadeInDefault(titleLayout);
                        }
                        if (activity.optPreview) {
                            MaterialPreviewBottomView bottomView = activity.bottomView;
                            if (bottomView != null) {
                                ViewAnimUtil.fadeInDefault(bottomView);
                            }
                        }
                        if (activity.isPostSource()) {
                            TextView pageIndicator = activity.pageIndicatorView;
                            if (pageIndicator != null) {
                                ViewAnimUtil.fadeInDefault(pageIndicator);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MaterialPreviewAdapterV2.VideoPreviewHolderV2 holder = (MaterialPreviewAdapterV2.VideoPreviewHolderV2) target;
                BoolToggleEvent event = (BoolToggleEvent) arg;
                int defaultMargin = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                holder.getClass();
                // The event flag alone decides visibility; nothing else on the holder is read.
                boolean enabled = event.enabled;
                View progressLayout = holder.getProgressLayout();
                // View.INVISIBLE rather than GONE, so the hidden progress layout keeps its space
                // in the layout.
                if (enabled) {
                    progressLayout.setVisibility(View.VISIBLE);
                } else {
                    progressLayout.setVisibility(View.INVISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Replaces the fragment's album list with albums built from the loaded beans,
                // refreshes the adapter and opens the first album.
                MaterialSelectFragment fragment = (MaterialSelectFragment) target;
                List list = (List) arg;
                // The list is cleared before conversion, so an empty argument leaves no albums and
                // the first-album load below is skipped.
                fragment.albums.clear();
                LinkedList albums = fragment.albums;
                List albumBeans = TypeIntrinsics.asMutableList(list);
                ArrayList newAlbums = new ArrayList();
                // Each element is cast to AlbumBean as the loop reads it, so an element of another
                // type throws ClassCastException partway through, after the albums were already
                // cleared.
                for (AlbumBean bean : (List<AlbumBean>) albumBeans) {
                    Album album = new Album();
                    // Bean values go to the album setters exactly as paired here; the setter names
                    // do not match the getter names, so a change must keep these pairings as
                    // shown.
                    album.setAlbumName(bean.mId);
                    album.setAlbumId(bean.getCoverPath());
                    // One fixed display-name code is swapped for a fixed label string, and any
                    // other name is copied as is. areEqual also handles a null name without
                    // throwing.
                    album.setSource(Intrinsics.areEqual(bean.getDisplayName(), "XHS") ? "小红书" : bean.getDisplayName());
                    album.setDateAdded(bean.getCount());
                    album.setSelected(bean.getOnlyShowImg());
                    album.setFavorite(bean.isVideoAlbum());
                    album.setHidden(bean.isFavoriteAlbum());
                    album.setCoverUrl(bean.getExtraInfo());
                    newAlbums.add(album);
                }
                // All new albums are added in one call after the loop, in the order of the beans.
                albums.addAll(newAlbums);
                ((AlbumAdapter) fragment.albumAdapterLazy.getValue()).notifyDataSetChanged();
                if (!albums.isEmpty()) {
                    // The first album is loaded, with 0 as the second argument, only after the
                    // adapter has been told about the new data.
                    fragment.loadMedia((Album) kotlin.collections.CollectionsKt.first(albums), 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Ends the avatar picker activity once a crop result arrives; the event's contents
                // are not read.
                AvatarPicSelectCallback callback = (AvatarPicSelectCallback) target;
                AvatarCropResultEvent event = (AvatarCropResultEvent) arg;
                Activity activity = callback.activity;
                // Finishes only an activity that is present and not already finishing, so a result
                // that arrives after finish was called is skipped.
                if (activity != null && !activity.isFinishing() ? true : handled) {
                    Activity activity1 = callback.activity;
                    if (activity1 != null) {
                        activity1.finish();
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Same as case 5 for a single-image result: the activity is finished if it is
                // still running, and the event is not read.
                SingleImageSelectCallback callback = (SingleImageSelectCallback) target;
                SingleImageResultEvent event = (SingleImageResultEvent) arg;
                Activity activity = callback.activity;
                if (activity != null && !activity.isFinishing() ? true : handled) {
                    Activity activity1 = callback.activity;
                    if (activity1 != null) {
                        activity1.finish();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                OverlayElement.Photo photo = (OverlayElement.Photo) target;
                // Returns a copy of the argument element with the target photo passed to copy; the
                // other object slots are null.
                return CollageElement.copy((CollageElement) arg, null, null, null, photo, 247);
            }
            case 8: {
                CollageElement element = (CollageElement) target;
                CollageDocument document = (CollageDocument) arg;
                // Returns a document whose element list is the old one with the target appended at
                // the end, and the element's id is passed to copy as well. plus builds a new list,
                // so the argument document's list is not changed.
                return CollageDocument.copy(document, null, kotlin.collections.CollectionsKt.plus((Collection) document.getElements(), element), element.getId(), null, null, 243);
            }
            case 9: {
                CollageStylizeSwatchView swatchView = (CollageStylizeSwatchView) target;
                Bitmap bitmap = (Bitmap) arg;
                CollageCanvasPanelController.PanelColorSource panelColorSource = CollageCanvasPanelController.helpers;
                // Shows the bitmap as the swatch preview and returns Unit.
                swatchView.setPreview(bitmap);
                return Unit.INSTANCE;
            }
            case 10: {
                CollageBorderPanel panel = (CollageBorderPanel) target;
                String text = (String) arg;
                // Applies a picked border color to the current crop element's photo. A missing
                // element, or a style that is not a photo, ends the case without an update.
                CollageElement cropState = panel.cropState;
                Unit result;
                if (cropState == null) {
                    result = Unit.INSTANCE;
                } else {
                    OverlayElement overlay = cropState.getStyle();
                    OverlayElement.Photo photo = overlay instanceof OverlayElement.Photo ? (OverlayElement.Photo) overlay : photoCandidate;
                    if (photo == null) {
                        result = Unit.INSTANCE;
                    } else if (kotlin.text.StringsKt.equals(photo.getBorderColor(), text, true)) {
                        result = Unit.INSTANCE;
                    } else {
                        // The photo is copied with the new color string, then sent to the panel's
                        // style callback as an UpdateStyle intent for the crop element's id, with
                        // a true flag.
                        OverlayElement.Photo updatedPhoto = OverlayElement.Photo.copy$default(photo, null, false, null, null, text, 0.0f, false, 111);
                        EditorIntent.UpdateStyle update = new EditorIntent.UpdateStyle(cropState.getId(), updatedPhoto, true);
                        panel.onStyleChanged.invoke(update);
                        result = Unit.INSTANCE;
                    }
                }
                return result;
            }
            case 11: {
                ShapeLibraryPanel panel = (ShapeLibraryPanel) target;
                StickerShape shape = (StickerShape) arg;
                // The callback is optional: with no listener, the picked shape is dropped.
                Function1 onShapeSelected = panel.onShapeSelected;
                if (onShapeSelected != null) {
                    onShapeSelected.invoke(shape);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ColorPickerPanel picker = (ColorPickerPanel) target;
                String text = (String) arg;
                // Applies a picked tint to the sticker style of the current element. A missing
                // element or a non-sticker style ends the case.
                CollageElement element = picker.style;
                OverlayElement overlay;
                if (element != null) {
                    overlay = element.getStyle();
                } else {
                    overlay = null;
                }
                if (overlay instanceof OverlayElement.Sticker) {
                    stickerCandidate = (OverlayElement.Sticker) overlay;
                }
                Unit result;
                if (stickerCandidate == null) {
                    result = Unit.INSTANCE;
                } else {
                    String tintColor = stickerCandidate.getTintColor();
                    // A sticker with no tint yet always counts as changed, while an equal color,
                    // ignoring case, sends nothing.
                    if (tintColor != null && kotlin.text.StringsKt.equals(tintColor, text, true)) {
                        result = Unit.INSTANCE;
                    } else {
                        Function1 onColorChanged = picker.onColorChanged;
                        if (onColorChanged != null) {
                            // The new sticker copy carries the picked color and goes to the
                            // optional color callback.
                            onColorChanged.invoke(OverlayElement.Sticker.copy$default(stickerCandidate, text, false, 2));
                        }
                        result = Unit.INSTANCE;
                    }
                }
                return result;
            }
            case 13: {
                StickerPanel.CategoryAdapter adapter = (StickerPanel.CategoryAdapter) target;
                // The index arrives boxed as the argument, and getOrNull turns an out-of-range
                // index into null. With 3 categories, an index of 5 selects nothing.
                StickerCategory category = (StickerCategory) kotlin.collections.CollectionsKt.getOrNull(adapter.categories, (Integer) arg);
                if (category != null) {
                    adapter.onCategorySelected.invoke(category);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                RenderPreset preset = (RenderPreset) target;
                int index = (Integer) arg;
                // Boolean result: whether the charset type at the index is the very same object as
                // the target preset. Unlike case 13, an index outside the list throws.
                return AsciiActivity.charsetTypes.get(index) == preset ? true : handled;
            }
            case 15: {
                DotEditorActivity activity = (DotEditorActivity) target;
                EditorInsetState insets = (EditorInsetState) arg;
                // While the keyboard shows, the bottom sheet's bottom padding drops to 0 and its
                // other three paddings are kept, and a follow-up task is posted on the root view.
                // The case returns true only then, and false otherwise.
                if (insets.imeVisible) {
                    activity.getBinding().layoutBottomSheet.setPadding(activity.getBinding().layoutBottomSheet.getPaddingLeft(), activity.getBinding().layoutBottomSheet.getPaddingTop(), activity.getBinding().layoutBottomSheet.getPaddingRight(), 0);
                    activity.getBinding().getRoot().post(new TaskDispatcher(activity, 9));
                    handled = true;
                }
                return handled;
            }
            case 16: {
                ImageSource source;
                ImageSource sourceRef = source = (ImageSource) target;
                // Returns a dot state copied from the argument with the target image source and
                // its file name, plus an empty list in the final list slot.
                return DotState.copy((DotState) arg, source, sourceRef.getFileName(), 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, emptyList, 117440508);
            }
            case 17: {
                SelectionMode mode = (SelectionMode) target;
                // Returns a dot state with the target selection mode, and an empty list in the
                // slot that case 18 fills with manual dots.
                return DotState.copy((DotState) arg, null, null, 0, 0, 0, null, null, mode, emptyList, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268435071);
            }
            case 18: {
                // dropLast with 1 turns [a, b, c] into [a, b], and an empty list stays empty, so
                // an undo with no dots does not throw.
                DotState dotState = (DotState) target;
                // The manual dots come from the target state less its last one (undo of a manual dot),
                // not from the argument state.
                return DotState.copy((DotState) arg, null, null, 0, 0, 0, null, null, null, kotlin.collections.CollectionsKt.dropLast(dotState.manualDots, 1), 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268435199);
            }
            case 19: {
                EditLayer layer = (EditLayer) target;
                DotState dotState = (DotState) arg;
                // Each layer whose id equals the target's id is replaced by the target, and list
                // order is kept. With no match the list keeps the same layers, and if several
                // layers share the id, all are replaced.
                Iterable<EditLayer> iterable = (Iterable) dotState.editLayers;
                // The source size, or 10 when the source is not a collection, only sets the
                // initial capacity.
                ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (EditLayer editLayer : iterable) {
                    if (Intrinsics.areEqual(editLayer.getId(), layer.getId())) {
                        editLayer = layer;
                    }
                    list.add(editLayer);
                }
                // The rebuilt layer list is the only new value passed to copy.
                return DotState.copy(dotState, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, list, 134217727);
            }
            case 20: {
                LivePhotoControlPanel panel = (LivePhotoControlPanel) target;
                int index = (Integer) arg;
                // Boolean result: whether the mode at the index is the panel's current live mode,
                // compared by identity. An out-of-range index throws.
                return panel.modes.get(index) == panel.liveMode ? true : handled;
            }
            case 21: {
                AsciiRenderConfig config = (AsciiRenderConfig) target;
                // Joins the list with an empty separator, prefix and postfix and no limit (-1), so
                // the "..." truncation text never appears. Each element is turned into text by an
                // ActionLambda bound to the config with kind 23.
                return kotlin.collections.CollectionsKt.joinToString((Iterable) (List) arg, "", "", "", -1, "...", (Function1) new ActionLambda(config, 23));
            }
            case 22:
                // Resolves the palette entry's color resource through the target Context and
                // returns the color int.
                return ContextCompat.getColor((Context) target, ((PaletteColor) arg).getColorRes());
            case 23: {
                KnitEditorActivity activity = (KnitEditorActivity) target;
                String materialId = (String) arg;
                // Forwards the picked material id to the view model as a SelectMaterial intent.
                activity.getViewModel().handleIntent(new EditorAction2.SelectMaterial(materialId));
                return Unit.INSTANCE;
            }
            case 24: {
                HeadphoneStyle style = (HeadphoneStyle) target;
                // The width range is stored scaled by 1000 and divided before use with the value
                // in coerceIn. For example, a range of 500 to 2000 becomes 0.5 to 2.0.
                return kotlin.ranges.RangesKt.coerceIn(((Float) arg).floatValue(), ((Number) style.getScaleWidthRange().getStart()).floatValue() / 1000.0f, ((Number) style.getScaleWidthRange().getEndInclusive()).floatValue() / 1000.0f);
            }
            case 25: {
                Bitmap bitmap = (Bitmap) target;
                MusicState state = (MusicState) arg;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                // Returns the music state with the target bitmap passed as its only new value.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, bitmap, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -3145729, 32767);
            }
            case 26: {
                GrabStart grab = (GrabStart) target;
                MusicState state = (MusicState) arg;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                MusicCableState cableState = grab.state;
                // Starts a cable grab: the selection becomes the END joint of the cable, and the
                // cable state is taken from the grab.
                return MusicState.copy(state, null, null, null, null, new Selection.CableEndpoint(JointType.END), false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, cableState, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2147483631, 32767);
            }
            case 27: {
                PointF point = (PointF) target;
                MusicState state;
                MusicState state1 = state = (MusicState) arg;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                // Only the cable changes: copyWith sets the target point on the current cable and
                // passes its other parts as null.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, MusicCableState.copyWith(state1.cable, null, null, null, null, point, null, null, null, 0.0f, 0.0f, 2031), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, Integer.MAX_VALUE, 32767);
            }
            case 28: {
                PlacedSticker sticker = (PlacedSticker) target;
                MusicState state;
                MusicState state1 = state = (MusicState) arg;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                // Appends the target sticker to the end of the sticker list, opens the sticker
                // panel and selects the new sticker by its id; a true flag is also passed.
                List list = kotlin.collections.CollectionsKt.plus((Collection) state1.stickers, sticker);
                Selection.Sticker stickerSelection = new Selection.Sticker(sticker.stickerId);
                return MusicState.copy(state, null, null, null, MusicPanelKind.STICKER, stickerSelection, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, list, 0, 0.0f, 0, false, null, false, true, null, false, false, false, -25, 31735);
            }
            default: {
                PlacementMode mode = (PlacementMode) target;
                MusicState state = (MusicState) arg;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                // Returns the music state with the target placement mode passed as its only new
                // value.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, mode, false, false, false, -1, 30207);
            }
        }
    }
}
