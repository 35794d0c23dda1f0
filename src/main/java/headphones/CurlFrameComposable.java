/*
 * Holds every argument of MusicHeadphonesPanel.CableControls so that composable can be run again
 * from a callback that supplies only a Composer and an Integer. invoke passes the stored state,
 * count, sizes and five callbacks through unchanged; only the stored change flags are adjusted on
 * the way.
 */
package headphones;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.headphone.GrabSide;

import kotlin.Unit;

public final class CurlFrameComposable implements Function2 {
    public final int $$changed;
    public final GrabSide state;
    public final float height;
    public final Function0 onDismiss;
    public final Function1 onScroll;
    public final Function1 onSwipe;
    public final Function1 onTap;
    public final float width;
    public final int count;
    public final Function1 onLayout;

    public CurlFrameComposable(GrabSide grabSide, int i, float f, float f2, Function1 onLayout, Function0 onDismiss, Function1 onSwipe, Function1 onTap, Function1 onScroll, int i2) {
        this.state = grabSide;
        this.count = i;
        this.width = f;
        this.height = f2;
        this.onLayout = onLayout;
        this.onDismiss = onDismiss;
        this.onSwipe = onSwipe;
        this.onTap = onTap;
        this.onScroll = onScroll;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed above only as a type check, and its value is ignored.
        // The stored flags get bit 0 set and pass through RecomposeScopeImplKt.updateChangedFlags
        // before the call.
        MusicHeadphonesPanel.CableControls(this.state, this.count, this.width, this.height, this.onLayout, this.onDismiss, this.onSwipe, this.onTap, this.onScroll, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
