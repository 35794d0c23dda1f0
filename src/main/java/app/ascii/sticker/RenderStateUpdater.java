/*
 * Function1 with two branches over an AsciiRenderConfig. Mode 0 sets the nineteenth value clamped
 * to 0..1, and any other mode sets the fifth value to amount as given, with no range applied here.
 */
package app.ascii.sticker;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import app.ascii.AsciiRenderConfig;

public final class RenderStateUpdater implements Function1 {
    public final int mode;
    public final float amount;

    public RenderStateUpdater(float amount, int mode) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0: {
                AsciiRenderConfig config = (AsciiRenderConfig) object;
                // Mask 1835007 clears only bit 262144, so just the clamped value is replaced; 1.5
                // becomes 1.
                return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0,
                        0.0F, 0, 0, false, 0.0F, false, 0.0f, false,
                        false, 0, 0.0f, false, RangesKt.coerceIn(amount, 0.0F, 1.0F), 0L,
                        false, 1835007);
            }
            default: {
                AsciiRenderConfig config = (AsciiRenderConfig) object;
                // Mask 2097135 clears only bit 16, the fifth argument.
                return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F,
                        amount,
                        0, 0.0F, 0, 0, false, 0.0F, false, 0.0f, false,
                        false, 0, 0.0f, false, 0.0f, 0L, false, 2097135);
            }
        }
    }
}
