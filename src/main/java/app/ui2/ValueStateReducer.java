/*
 * Applies one integer to one of several state types behind a single Function1, where mode picks
 * the state type and the update. Mode 0 writes a proto builder in place and returns Unit, modes 1
 * and 2 return AsciiRenderConfig copies with the value in different fields, and any other mode
 * clamps the value into a DotState copy.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import app.proto.TrackProto;

import app.dots.DotState;

import app.ascii.AsciiRenderConfig;

public final class ValueStateReducer implements Function1 {
    public final int intValue;
    public final int mode;

    /**
     * The value comes first in the arguments and the mode second.
     */
    public ValueStateReducer(int i, int mode) {
        this.mode = mode;
        this.intValue = i;
    }

    @Override
    public final Object invoke(Object state) {
        int value = this.intValue;
        switch (this.mode) {
            case 0:
                TrackProto.LocationRecord.Builder builder = (TrackProto.LocationRecord.Builder) state;
                builder.depth = value;
                builder.onChanged();
                return Unit.INSTANCE;
            case 1:
                AsciiRenderConfig asciiRenderConfig = (AsciiRenderConfig) state;
                return AsciiRenderConfig.copy$default(asciiRenderConfig, null, null, false, 0.0F, 0.0F, 0, 0.0F, 0, 0, false, 0.0F, false, 0.0F, false, false, value, 0.0F, false, 0.0F, 0L, false, 2064383);
            case 2:
                AsciiRenderConfig asciiRenderConfig2 = (AsciiRenderConfig) state;
                return AsciiRenderConfig.copy$default(asciiRenderConfig2, null, null, false, 0.0F, 0.0F, 0, 0.0F, 0, value, false, 0.0F, false, 0.0F, false, false, 0, 0.0F, false, 0.0F, 0L, false, 1048319);
            default:
                DotState dotState = (DotState) state;
                // Values are clamped to 0..100; for example, 150 becomes 100 and -5 becomes 0.
                int clampedValue = RangesKt.coerceIn(value, 0, 100);
                // A new seed is taken from the clock only when the current dotVariance is 0 and
                // the new value is positive. For example, variance 0 with value 40 gives now plus
                // 2 ms, while variance 20 or value 0 keeps the old varianceSeed.
                long currentTimeMillis = (dotState.dotVariance != 0 || clampedValue <= 0) ? dotState.varianceSeed : System.currentTimeMillis() + 2L;
                return DotState.copy(dotState, null, null, 0, clampedValue, 0, null, null, null, null, 0L, currentTimeMillis, 0, null, 0.0F, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268434423);
        }
    }
}
