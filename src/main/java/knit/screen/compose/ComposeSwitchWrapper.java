/*
 * Replays one of four composables with a stored value and a stored function, using the Composer
 * the runtime supplies: 0 a material card built from an IconSpec, 1 a subtab row for a
 * PlacementKind, 2 a cover thumbnail for a Bitmap, and anything else the sticker panel tabs for a
 * PlacementMode. Before each call bit 1 is set in the stored change flags and the result passes
 * through updateChangedFlags.
 */
package knit.screen.compose;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.headphone.PlacementKind;
import app.headphone.PlacementMode;
import app.knit.IconSpec;
import app.music.ui.MusicSongPanel;
import app.sticker.StickerPanelKt;

import headphones.MusicHeadphonesPanel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchWrapper implements Function2 {
    public final int kind;
    public final Object $body;
    /**
     * Typed as the general Function because kinds 0 and 2 need a Function0 while kind 1 and the
     * default case need a Function1; the cast in invoke only works if the stored function matches
     * kind.
     */
    public final Function $header;
    public final int $$changed;

    /**
     * kind comes last and selects the case in invoke; body must have the type that case casts to,
     * or invoke throws ClassCastException.
     */
    public ComposeSwitchWrapper(Object body, Function header, int $changed, int kind) {
        this.kind = kind;
        this.$body = body;
        this.$header = header;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object _composer, Object num) {
        switch (this.kind) {
            case 0:
                KnitComposeControls.knitMaterialCard((IconSpec) this.$body, (Function0) this.$header, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) num).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MusicHeadphonesPanel.SubtabRow((PlacementKind) this.$body, (Function1) this.$header, (Composer) _composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Number) num).intValue();
                float coverSize = MusicSongPanel.coverSize;
                MusicSongPanel.coverThumb((Bitmap) this.$body, (Function0) this.$header, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Every kind other than 0, 1 or 2 falls through to the sticker panel tabs.
            default:
                StickerPanelKt.StickerPanelTabs((PlacementMode) this.$body, (Function1) this.$header, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
