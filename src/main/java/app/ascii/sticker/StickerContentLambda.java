/*
 * Compose restart lambda. Each time Compose calls it with a composer, it calls saveChoicesOverlay
 * again with the captured strings and the three captured callbacks. The changed argument that
 * Compose passes is ignored. The captured changedFlags, with the lowest bit set, go through
 * updateChangedFlags instead.
 */
package app.ascii.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StickerContentLambda implements Function2 {
    public final String label;
    public final String subtitle;
    public final String assetName;
    public final String sourceName;
    public final String imagePath;
    public final Function0 onClick;

    public final Function0 onLongClick;
    public final Function0 onDelete;
    public final int changedFlags;

    public StickerContentLambda(String label, String subtitle, String assetName, String sourceName, String imagePath, Function0 function0, Function0 function02, Function0 function03, int changedFlags) {
        this.label = label;
        this.subtitle = subtitle;
        this.assetName = assetName;
        this.sourceName = sourceName;
        this.imagePath = imagePath;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDelete = function03;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        String label = this.label;
        String subtitle = this.subtitle;
        String assetName = this.assetName;
        String sourceName = this.sourceName;
        String imagePath = this.imagePath;
        Function0 function0 = this.onClick;
        Function0 function02 = this.onLongClick;
        Function0 function03 = this.onDelete;
        // Arguments follow constructor order, so the captured fields must stay in
        // saveChoicesOverlay's parameter order.
        SaveChoicesOverlayKt.saveChoicesOverlay(label, subtitle, assetName, sourceName, imagePath, function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
