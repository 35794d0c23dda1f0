/*
 * Stores the arguments for one of several composable calls so that invoking it with a Composer can
 * replay that call, with kind picking the target. Each branch casts argument and function to the
 * types its target expects, passes the stored change flags with the lowest bit set through
 * updateChangedFlags, and returns Unit. The flag value given at invoke time is only unboxed and is
 * otherwise unused.
 */
package knit.screen.compose;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.knit2.FabricBackground;
import app.knit2.KnitEditorState;
import app.knit2.KnitStitchType;
import app.knit2.LaceBorder;
import app.music.ui.MusicSongPanel;
import app.sticker.StickerPickerSheet;

import function.Function1;

import editor.panel.EditorPanelTabState;

import kotlin.jvm.functions.Function0;

/**
 * 重组回调：按 kind 转发到对应的可组合函数。
 */
public final class DispatchingComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Cast in each branch to Function1, or to Function0 for kind 5. A kind that does not match the
     * stored objects fails with ClassCastException.
     */
    public final sh.a_2 function;
    public final Object argument;
    public final int changed;

    /**
     * The last parameter becomes kind.
     */
    public DispatchingComposable(Object argument, sh.a_2 function, int changed, int outerSchemeVersion) {
        this.kind = outerSchemeVersion;
        this.argument = argument;
        this.function = function;
        this.changed = changed;
    }

    /**
     * Fixes kind at 6, which reaches the default branch. It stores function1 as function and
     * function0 as argument, and that branch reads them back in the same roles.
     */
    public DispatchingComposable(int changed, Function0 function0, Function1 function1) {
        this.kind = 6;
        this.function = function1;
        this.argument = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changed = this.changed;
        sh.a_2 obj = this.function;
        Object obj2 = this.argument;
        // p1 must be the Composer and p2 a boxed Integer, since each branch unboxes p2 and would
        // throw otherwise.
        switch (kind) {
            case 0:
                EditorPanelTabState editorPanelTabState = (EditorPanelTabState) obj2;
                Function1 function1 = (Function1) obj;
                ((Integer) p2).intValue();
                KnitPanelTabs.knitPanelTabs(editorPanelTabState, function1, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                LaceBorder laceBorder = (LaceBorder) obj2;
                Function1 function12 = (Function1) this.function;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.laceBorderPreviewRow(laceBorder, function12, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                KnitStitchType knitStitchType = (KnitStitchType) obj2;
                Function1 function13 = (Function1) this.function;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.stitchTexturePickerGrid(knitStitchType, function13, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                FabricBackground fabricBackground = (FabricBackground) obj2;
                Function1 function14 = (Function1) this.function;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.fabricBackgroundPreviewRow(fabricBackground, function14, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                KnitEditorState knitEditorState = (KnitEditorState) obj2;
                Function1 function15 = (Function1) this.function;
                ((Integer) p2).intValue();
                KnitTemplateAdjustPanelKt.fabricBorderRow(knitEditorState, function15, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            // Kind 5 is the only branch whose function is a Function0, and it pairs that function
            // with a Bitmap argument.
            case 5:
                Bitmap bitmap = (Bitmap) obj2;
                Function0 function0 = (Function0) this.function;
                ((Integer) p2).intValue();
                MusicSongPanel.coverRow(bitmap, function0, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 to 5 lands here, so an unexpected kind given to the first
            // constructor also reaches the sticker picker and its casts.
            default:
                Function1 function16 = (Function1) obj;
                Function0 function02 = (Function0) obj2;
                ((Integer) p2).intValue();
                StickerPickerSheet.PickerSheet(function16, function02, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
