/*
 * Kotlin Function1 that selects one of many small lambdas by the kind given at construction. Most
 * kinds only cast the argument and return Unit.INSTANCE; the rest log a throwable, pull a regex
 * group, build a view, name an enum, format a float, or return a state object copied with one or a
 * few fields changed through a copy helper and its bit mask, where a set bit keeps the existing
 * value.
 */
package app.callback;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import knit.brush.KnitBrushPreviewView;
import com.soltarex.music.state.MusicState;

import app.ascii.AsciiRenderConfig;
import app.dots.DotState;
import app.headphone.GrabSide;
import app.headphone.MusicPanelKind;
import app.knit.BrushStyle;
import app.knit2.KnitEditorState;
import app.sticker.MusicCompositeShapeSpec;
import log.Logger2;

import java.util.Arrays;

import kotlin.Unit;

public final class SwitchFunction1 implements Function1 {
    public final int kind;

    public SwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases that only cast and return Unit.INSTANCE still throw ClassCastException on a wrong argument
        // type, and the unboxing ones throw NullPointerException on null.
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                return Unit.INSTANCE;
            case 1:
                Throwable it2 = (Throwable) obj;
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable) obj;
                return Unit.INSTANCE;
            case 3:
                Bitmap bitmap = (Bitmap) obj;
                return Unit.INSTANCE;
            case 4:
                Throwable it3 = (Throwable) obj;
                // Logs the throwable at debug level under the MaterialSelectFragment tag, with its
                // localized message as the text.
                Logger2.debugThrowable("MaterialSelectFragment", it3.getLocalizedMessage(), it3);
                return Unit.INSTANCE;
            case 5:
                Bitmap bitmap2 = (Bitmap) obj;
                return Unit.INSTANCE;
            case 6:
                kotlin.text.MatchResult result = (kotlin.text.MatchResult) obj;
                // groupValues holds the whole match at index 0, so this returns the first capture
                // group, and a pattern without one throws IndexOutOfBoundsException.
                return (String) result.getGroupValues().get(1);
            case 7:
                AsciiRenderConfig it4 = (AsciiRenderConfig) obj;
                // 2097147 is 0x1FFFFB, all 21 low bits set except bit 2, which matches the third
                // argument, so only the flipped inverted flag is applied and every other field
                // keeps its value.
                return AsciiRenderConfig.copy$default(it4, null, null, !it4.inverted, 0.0f, 0.0f, 0, 0.0f, 0, 0, false, 0.0f, false, 0.0f, false, false, 0, 0.0f, false, 0.0f, 0L, false, 2097147);
            case 8:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            case 9:
                DotState updateState = (DotState) obj;
                // 268431871 is 0x0FFFF1FF, clearing only bits 9 to 11, the places of the two
                // timestamps and the incremented shuffleCount; each timestamp comes from its own
                // clock read, the second plus one.
                return DotState.copy(updateState, null, null, 0, 0, 0, null, null, null, null, System.currentTimeMillis(), System.currentTimeMillis() + 1, updateState.shuffleCount + 1, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268431871);
            case 10:
                // -131073 is ~0x20000, clearing only bit 17, so only the eighteenth argument,
                // false, replaces its field.
                return KnitEditorState.copy((KnitEditorState) obj, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -131073);
            case 11:
                // -524289 is ~0x80000, clearing only bit 19, so only the twentieth argument, null,
                // replaces its field.
                return KnitEditorState.copy((KnitEditorState) obj, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -524289);
            case 12:
                Context it5 = (Context) obj;
                return new KnitBrushPreviewView(it5);
            case 13:
                // Returns the constant's declared name.
                return ((BrushStyle) obj).name();
            case 14:
                MusicState musicState = (MusicState) obj;
                // The first mask -9 is ~8, clearing only bit 3 where the panel kind sits, and
                // 32767 sets all bits of the second mask, so only the panel kind changes; kinds 15
                // and 16 repeat this with PLAYER and LIVE.
                return MusicState.copy(musicState, null, null, null, MusicPanelKind.HEADPHONES, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -9, 32767);
            case 15:
                MusicState musicState2 = (MusicState) obj;
                return MusicState.copy(musicState2, null, null, null, MusicPanelKind.PLAYER, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -9, 32767);
            case 16:
                MusicState musicState3 = (MusicState) obj;
                return MusicState.copy(musicState3, null, null, null, MusicPanelKind.LIVE, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -9, 32767);
            case 17:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            case 18:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            case 19:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 20:
                GrabSide grabSide = (GrabSide) obj;
                return Unit.INSTANCE;
            case 21:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 22:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 23:
                MusicCompositeShapeSpec musicCompositeShapeSpec = (MusicCompositeShapeSpec) obj;
                return Unit.INSTANCE;
            case 24:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            case 25:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 26:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 27:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 28:
                String it6 = (String) obj;
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28 lands here; the float is formatted with no decimal
                // places in the default locale, rounding half up, so 12.5f becomes "13".
                float number = ((Float) obj).floatValue();
                return String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(number)}, 1));
        }
    }
}
