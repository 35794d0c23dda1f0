/*
 * Reacts to composer events chosen by kind and returns Unit. Kind 0 takes an imported image as the
 * new background: it recycles the old bitmap, re-renders, hides the placeholder and enables
 * download, and on the first import that finds a preview for the initial sticker id it schedules
 * placing that sticker. Kind 1 moves between the sticker editor and the tab screen based on a
 * selection index. Kinds 2 and 3 store ASCII font size or vintage contrast and re-render.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import app.callback.PanelDispatchRunnable;
import app.media2.EditorImageImportResult;

import kotlin.Unit;

public final class ComposerStateHandler implements Function1 {
    public final int kind;
    public final AsciiComposerActivity activity;

    public ComposerStateHandler(AsciiComposerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AsciiComposerActivity asciiComposerActivity = this.activity;
        switch (i) {
            case 0:
                EditorImageImportResult editorImageImportResult = (EditorImageImportResult) obj;
                Bitmap bitmap = asciiComposerActivity.backgroundBitmap;
                if (bitmap != null) {
                    // The old bitmap is recycled before it is replaced, so nothing else may still
                    // draw it after an import.
                    bitmap.recycle();
                }
                asciiComposerActivity.backgroundBitmap = editorImageImportResult.bitmap;
                asciiComposerActivity.applyBackground();
                View view = asciiComposerActivity.placeholderText;
                view.setVisibility(View.GONE);
                TextView textView = asciiComposerActivity.downloadButton;
                textView.setEnabled(true);
                TextView textView2 = asciiComposerActivity.uploadButton;
                textView2.setText(asciiComposerActivity.getString(R.string.i18_jar_replaceimage));
                // pendingFlag limits the initial sticker load to one run. It is set only when a
                // preview bitmap was found, so a missing preview lets a later import try again.
                if (!asciiComposerActivity.pendingFlag) {
                    String stickerId = asciiComposerActivity.initialStickerId;
                    if (stickerId != null) {
                        Bitmap bitmapLoadPreviewBitmap = asciiComposerActivity.loadPreviewBitmap(stickerId);
                        if (bitmapLoadPreviewBitmap != null) {
                            asciiComposerActivity.pendingFlag = true;
                            View canvasContainer = asciiComposerActivity.canvasContainer;
                            // Posting runs the placement on a later turn of the main thread's
                            // queue, after the background update above has been applied.
                            canvasContainer.post(new PanelDispatchRunnable(2, asciiComposerActivity, stickerId, bitmapLoadPreviewBitmap));
                        }
                    }
                }
                // Only the filter tab is refreshed after an import; other screens are not redrawn
                // here.
                if (asciiComposerActivity.editMode == EditorScreen.TABS && asciiComposerActivity.currentTab == PanelTab.FILTER) {
                    asciiComposerActivity.refreshUi();
                }
                return unit;
            case 1:
                int iIntValue = (Integer) obj;
                // A non-negative index opens the sticker editor unless a filter is being edited. A
                // negative index while in the sticker editor returns to tabs, and otherwise only
                // the layer tab refreshes. Example: index 2 in TABS gives STICKER_EDIT, index -1
                // in STICKER_EDIT gives TABS, and index 2 in FILTER_EDIT changes nothing.
                if (iIntValue < 0 || asciiComposerActivity.editMode == EditorScreen.FILTER_EDIT) {
                    if (iIntValue >= 0 || asciiComposerActivity.editMode != EditorScreen.STICKER_EDIT) {
                        if (asciiComposerActivity.editMode == EditorScreen.TABS && asciiComposerActivity.currentTab == PanelTab.LAYER) {
                            asciiComposerActivity.refreshUi();
                        }
                    } else {
                        asciiComposerActivity.editMode = EditorScreen.TABS;
                        asciiComposerActivity.refreshUi();
                    }
                } else {
                    asciiComposerActivity.editMode = EditorScreen.STICKER_EDIT;
                    asciiComposerActivity.refreshUi();
                }
                return unit;
            case 2:
                // Like the slider kinds, these expect a Float and re-render the whole background
                // on each change.
                asciiComposerActivity.asciiSettings.fontSize = (Float) obj;
                asciiComposerActivity.applyBackground();
                return unit;
            default:
                asciiComposerActivity.vintageSettings.contrast = (Float) obj;
                asciiComposerActivity.applyBackground();
                return unit;
        }
    }
}
