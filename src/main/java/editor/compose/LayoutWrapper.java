/*
 * Replays one of two glass surface composables with a stored modifier, width, height and content
 * lambda: kind 0 calls EditorGlassSurface.glassSurface, and any other kind calls
 * KnitGlassSurfaceKt.KnitGlassSurface. In both branches the Composer is cast from the first
 * argument and the Integer is unboxed and dropped. $defaultBits1 ORed with 1 goes through
 * updateChangedFlags as the change mask, and $defaultBits0 is the last argument.
 */
package editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import knit.screen.compose.KnitGlassSurfaceKt;

public final class LayoutWrapper implements Function2 {
    public final float $height;
    public final Function3 $content;
    public final int $defaultBits0;
    public final int $defaultBits1;
    public final Modifier $modifier;
    public final float $width;
    public final int kind;

    /**
     * The two int arguments cross over: defaultBits0 is stored in $defaultBits1, which invoke uses
     * as the change mask, and defaultBits1 is stored in $defaultBits0, which invoke passes last.
     */
    public LayoutWrapper(final Modifier modifier, final float width, final float height, final Function3 composableContent, final int defaultBits0, final int defaultBits1, final int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$width = width;
        this.$height = height;
        this.$content = composableContent;
        this.$defaultBits1 = defaultBits0;
        this.$defaultBits0 = defaultBits1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Example: kind 1 or -1 takes this branch; only 0 reaches the case below.
            default: {
                final Modifier $modifier = this.$modifier;
                final float $width = this.$width;
                final float $height = this.$height;
                final Function3 $content = this.$content;
                final int $defaultBits2 = this.$defaultBits0;
                ((Integer)o2).intValue();
                KnitGlassSurfaceKt.KnitGlassSurface($modifier, $width, $height, $content, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.$defaultBits1 | 0x1), $defaultBits2);
                return Unit.INSTANCE;
            }
            case 0: {
                final Modifier $modifier2 = this.$modifier;
                final float $width2 = this.$width;
                final float $height2 = this.$height;
                final Function3 $content2 = this.$content;
                final int $defaultBits3 = this.$defaultBits0;
                ((Integer)o2).intValue();
                EditorGlassSurface.glassSurface($modifier2, $width2, $height2, $content2, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.$defaultBits1 | 0x1), $defaultBits3);
                return Unit.INSTANCE;
            }
        }
    }
}
