/*
 * Holds one composable lambda, built once as a static so every composition reuses the same
 * instance, that shows the lyrics placeholder string from resources in grey at 14sp.
 */
package app.music.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.soltarex.music2.R;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    /**
     * The key 2037250952 is the same one passed to traceEventStart in the body, so traces line up
     * with this lambda.
     */
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(2037250952, false, PlaceholderLambda.instance);

    public static final class PlaceholderLambda implements Function2 {
        public static final PlaceholderLambda instance = new PlaceholderLambda();

        @Override
        public Object invoke(Object composer_obj, Object changedObject) {
            Composer composer = (Composer) composer_obj;
            int changed = ((Number) changedObject).intValue();
            // When the low two bits of changed equal 2 and the composer allows skipping, the body
            // is skipped and the previously emitted text is kept.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Trace start and end calls are paired and run only while a trace is in progress.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2037250952, changed, -1, "com.soltarex.music.song.ComposableSingletons$MusicSongPanelKt.lambda-1.<anonymous> (MusicSongPanel.kt:185)");
                }
                // 4289374890L = 0xFFAAAAAA, a light grey
                TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.music_song_lyrics_placeholder, composer, 0), null, ColorKt.Color(4289374890L), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            // Returns Unit, as Function2 needs an Object result.
            return kotlin.Unit.INSTANCE;
        }
    }
}
