/*
 * Captures every argument of one MusicStickerEditPanel call, so that a Function2 taking a Composer
 * and a changed value can call the panel again with exactly the same inputs.
 */
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StickerContent implements Function2 {

    public final int index;
    public final float scale;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public StickerContent(int index, float scale, boolean enabled, boolean selected, Function1 onSelect, Function1 onChange, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.index = index;
        this.scale = scale;
        this.enabled = enabled;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    /**
     * The changed argument passed in is ignored. Instead, the stored changedFlags with its lowest
     * bit set go through updateChangedFlags, and defaultFlags is passed unchanged. The first
     * argument is cast to Composer, so anything else fails with a ClassCastException.
     */
    @Override
    public final Object invoke(Object _composer, Object changed) {
        MusicStickerEditPanelKt.MusicStickerEditPanel(this.index, this.scale, this.enabled, this.selected, this.onSelect, this.onChange, this.onClick, this.onLongClick, this.onDismiss, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
