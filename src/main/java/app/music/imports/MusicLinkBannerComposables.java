/*
 * Holds one lambda, created once, that draws the music import banner's label inside a row: a
 * localized string at 13 sp in semi-bold weight. The lambda is built with key 1229524279 and the
 * tracked flag set to false. Its block is a stateless singleton, so the same instance serves every
 * composition.
 */
package app.music.imports;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.soltarex.music2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MusicLinkBannerComposables {
    public static final ComposableLambda bannerTextLambda = ComposableLambdaKt.composableLambdaInstance(1229524279, false, BannerTextComposable.instance);

    public static final class BannerTextComposable implements Function3 {
        public static final BannerTextComposable instance = new BannerTextComposable();

        @Override
        public final Object invoke(Object rowScopeArg, Object composerArg, Object changedArg) {
            RowScope scope = (RowScope) rowScopeArg;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // The body is skipped only when the flags, masked by 17, equal 16 (low bit clear, bit
            // 4 set) and the composer allows skipping. Otherwise the text is emitted again.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The start and end trace calls are each guarded by the same check, so a trace
                // event is only recorded while tracing is active.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1229524279, changed, -1, "com.example.music.imports.ComposableSingletons$MusicLinkBannerKt.lambda-1.<anonymous> (MusicLinkBanner.kt:71)");
                }
                // The trailing integers pack change and default flags. They tell Text which
                // arguments were passed; the null and zero arguments fall back to Text's defaults.
                TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.music_import_banner_use, composer, 0), null, 0L, TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            return Unit.INSTANCE;
        }
    }
}
