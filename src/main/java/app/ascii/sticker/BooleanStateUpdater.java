package app.ascii.sticker;

import app.ascii.AsciiRenderConfig;
import kotlin.jvm.functions.Function1;

/**
 * Config updater for a switch of the ASCII editor. kind 0 shows or hides the source image under
 * the characters; any other kind switches colouring the characters from the source.
 */
public final class BooleanStateUpdater implements Function1 {
    public final boolean value;
    public final int kind;

    public BooleanStateUpdater(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        AsciiRenderConfig config = (AsciiRenderConfig) state;
        if (this.kind == 0) {
            return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0, 0.0F, 0, 0, this.value, 0.0F, false, 0.0F, false, false, 0, 0.0F, false, 0.0F, 0L, false, 2097151 & ~(1 << 9));
        }
        return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0, 0.0F, 0, 0, false, 0.0F, this.value, 0.0F, false, false, 0, 0.0F, false, 0.0F, 0L, false, 2097151 & ~(1 << 11));
    }
}
