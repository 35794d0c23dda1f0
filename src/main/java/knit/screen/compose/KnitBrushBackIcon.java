/*
 * Draws the back icon, with its label string and title colour, as a stateless composable shared
 * through the single instance.
 */
package knit.screen.compose;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.soltarex.dooo0t.R;

/**
 * 返回图标：ic_knit_back，颜色取 knit_title。
 */
public final class KnitBrushBackIcon implements kotlin.jvm.functions.Function2 {
    public static final KnitBrushBackIcon instance = new KnitBrushBackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the
        // previous output is reused and nothing is drawn again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the one used to wrap this instance in KnitBrushPanelSingletons.
                // Trace events are recorded only while a trace is in progress.
                ComposerKt.traceEventStart(-2032036161, intValue, -1, "com.soltarex.dooo0t.knit.screen.compose.ComposableSingletons$KnitBrushStylePickerPanelKt.lambda-1.<anonymous> (KnitBrushStylePickerPanel.kt:103)");
            }
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.ic_knit_back, composer, 0), StringResources_androidKt.stringResource(R.string.dot_back, composer, 0), null, ColorResources_androidKt.colorResource(R.color.knit_title, composer, 0), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
