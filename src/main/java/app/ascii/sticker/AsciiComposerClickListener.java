/*
 * Handles two buttons of the sticker composer screen, chosen by the action code given at
 * construction. Action 0 switches to the sticker library screen with no animation and finishes the
 * composer. Any other action reopens the selected sticker in the ASCII editor. It takes the
 * selected sticker id from the canvas and matches it first against the built-in presets, then
 * against the user's materials. It fills the editor intent with either a preset asset or a user
 * sticker id. When both a background bitmap and the sticker's geometry relative to the displayed
 * bounds are known, they are attached and the editor opens through a coroutine; otherwise the
 * editor opens directly through the activity result launcher.
 */
package app.ascii.sticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity;
import com.soltarex.dooo0t.ascii.StickerCanvasView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AsciiComposerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the library, and every other value re-edits the
     * selected sticker.
     */
    public final int action;
    public final AsciiComposerActivity composer;

    public AsciiComposerClickListener(AsciiComposerActivity asciiComposerActivity, int action) {
        this.action = action;
        this.composer = asciiComposerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object presetMatch;
        Object userMatch;
        switch (this.action) {
            case 0:
                List list = AsciiComposerActivity.STICKER_COLORS;
                AsciiComposerActivity asciiComposerActivity = this.composer;
                asciiComposerActivity.getClass();
                Intent intent = new Intent(asciiComposerActivity, AsciiLibraryActivity.class);
                // An existing library screen is brought forward instead of being stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                asciiComposerActivity.startActivity(intent);
                asciiComposerActivity.overridePendingTransition(0, 0);
                // Finishing the composer after starting the library removes it from the task's
                // back stack.
                asciiComposerActivity.finish();
                return;
            default:
                AsciiComposerActivity asciiComposerActivity2 = this.composer;
                // While this flag is set, the click is ignored. The re-edit path sets it just
                // before starting its coroutine, so repeated taps do nothing while it stays set.
                if (asciiComposerActivity2.hasChanges) {
                    return;
                }
                StickerCanvasView stickerCanvasView = asciiComposerActivity2.canvasView;
                if (stickerCanvasView == null) {
                    stickerCanvasView = null;
                }
                String selectedText = stickerCanvasView.getSelectedStickerId();
                // With no selected sticker there is nothing to re-edit, so the click does nothing.
                if (selectedText == null) {
                    return;
                }
                StickerCanvasView stickerCanvasView2 = asciiComposerActivity2.canvasView;
                if (stickerCanvasView2 == null) {
                    stickerCanvasView2 = null;
                }
                SelectedStickerGeometry selectedGeometryForPreset = null;
                Integer num = stickerCanvasView2.selectedIndex;
                // An index outside the sticker list, such as a negative one, leaves the geometry
                // unset.
                if (num.intValue() < 0 || num.intValue() >= stickerCanvasView2.stickers.size()) {
                    num = null;
                }
                if (num != null) {
                    StickerNode stickerNode = (StickerNode) stickerCanvasView2.stickers.get(num);
                    RectF displayBounds = stickerCanvasView2.getDisplayBounds();
                    // Geometry is stored relative to the displayed area, so it does not depend on
                    // pixel sizes. For example, with bounds left 100 and width 400, a sticker
                    // centered at x 300 and 200 wide gives relCX (300-100)/400 = 0.5 and relW
                    // 200/400 = 0.5. Missing or zero-sized bounds would mean dividing by zero, so
                    // they leave the geometry null.
                    if (displayBounds != null && !(displayBounds.width() <= 0.0f) && !(displayBounds.height() <= 0.0f)) {
                        selectedGeometryForPreset = new SelectedStickerGeometry((stickerNode.centerXPx - displayBounds.left) / displayBounds.width(), (stickerNode.centerYPx - displayBounds.top) / displayBounds.height(), stickerNode.widthPx / displayBounds.width(), stickerNode.heightPx / displayBounds.height(), stickerNode.rotationRad, stickerNode.flipHorizontal);
                    }
                }
                // The rendered background is preferred and the plain background bitmap is the
                // fallback; both may be null.
                Bitmap bitmap = asciiComposerActivity2.renderedBackground;
                if (bitmap == null) {
                    bitmap = asciiComposerActivity2.backgroundBitmap;
                }
                Intent intent2 = new Intent(asciiComposerActivity2, AsciiActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Presets are searched first, taking the first item whose id equals the selected
                // id.
                Iterator it = ((Iterable) StickerPresets.PRESETS).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        presetMatch = null;
                        break;
                    } else {
                        presetMatch = it.next();
                        if (Intrinsics.areEqual(((AsciiStickerItem) presetMatch).id, selectedText)) {
                            break;
                        }
                    }
                }
                AsciiStickerItem asciiStickerItem = (AsciiStickerItem) presetMatch;
                if (asciiStickerItem != null) {
                    String assetName = asciiStickerItem.sourceAssetName;
                    if (assetName == null) {
                        assetName = "";
                    }
                    // The source asset name is used when it is non-blank. Otherwise the item's
                    // asset name is tried, and null becomes an empty string.
                    if (StringsKt.isBlank(assetName) && (assetName = asciiStickerItem.assetName) == null) {
                        assetName = "";
                    }
                    // A preset with no usable asset name cannot be opened, so a save-failed toast
                    // is shown and nothing is launched.
                    if (StringsKt.isBlank(assetName)) {
                        Toast.makeText(asciiComposerActivity2, asciiComposerActivity2.getString(R.string.i18_jar_toast_savefailed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent2.putExtra("extra_ascii_preset_asset_name", assetName);
                    intent2.putExtra("extra_ascii_preset_title_res", asciiStickerItem.titleResId);
                    intent2.putExtra("extra_ascii_preset_id", asciiStickerItem.id);
                } else {
                    // For a sticker that is not a preset, the user's materials are searched the
                    // same way; no match also ends with the save-failed toast.
                    Iterator it2 = ((Iterable) asciiComposerActivity2.userMaterials).iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            userMatch = null;
                            break;
                        } else {
                            userMatch = it2.next();
                            if (Intrinsics.areEqual(((AsciiStickerItem) userMatch).id, selectedText)) {
                                break;
                            }
                        }
                    }
                    AsciiStickerItem asciiStickerItem2 = (AsciiStickerItem) userMatch;
                    if (asciiStickerItem2 == null) {
                        Toast.makeText(asciiComposerActivity2, asciiComposerActivity2.getString(R.string.i18_jar_toast_savefailed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent2.putExtra("extra_ascii_sticker_id", asciiStickerItem2.id);
                }
                // Without both a background and relative geometry, the editor opens with no
                // re-edit placement extras.
                if (bitmap == null || selectedGeometryForPreset == null) {
                    asciiComposerActivity2.resultLauncher.launch(intent2);
                    asciiComposerActivity2.overridePendingTransition(0, 0);
                    return;
                } else {
                    intent2.putExtra("extra_ascii_reedit_rel_cx", selectedGeometryForPreset.relCX);
                    intent2.putExtra("extra_ascii_reedit_rel_cy", selectedGeometryForPreset.relCY);
                    intent2.putExtra("extra_ascii_reedit_rel_w", selectedGeometryForPreset.relW);
                    intent2.putExtra("extra_ascii_reedit_rel_h", selectedGeometryForPreset.relH);
                    intent2.putExtra("extra_ascii_reedit_rot_rad", selectedGeometryForPreset.rotationRad);
                    intent2.putExtra("extra_ascii_reedit_flipped", selectedGeometryForPreset.flipHorizontal);
                    asciiComposerActivity2.hasChanges = true;
                    // The coroutine runs in the activity's lifecycle scope with the background
                    // bitmap and the fully prepared intent, so it is cancelled along with that
                    // lifecycle.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(asciiComposerActivity2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenReEditCoroutine(asciiComposerActivity2, bitmap, intent2));
                    return;
                }
        }
    }
}
