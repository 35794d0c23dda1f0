/*
 * Composable that fills in defaults and forwards to EditorGlassSurface.glassSurface, with skip
 * checks. Each of the four parameters has a slot in the change flags: 6, 48, 384 and 3072 are the
 * slot masks, and within a slot the higher bit means changed and the lower bit means unchanged. If
 * every slot reads unchanged and the runtime allows skipping, nothing is drawn. Otherwise a
 * defaulted modifier becomes Modifier.Companion and a defaulted corner radius becomes 0.5 dp
 * before forwarding. The restart group opened at the start is always closed at the end, on both
 * the skip path and the draw path.
 */
package knit.screen.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import editor.compose.EditorGlassSurface;
import editor.compose.LayoutWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class KnitGlassSurfaceKt {
    public static final void KnitGlassSurface(Modifier modifier, float size, float cornerRadius, Function3<? super BoxScope, ? super Composer, ? super Integer, Unit> composableContent, Composer _composer, int $changed, int $default) {
        Modifier name = modifier;
        Composer $composer = _composer.startRestartGroup(-1164603629);
        int $dirty = $changed;
        // A defaulted parameter gets its whole slot set (6 here), which includes the unchanged
        // bit, so a default never blocks skipping.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer.changed(name) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.changed(size) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changed(cornerRadius) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(composableContent) ? 2048 : 1024;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024, so the test passes only when bit 1 is clear and each
        // slot has its unchanged bit set. For example, a changed size puts 32 in place of 16 and
        // prevents the skip.
        if (($dirty & 1171) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (($default & 1) != 0) {
                name = Modifier.Companion;
            }
            if (($default & 4) != 0) {
                cornerRadius = Dp.constructor_impl((float) 0.5);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1164603629, $dirty, -1, "com.soltarex.dooo0t.knit.screen.compose.KnitGlassSurface (KnitGlassSurface.kt:23)");
            }
            // Masks 14, 112, 896 and 7168 pass each slot's bits on, leaving out bit 1; the default
            // mask is 0 because the defaults were already filled in above.
            EditorGlassSurface.glassSurface(name, size, cornerRadius, composableContent, $composer, ($dirty & 14) | ($dirty & 112) | ($dirty & 896) | ($dirty & 7168), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Modifier name2 = name;
        // Runs on both paths, so the restart group from the top is always closed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // When the runtime returns a scope, a LayoutWrapper holding the resolved modifier and
            // corner radius plus the original flags is registered so this call can be restarted.
            scopeUpdateScopeEndRestartGroup.updateScope(new LayoutWrapper(name2, size, cornerRadius, composableContent, $changed, $default, 1));
        }
    }
}
