/*
 * Holds the full argument list of MusicHeadphonesPanel.HeadphonesPanel so the composable can be
 * run again from a callback that supplies only a Composer and an Integer. The list is twenty-one
 * values plus four int flag words. invoke forwards the values in the same order the constructor
 * received them.
 */
package headphones;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.headphone.GrabSide;
import app.headphone.PlacementKind;

import ranges.ContentStyle;

import kotlin.Unit;

public final class CurlPanelComposable implements Function2 {
    public final int $$changedBits;
    public final int flagsD;
    public final Function0 onReset;
    public final Function1 onRelease;
    public final Function1 onPress;
    public final Function1 onPageTurn;
    public final Function1 onFling;
    public final Function1 onDrag;
    public final Function1 onDragStart;
    public final Function1 onDragEnd;
    public final Function0 onTap;
    public final float progress;
    public final Function1 onSettle;
    public final float offsetY;
    public final int count;
    public final Function1 onChanged;
    public final GrabSide state;
    public final PlacementKind options;
    public final float angle;
    public final ContentStyle style;
    public final float radius;
    public final int mode;
    public final int $$default;
    public final float offsetX;
    public final int $$changed1;

    /**
     * The four trailing ints are stored in $$changedBits, $$changed1, flagsD and $$default, in
     * that order. The parameter names don't match the field names, so check this mapping before
     * reordering arguments.
     */
    public CurlPanelComposable(int i, float f, ContentStyle contentStyle, float f2, float f3, PlacementKind placementKind, Function1 onDragStart, Function1 onDragEnd, Function0 onTap, Function1 onPageTurn, Function1 onDrag, Function1 onSettle, GrabSide state, int i2, float f4, float f5, Function1 onChanged, Function0 onReset, Function1 onFling, Function1 onPress, Function1 onRelease, int $$changed, int $$changed12, int $$changed2, int $$default) {
        this.mode = i;
        this.radius = f;
        this.style = contentStyle;
        this.offsetX = f2;
        this.offsetY = f3;
        this.options = placementKind;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onTap = onTap;
        this.onPageTurn = onPageTurn;
        this.onDrag = onDrag;
        this.onSettle = onSettle;
        this.state = state;
        this.count = i2;
        this.angle = f4;
        this.progress = f5;
        this.onChanged = onChanged;
        this.onReset = onReset;
        this.onFling = onFling;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.$$changedBits = $$changed;
        this.$$changed1 = $$changed12;
        this.flagsD = $$changed2;
        this.$$default = $$default;
    }

    /**
     * obj must be a Composer and obj1 an Integer; any other types throw ClassCastException at the
     * casts.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // Only the first flag word gets bit 0 set. All three change words pass through
        // RecomposeScopeImplKt.updateChangedFlags, while $$default is forwarded untouched.
        MusicHeadphonesPanel.HeadphonesPanel(this.mode, this.radius, this.style, this.offsetX, this.offsetY, this.options, this.onDragStart, this.onDragEnd, this.onTap, this.onPageTurn, this.onDrag, this.onSettle, this.state, this.count, this.angle, this.progress, this.onChanged, this.onReset, this.onFling, this.onPress, this.onRelease, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.flagsD), this.$$default);
        return Unit.INSTANCE;
    }
}
