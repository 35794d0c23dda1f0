/*
 * Sets the player sticker's width and angle in a copy of the MusicState, and returns the state
 * unchanged when it has no player.
 */
package app.headphone;

import function.Function1;

import com.soltarex.music.state.MusicState;

public final class StickerTransformUpdater implements Function1 {
    public final float width;
    public final float angleDegrees;

    public StickerTransformUpdater(float width, float angleDegrees) {
        this.width = width;
        this.angleDegrees = angleDegrees;
    }

    @Override
    public Object invoke(Object obj) {
        MusicState s = (MusicState) obj;
        if (!s.hasPlayer) return s;
        // Keep the width within 2%..95%
        float width = kotlin.ranges.RangesKt.coerceIn(this.width, 0.02f, 0.95f);
        // Only the width is clamped, so 1.2 becomes 0.95 and 0.01 becomes 0.02; the angle passes
        // through as given. Mask 9 keeps the current position and aspect ratio.
        MusicStickerTransform playerTransform = MusicStickerTransform.copyWith(s.playerTransform, null, width, angleDegrees, 9);
        // The mask -129 clears only bit 7, the position of playerTransform counting from 0 after
        // the state.
        return MusicState.copy(s, null, null, null, null, null, false, null, playerTransform, 0f, 0f, false, null, null, null, null, null, null, 0f, 0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0f, 0, false, null, false, false, null, false, false, false, -129, 32767);
    }
}
