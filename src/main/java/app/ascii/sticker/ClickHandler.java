/*
 * Handles clicks for two unrelated controls. The kind field picks the branch, and the three Object
 * fields hold that branch's inputs, which are cast on every click. Kind 0 places a sticker bitmap
 * on the composer's canvas under a resolved title and switches the activity into sticker editing.
 * Any other kind closes a bottom sheet and forwards an eyedropper request from the background
 * panel.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;
import android.view.View;

import app.editor.dispatch.DispatchFunction;
import function.Function1;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.StickerCanvasView;
import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means sticker placement, and every other value means the
     * eyedropper path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        AsciiComposerActivity asciiComposerActivity;
        StickerCanvasView stickerCanvasView;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) this.first;
                AsciiStickerItem asciiStickerItem = (AsciiStickerItem) this.second;
                asciiComposerActivity = (AsciiComposerActivity) this.third;
                List<Integer> stickerColors = AsciiComposerActivity.STICKER_COLORS;
                // A null bitmap makes the click do nothing, so there is no sticker, no mode change
                // and no refresh.
                if (bitmap != null) {
                String title;
                String title_any = asciiStickerItem.title;
                Integer resId = asciiStickerItem.titleResId;
                Integer candidateResId = resId;
                String stickerId = asciiStickerItem.id;
                // Title precedence is the explicit title, then the localized string for
                // titleResId, then the sticker id; for example, a null title with titleResId 0
                // uses the id itself.
                if (title_any != null) {
                    title = title_any;
                } else {
                    // A zero resource id means no localized title is set.
                    Integer titleResId = candidateResId.intValue() != 0 ? candidateResId : null;
                    title_any = titleResId != null ? asciiComposerActivity.getString(titleResId.intValue()) : null;
                    title = title_any != null ? title_any : stickerId;
                }
                StickerCanvasView canvasView = asciiComposerActivity.canvasView;
                if (canvasView != null) {
                    stickerCanvasView = canvasView;
                    } else {
                    stickerCanvasView = null;
                    }
                stickerCanvasView.addSticker(bitmap, title, stickerId);
                // The mode is set before refreshUi so that the refresh sees sticker-edit mode.
                asciiComposerActivity.editMode = EditorScreen.STICKER_EDIT;
                asciiComposerActivity.refreshUi();
                }
                return;
            default:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.first;
                BackgroundControlPanel backgroundControlPanel = (BackgroundControlPanel) this.second;
                Function1 function1 = (Function1) this.third;
                // The sheet is dismissed first, whether or not a callback is registered to take
                // the request.
                bottomSheetDialog.dismiss();
                kotlin.jvm.functions.Function1 eyedropperRequest = backgroundControlPanel.onEyedropperRequest;
                if (eyedropperRequest != null) {
                    // The callback gets a new DispatchFunction wrapping the stored function, the
                    // panel and the constant 4; with no callback set, the click only closes the
                    // sheet.
                    eyedropperRequest.invoke(new DispatchFunction(function1, backgroundControlPanel, 4));
                    }
                return;
            }
        }
    }
