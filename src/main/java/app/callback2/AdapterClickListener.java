/*
 * Routes a click to one of ten actions chosen by kind, with first and second supplying the objects
 * that action needs, each cast to the type its branch expects. Most branches forward the click to
 * a listener or callback held by an adapter, panel or holder. The others toggle video playback,
 * swap a text font, open a tint color picker bottom sheet, or route to the ASCII editor. The three
 * fields are set once in the constructor and read only in onClick, so a mismatched kind and object
 * pair fails with ClassCastException on the first click, not at construction.
 */
package app.callback2;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ascii.sticker.AsciiStickerItem;
import app.ascii.sticker.ComposerSliderHandler;
import app.ascii.sticker.HexColorTextWatcher;
import app.ascii.sticker.StickerOrigin;

import function.Function1;
import kotlin.jvm.functions.Function2;

import app.collage4.OverlayElement;
import app.collage4.TextFontDefinition;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.ui.NoSlotBottomGoNextViewAdapter;
import com.soltarex.album.api.ui.SlotMaterialSelectListAdapter;
import com.soltarex.album.preview.view.CapaLocalVideoPlayView;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.collage.ui.panel.BottomSheetShowListener;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.collage.ui.panel.EditorDoneListener;
import com.soltarex.collage.ui.panel.StickerPanel;
import com.soltarex.collage.ui.panel.TextEditPanel;
import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity;
import com.soltarex.widgets.view.HsvColorPickerView;
import com.lorvodex.library.videoedit.XavPlayerView;

import kotlin.jvm.internal.Intrinsics;

import log.Logger2;

import app.album.decode.PreviewCallbackFunction;

import app.ui2.ViewAnimUtil;

import java.util.LinkedList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;


import routes.RouteRequest;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class AdapterClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 through 8 have their own cases and every other value runs
     * the default branch that opens the ASCII editor.
     */
    public final int kind;
    /**
     * First object for the chosen branch; its expected type changes with kind, for example an
     * adapter for kind 0 and a tint Integer, possibly null, for kind 8.
     */
    public final Object first;
    /**
     * Second object for the branch, usually the bound item, holder or value the click concerns;
     * kind 8 expects the composer activity here.
     */
    public final Object second;

    public AdapterClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                NoSlotBottomGoNextViewAdapter adapter = (NoSlotBottomGoNextViewAdapter) this.first;
                Item item = (Item) this.second;
                // When the adapter has no item listener the click is dropped without any effect.
                albumui.ItemListener listener = adapter.getItemListener();
                if (listener != null) {
                    listener.onItemClicked(item);
                    return;
                }
                return;
            }
            case 1: {
                SlotMaterialSelectListAdapter adapter = (SlotMaterialSelectListAdapter) this.first;
                RecyclerView.ViewHolder holder = (SlotMaterialSelectListAdapter.ViewHolder) this.second;
                // Passes the holder's layout position read at click time rather than one captured
                // at bind time, so a row moved since binding reports where it is now.
                Function2 listener = adapter.getSecondaryClickListener();
                if (listener != null) {
                    listener.invoke(v, Integer.valueOf(holder.getLayoutPosition()));
                    return;
                }
                return;
            }
            case 2: {
                MaterialPreviewAdapterV2.VideoPreviewHolderV2 holder = (MaterialPreviewAdapterV2.VideoPreviewHolderV2) this.first;
                MaterialPreviewAdapterV2 adapter = (MaterialPreviewAdapterV2) this.second;
                // Playback state is read once before anything changes, and both the progress
                // layout and the play button use this snapshot to decide whether to fade in or
                // out.
                boolean isPlaying = holder.getPlayerView().isPlaying();
                RelativeLayout videoProgressLayout = holder.getProgressLayout();
                CapaLocalVideoPlayView playerView = holder.getPlayerView();
                if (isPlaying) {
                    Logger2.debug("CapaLocalVideoPlayView", "pause called");
                    XavPlayerView xavPlayerView = playerView.xavPlayerView;
                    // Pausing is skipped if the inner player view or its player is null, but the
                    // listener call and the fades below still run.
                    if (xavPlayerView != null && xavPlayerView.player != null) {
                        xavPlayerView.player.pause();
                    }
                    Function2 playStateListener = adapter.getPlayStateListener();
                    if (playStateListener != null) {
                        Boolean f = Boolean.valueOf(true);
                        // Pause reports true for both arguments while the resume path below
                        // reports true then false, so the listener's second argument tells a pause
                        // from a resume.
                        playStateListener.invoke(f, f);
                    }
                    ViewAnimUtil.fadeInDefault(videoProgressLayout);
                } else {
                    // Resumes from the seek bar position, not from where the player stopped,
                    // treating progress as thousandths of the duration: progress 250 with a
                    // duration of 60000 gives 15000. The cast to long drops any fraction.
                    playerView.playFromPosition((long) (holder.getProgressSeekBar().getProgress() / 1000.0f * playerView.getVideoDuration()));
                    Function2 playStateListener = adapter.getPlayStateListener();
                    if (playStateListener != null) {
                        Boolean f2 = Boolean.valueOf(true);
                        playStateListener.invoke(f2, Boolean.valueOf(false));
                    }
                    ViewAnimUtil.fadeOut(videoProgressLayout);
                }
                // The play button fades in while paused and out while playing, mirroring the
                // progress layout handled above.
                ImageButton playButton = holder.getPlayButton();
                if (isPlaying) {
                    ViewAnimUtil.fadeInDefault(playButton);
                } else {
                    ViewAnimUtil.fadeOut(playButton);
                }
                break;
            }
            case 3: {
                MaterialPreviewBottomView.BottomViewAdapter adapter = (MaterialPreviewBottomView.BottomViewAdapter) this.first;
                Item item = (Item) this.second;
                MaterialPreviewBottomView.ItemActionListener listener = adapter.getItemActionListener();
                if (listener != null) {
                    listener.onItemClicked(item);
                    return;
                }
                return;
            }
            case 4: {
                CollageCanvasPanelController.ColorChoiceAdapter adapter = (CollageCanvasPanelController.ColorChoiceAdapter) this.first;
                String colorHex = (String) this.second;
                // The hex string is forwarded as stored, with no comparison against the current
                // selection, so tapping the same swatch again fires the callback again.
                adapter.onColorSelected.invoke(colorHex);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.first;
                RecyclerView.ViewHolder viewHolder = (StickerPanel.CategoryViewHolder) this.second;
                int itemType = StickerPanel.CategoryViewHolder.ITEM_TYPE;
                // The position is read at click time; a holder no longer bound to the adapter
                // reports RecyclerView.NO_POSITION, which is passed on unchanged.
                function.invoke(viewHolder.getBindingAdapterPosition());
                return;
            }
            case 6: {
                Function1 function = (Function1) this.first;
                RecyclerView.ViewHolder viewHolder2 = (StickerPanel.StickerViewHolder) this.second;
                int itemType = StickerPanel.StickerViewHolder.ITEM_TYPE;
                // Same click-time position lookup as the category branch, for sticker rows.
                function.invoke(viewHolder2.getBindingAdapterPosition());
                return;
            }
            case 7: {
                TextEditPanel panel = (TextEditPanel) this.first;
                TextFontDefinition def = (TextFontDefinition) this.second;
                // Choosing the font already in use does nothing, so setStyle runs only when the
                // font id actually changes.
                if (!Intrinsics.areEqual(panel.currentStyle.getFontId(), def.id)) {
                    // The new style is a copy of the current text style with the tapped font id in
                    // place of the old one.
                    panel.setStyle(OverlayElement.Text.copy$default(panel.currentStyle, def.id, null, null, null, null, 0.0F, 126));
                    return;
                }
                return;
            }
            case 8: {
                Integer selectedTint = (Integer) this.first;
                AsciiComposerActivity activity = (AsciiComposerActivity) this.second;
                List<Integer> stickerColors = AsciiComposerActivity.STICKER_COLORS;
                // With no tint selected, the picker and the hex field both start from -1.
                int current = -1;
                if (selectedTint != null) {
                    current = selectedTint.intValue();
                }
                // One handler instance is shared by the picker callback and the text watcher, so
                // edits from either side go through the same object.
                ComposerSliderHandler colorHandler = new ComposerSliderHandler(activity, 5);
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View inflate = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_color_picker, null, false);
                dialog.setContentView(inflate);
                dialog.setOnShowListener(new BottomSheetShowListener(dialog, 2));
                HsvColorPickerView picker = (HsvColorPickerView) inflate.findViewById(R.id.color_picker_view);
                EditText hexInput = (EditText) inflate.findViewById(R.id.et_hex_color);
                View btnEyedropper = inflate.findViewById(R.id.btn_eyedropper);
                // The eyedropper button is hidden when the layout has one; the null check lets the
                // layout omit it.
                if (btnEyedropper != null) {
                    btnEyedropper.setVisibility(View.GONE);
                }
                // The starting color is set before the listeners are attached below, so these two
                // assignments cannot trigger the picker callback or the text watcher.
                picker.setColor(current);
                hexInput.setText(activity.colorToHex(current));
                hexInput.setHintTextColor(-11184811);
                // shared between the picker and the text field so each can tell when the other is updating it
                kotlin.jvm.internal.Ref.BooleanRef suppressHexUpdate = new kotlin.jvm.internal.Ref.BooleanRef();
                picker.setOnColorChanged(new PreviewCallbackFunction(suppressHexUpdate, hexInput, activity, colorHandler, 1));
                hexInput.addTextChangedListener(new HexColorTextWatcher(suppressHexUpdate, picker, colorHandler));
                hexInput.setOnEditorActionListener(new EditorDoneListener(dialog, 1));
                dialog.show();
                return;
            }
            default: {
                AsciiLibraryActivity activity = (AsciiLibraryActivity) this.first;
                AsciiStickerItem item2 = (AsciiStickerItem) this.second;
                StickerOrigin source = item2.source;
                // The branch depends on the enum constant's position, so reordering StickerOrigin
                // constants changes which route opens. Any ordinal other than 0 or 1 throws.
                int ordinal = source.ordinal();
                String id = item2.id;
                switch (ordinal) {
                    case 1: {
                        // Ordinal 1 opens the editor with the sticker id as its only extra.
                        RouteRequest builder = new RouteRequest("dooo0t://ascii_editor");
                        builder.extras.putString("extra_ascii_sticker_id", id);
                        builder.prepare();
                        RouteRequest.navigate(builder, null, 3);
                        return;
                    }
                    case 0: {
                        // Picks the asset name: sourceAssetName first, then assetName when the
                        // first is null or blank, with nulls turned into empty strings so isBlank
                        // can test them. For example, a sourceAssetName of spaces only and an
                        // assetName of "cat" gives "cat".
                        String sourceAssetName = item2.sourceAssetName;
                        if (sourceAssetName == null) {
                            sourceAssetName = "";
                        }
                        if (kotlin.text.StringsKt.isBlank(sourceAssetName)) {
                            sourceAssetName = item2.assetName;
                            if (sourceAssetName == null) {
                                sourceAssetName = "";
                            }
                        }
                        if (kotlin.text.StringsKt.isBlank(sourceAssetName)) {
                            // When neither name is usable the user sees a toast and no navigation
                            // happens.
                            Toast.makeText(activity, activity.getString(R.string.i18_jar_toast_savefailed), 0).show();
                            return;
                        }
                        RouteRequest builder = new RouteRequest("dooo0t://ascii_editor");
                        BaseBundle extras = builder.extras;
                        extras.putString("extra_ascii_preset_asset_name", sourceAssetName);
                        // The preset route carries the asset name, the title resource and the
                        // preset id, unlike the id-only route for ordinal 1.
                        extras.putInt("extra_ascii_preset_title_res", item2.titleResId);
                        extras.putString("extra_ascii_preset_id", id);
                        builder.prepare();
                        RouteRequest.navigate(builder, null, 3);
                        return;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
