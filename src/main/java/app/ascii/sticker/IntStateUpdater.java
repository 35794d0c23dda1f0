package app.ascii.sticker;

import app.ascii.AsciiRenderConfig;
import kotlin.jvm.functions.Function1;

/**
 * Config updater for an int setting of the ASCII editor. kind 0 sets a fixed background colour
 * (automatic background off); any other kind sets the character colour.
 */
public final class IntStateUpdater implements Function1 {
    public final int value;
    public final int kind;

    public IntStateUpdater(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        AsciiRenderConfig config = (AsciiRenderConfig) state;
        if (this.kind == 0) {
            // bits 8 (backgroundColor) and 20 (usesAutomaticBackgroundColor) come from the arguments
            return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0, 0.0F, 0, this.value, false, 0.0F, false, 0.0F, false, false, 0, 0.0F, false, 0.0F, 0L, false, 2097151 & ~(1 << 8) & ~(1 << 20));
        }
        return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0, 0.0F, this.value, 0, false, 0.0F, false, 0.0F, false, false, 0, 0.0F, false, 0.0F, 0L, false, 2097151 & ~(1 << 7));
    }
}
