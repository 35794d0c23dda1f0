/*
 * Holds a HeadphoneStyle, an enabled flag, an AssetManager and a callback, so
 * MusicHeadphonesStylePickerPanel.StyleCard can be run again from a callback that supplies a
 * Composer and an Integer.
 */
package headphones;

import android.content.res.AssetManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.headphone.HeadphoneStyle;

import kotlin.Unit;

public final class RuleComposable implements Function2 {
    public final int $$changed;
    public final AssetManager assets;
    public final boolean enabled;
    public final Function0 onLoaded;
    public final HeadphoneStyle rule;

    public RuleComposable(HeadphoneStyle headphoneStyle, boolean z, AssetManager assetManager, Function0 function0, int i) {
        this.rule = headphoneStyle;
        this.enabled = z;
        this.assets = assetManager;
        this.onLoaded = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer is unboxed only as a type check. The stored change flags get bit 0 set and
        // pass through RecomposeScopeImplKt.updateChangedFlags, and all other values go through
        // unchanged.
        MusicHeadphonesStylePickerPanel.StyleCard(this.rule, this.enabled, this.assets, this.onLoaded, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
