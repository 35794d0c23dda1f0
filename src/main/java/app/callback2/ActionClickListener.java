/*
 * Routes clicks from many screens through one View.OnClickListener. The type chosen at
 * construction picks a branch in onClick, which casts target and extra to that branch's types and
 * acts on them. The branches cover a debounced list item click, play and pause in a video preview,
 * dismissing a bottom sheet, collage navigation, and grain, border and shape fill choices. They
 * also cover ASCII composer tab, source and preset changes, and ASCII library filtering and image
 * picking. No state is kept here between clicks; any state lives on the target objects. A target
 * or extra whose class does not match the branch's casts throws ClassCastException on click.
 */
package app.callback2;

import app.ascii.sticker.AsciiLibraryFilter;
import app.ascii.sticker.AsciiStickerItem;
import app.ascii.sticker.CharPattern;
import app.ascii.sticker.EditorScreen;
import app.ascii.sticker.PanelTab;
import app.ascii.sticker.StickerSourceTab;
import app.callback.ActionLambda;
import app.collage4.CollageElement;
import app.collage4.GrainEffect;
import app.collage4.OverlayElement;
import app.ui2.ViewAnimUtil;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import function.Function1;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.album.api.ui.SlotMaterialSelectListAdapter;
import com.soltarex.album.preview.view.CapaLocalVideoPlayView;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.collage.ui.navigation.CollageBottomNavigationAdapter;
import com.soltarex.collage.ui.panel.CollageBorderPanel;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.collage.ui.panel.ShapeEditPanel;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity;
import com.lorvodex.library.videoedit.XavPlayerView;

import kotlin.jvm.functions.Function0;

import log.Logger2;

import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 10 each have their own case; any other value
     * falls to the default branch, which picks an image for a library item.
     */
    public final int type;
    public final Object target;
    /**
     * Second argument whose class depends on type, such as a view holder, callback, tab, pattern
     * or item; for type 4 it may be null.
     */
    public final Object extra;
    public ActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        Object extra = this.extra;
        switch (type) {
            case 0:
                SlotMaterialSelectListAdapter slotMaterialSelectListAdapter = (SlotMaterialSelectListAdapter) target;
                SlotMaterialSelectListAdapter.ViewHolder viewHolder = (SlotMaterialSelectListAdapter.ViewHolder) extra;
                // ignore clicks that follow the previous one within a second
                if (System.currentTimeMillis() - slotMaterialSelectListAdapter.getLastClickTime() > 1000) {
                    kotlin.jvm.functions.Function2 itemClickListener = slotMaterialSelectListAdapter.getClickListener();
                    if (itemClickListener != null) {

                        // The position is read at click time, not bind time, so it reflects any
                        // moves made after the item was bound.
                        Integer valueOf = Integer.valueOf(viewHolder.getLayoutPosition());
                        itemClickListener.invoke(view, valueOf);
                    }
                    // The timestamp is updated even when no listener is set, so such a click still
                    // starts a new one-second window.
                    slotMaterialSelectListAdapter.setLastClickTime(System.currentTimeMillis());
                    return;
                }
                return;
            case 1:
                MaterialPreviewAdapterV2.VideoPreviewHolderV2 videoPreviewHolderV2 = (MaterialPreviewAdapterV2.VideoPreviewHolderV2) target;
                MaterialPreviewAdapterV2 materialPreviewAdapterV2 = (MaterialPreviewAdapterV2) extra;
                // Playback state is read once before acting, so the play-button fade below follows
                // the state before the click even though the branches change playback.
                boolean isPlaying = videoPreviewHolderV2.getPlayerView().isPlaying();
                RelativeLayout relativeLayout = videoPreviewHolderV2.getProgressLayout();
                CapaLocalVideoPlayView capaLocalVideoPlayView = videoPreviewHolderV2.getPlayerView();
                if (isPlaying) {
                    capaLocalVideoPlayView.getClass();
                    Logger2.debug("CapaLocalVideoPlayView", "pause called");
                    XavPlayerView xavPlayerView = capaLocalVideoPlayView.xavPlayerView;
                    // The underlying player is paused only when both the player view and its
                    // player exist; otherwise only the listener and the fades run.
                    if (xavPlayerView != null && xavPlayerView.player != null) {
                        xavPlayerView.player.pause();
                    }
                    // The listener gets (true, true) on pause and (true, false) on play below.
                    kotlin.jvm.functions.Function2 pauseListener = materialPreviewAdapterV2.getPlayStateListener();
                    if (pauseListener != null) {
                        ((Boolean) pauseListener.invoke(Boolean.TRUE, Boolean.TRUE)).booleanValue();
                    }
                    // The progress layout is shown while paused and hidden while playing.
                    ViewAnimUtil.fadeInDefault(relativeLayout);
                } else {
                    // Seek bar progress is treated as thousandths of the duration: progress 250
                    // with duration 8000 resumes playback at 2000.
                    long currentPosition = (long) (videoPreviewHolderV2.getProgressSeekBar().getProgress() / 1000.0f * capaLocalVideoPlayView.getVideoDuration());
                    capaLocalVideoPlayView.playFromPosition(currentPosition);
                    kotlin.jvm.functions.Function2 playListener = materialPreviewAdapterV2.getPlayStateListener();
                    if (playListener != null) {
                        ((Boolean) playListener.invoke(Boolean.TRUE, Boolean.FALSE)).booleanValue();
                    }
                    ViewAnimUtil.fadeOut(relativeLayout);
                }
                materialPreviewAdapterV2.getClass();
                ImageButton imageButton = videoPreviewHolderV2.getPlayButton();
                // The play button appears after a pause and hides once playback starts, matching
                // the progress layout.
                if (isPlaying) {
                    ViewAnimUtil.fadeInDefault(imageButton);
                    return;
                } else {
                    ViewAnimUtil.fadeOut(imageButton);
                    return;
                }
            case 2:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                Function0 function0 = (Function0) extra;
                // The sheet is dismissed first, so the callback runs after the dismiss request.
                bottomSheetDialog.dismiss();
                function0.invoke();
                return;
            case 3:
                CollageBottomNavigationAdapter collageBottomNavigationAdapter = (CollageBottomNavigationAdapter) target;
                CollageBottomNavigationAdapter.NavigationItem navigationItem = (CollageBottomNavigationAdapter.NavigationItem) extra;
                // Forwards the item's panel, not its position, to the selection callback.
                collageBottomNavigationAdapter.getOnItemSelected().invoke(navigationItem.getPanel());
                return;
            case 4:
                CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) target;
                GrainEffect grainEffect = (GrainEffect) extra;
                CollageCanvasPanelController.PanelUtils panelUtils = CollageCanvasPanelController.helpers;
                collageCanvasPanelController.getClass();
                // A null choice is treated as GrainEffect.NONE, so the state update never receives
                // null.
                if (grainEffect == null) {
                    grainEffect = GrainEffect.NONE;
                }
                CollageCanvasPanelController.applyStateUpdate(collageCanvasPanelController, (kotlin.jvm.functions.Function1) new ActionLambda(grainEffect, 9));
                return;
            case 5:
                Function1 positionCallback = (Function1) target;
                // The binding adapter position is read at click time; it is
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                positionCallback.invoke(Integer.valueOf(((RecyclerView.ViewHolder) ((CollageBorderPanel.BorderOptionViewHolder) extra)).getBindingAdapterPosition()));
                return;
            case 6:
                ShapeEditPanel shapeEditPanel = (ShapeEditPanel) target;
                String str = (String) extra;
                // Does nothing unless a shape is selected, its style is a Shape and its fill
                // differs from str.
                CollageElement collageElement = shapeEditPanel.selectedShape;
                if (collageElement != null) {
                    OverlayElement overlayElement = collageElement.getStyle();
                    OverlayElement.Shape shape = overlayElement instanceof OverlayElement.Shape ? (OverlayElement.Shape) overlayElement : null;
                    if (shape != null) {
                        // The comparison ignores case, so fills that differ only in letter case
                        // count as the same color.
                        if (!StringsKt.equals(shape.getFillColor(), str, true)) {
                            Function1 shapeChangedListener = shapeEditPanel.onShapeChanged;
                            if (shapeChangedListener != null) {
                                // In copy$default, mask 65534 has every bit set except the first,
                                // so only the fill color comes from str and all other fields are
                                // copied from shape. The new style goes to the listener and is not
                                // written here.
                                shapeChangedListener.invoke(OverlayElement.Shape.copy$default(shape, str, 0.0f, false, 0.0f, 0.0f, false, false, 0.0f, false, false, false, false, null, 65534));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                AsciiComposerActivity asciiComposerActivity = (AsciiComposerActivity) target;
                // Switching the panel tab returns the editor to tab mode and drops any filter
                // being edited before the UI refresh.
                asciiComposerActivity.currentTab = (PanelTab) extra;
                asciiComposerActivity.editMode = EditorScreen.TABS;
                asciiComposerActivity.editingFilter = null;
                asciiComposerActivity.refreshUi();
                return;
            case 8:
                AsciiComposerActivity asciiComposerActivity2 = (AsciiComposerActivity) target;
                // Only the source tab changes; edit mode and the filter stay as they are.
                asciiComposerActivity2.sourceTab = (StickerSourceTab) extra;
                asciiComposerActivity2.refreshUi();
                return;
            case 9:
                AsciiComposerActivity asciiComposerActivity3 = (AsciiComposerActivity) target;
                CharPattern charPattern = (CharPattern) extra;
                // The preset is stored first, so applyBackground and then refreshUi both use the
                // new pattern.
                asciiComposerActivity3.asciiSettings.preset = charPattern;
                asciiComposerActivity3.applyBackground();
                asciiComposerActivity3.refreshUi();
                return;
            case 10:
                AsciiLibraryActivity asciiLibraryActivity = (AsciiLibraryActivity) target;
                asciiLibraryActivity.filter = (AsciiLibraryFilter) extra;
                asciiLibraryActivity.rebuildLibrary();
                return;
            default:
                AsciiLibraryActivity asciiLibraryActivity2 = (AsciiLibraryActivity) target;
                AsciiStickerItem asciiStickerItem = (AsciiStickerItem) extra;
                asciiLibraryActivity2.getClass();
                // The item id is stored before the picker launches, so it is already set when the
                // result comes back. The picker accepts any image MIME type.
                asciiLibraryActivity2.sourceText = asciiStickerItem.id;
                asciiLibraryActivity2.imagePicker.launch("image/*");
                return;
        }
    }
}
