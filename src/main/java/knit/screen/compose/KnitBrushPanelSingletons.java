/*
 * Wraps the shared back-icon instance once in an untracked composable lambda, under the same key
 * its trace call uses.
 */
package knit.screen.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** 返回图标的可组合单例。 */
public final class KnitBrushPanelSingletons {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-2032036161, false, KnitBrushBackIcon.instance);
}
