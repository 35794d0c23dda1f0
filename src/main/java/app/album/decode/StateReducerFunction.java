/*
 * Single Function1 class that plays many small roles, picked by type. The roles are throwable
 * loggers, a MaterialItem predicate, reducers that return edited copies of collage, ASCII, dot,
 * knit and music state, a float parser, a float formatter, and consumers that only unbox their
 * argument. Each case casts p1 to its own expected type, so a mismatched pair throws
 * ClassCastException, and unboxing a null throws NullPointerException. The type is fixed at
 * construction, and any value not matched by a case takes the default MusicState branch.
 */
package app.album.decode;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.tab.MaterialFormTabViewHolder;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.foundation.SvgAnchors;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import app.ascii.AsciiRenderConfig;
import app.collage4.CollageCanvasState;
import app.collage4.Orientation;
import app.dots.DotState;
import app.dots.LivePhotoMode;
import app.headphone.HeadphoneStyle;
import app.headphone.MusicPanelKind;
import app.headphone.PlacementMode;
import app.insets.EditorInsetState;
import app.knit2.KnitEditorState;
import kotlin.Unit;
import kotlin.text.StringsKt;
import log.Logger2;

import java.util.Arrays;

public final class StateReducerFunction implements Function1 {
    /**
     * Fixed for each instance; selects the case in invoke.
     */
    public final int type;

    public StateReducerFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                // Only prints the throwable's stack trace; nothing goes through Logger2.
                int i0 = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                ((Throwable) p1).printStackTrace();
                return Unit.INSTANCE;
            case 1:
                Throwable it = (Throwable) p1;
                int i = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                // Logs the throwable's toString and then also prints its stack trace.
                Logger2.error("MaterialPreviewAdapterV2", "set Gif ImageURI error :" + it);
                it.printStackTrace();
                return Unit.INSTANCE;
            // Types 2 and 3 ignore p1 completely, so even null is accepted.
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                int i4 = MaterialSelectFragment.itemSpacing;
                // Logs the message with the throwable attached.
                Logger2.errorThrowable("MaterialSelectFragment", "jumpCamera: Error receiving MaterialSelectStartCaptureEvent", (Throwable) p1);
                return Unit.INSTANCE;
            case 5:
                int i5 = MaterialFormTabViewHolder.ITEM_SPACING;
                // Predicate that is true only for MaterialItem instances; null gives false, since
                // instanceof rejects null.
                return Boolean.valueOf(p1 instanceof MaterialItem);
            case 7:
                CollageCanvasState state = (CollageCanvasState) p1;
                CollageCanvasPanelController.PanelUtils panelUtils = CollageCanvasPanelController.helpers;
                Orientation orientation = Orientation.PORTRAIT;
                // Returns a copy with orientation PORTRAIT and the old ratio passed through
                // coerceRatio for PORTRAIT.
                return CollageCanvasState.copy(state, orientation, CollageCanvasPanelController.PanelUtils.coerceRatio(state.getRatio(), orientation), null, null, null, null, 0.0f, 0.0f, null, null, null, 0.0f, 0.0f, null, null, null, null, null, null, null, 0.0f, 0.0f, null, 0.0f, 0.0f, null, 268435452);
            case 8:
                AsciiRenderConfig renderConfig = (AsciiRenderConfig) p1;
                long j = kotlin.random.Random.Default.nextLong();
                // A fresh random long is used, with 0 replaced by 1, so the value passed to
                // copy$default is never zero; for example, -42 passes as is.
                return AsciiRenderConfig.copy$default(renderConfig, null, null, false, 0.0f, 0.0f, 0, 0.0f, 0, 0, false, 0.0f, false, 0.0f, false, false, 0, 0.0f, false, 0.0f, j == 0 ? 1L : j, false, 1572863);
            case 9:
                DotState dotState = (DotState) p1;
                java.util.List empty = kotlin.collections.EmptyList.INSTANCE;
                // Passes the shared EmptyList in two positions and LivePhotoMode.SEQUENTIAL into
                // DotState.copy.
                return DotState.copy(dotState, null, null, 0, 0, 0, null, null, null, empty, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, LivePhotoMode.SEQUENTIAL, 0, false, false, empty, null, 163577599);
            case 10:
                EditorInsetState editorInsetState = (EditorInsetState) p1;
                // Always false, whatever the state.
                return Boolean.FALSE;
            case 11:
                // Copy of the knit state with true given at one boolean position.
                return KnitEditorState.copy((KnitEditorState) p1, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, true, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -131073);
            case 12:
                MusicState state2 = (MusicState) p1;
                MusicPanelKind kind = MusicPanelKind.STICKER;
                // Sets the music panel kind to STICKER; type 14 is the same except that it uses
                // SONG.
                return MusicState.copy(state2, null, null, null, kind, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -9, 32767);
            // Types 13 and 16 through 27 only cast or unbox p1 and return Unit, so their only
            // possible effect is a ClassCastException or NullPointerException.
            case 13:
                ((Boolean) p1).booleanValue();
                return Unit.INSTANCE;
            case 14:
                MusicState state3 = (MusicState) p1;
                MusicPanelKind kind2 = MusicPanelKind.SONG;
                return MusicState.copy(state3, null, null, null, kind2, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -9, 32767);
            case 15:
                kotlin.text.MatchGroup DecimalInputField = (kotlin.text.MatchGroup) p1;
                SvgAnchors.NormalizedAnchors normalizedAnchors = SvgAnchors.defaultAnchors;
                // Parses the group's text, and text that does not parse gives 0. For example,
                // "12.5" yields 12.5 and "abc" yields 0.0.
                Float floatOrNull = StringsKt.toFloatOrNull(DecimalInputField.getValue());
                return Float.valueOf(floatOrNull != null ? floatOrNull.floatValue() : 0.0f);
            case 16:
                ((Float) p1).floatValue();
                return Unit.INSTANCE;
            case 17:
                HeadphoneStyle it2 = (HeadphoneStyle) p1;
                return Unit.INSTANCE;
            case 18:
                ((Float) p1).floatValue();
                return Unit.INSTANCE;
            case 19:
                ((Integer) p1).intValue();
                return Unit.INSTANCE;
            case 20:
                ((Float) p1).floatValue();
                return Unit.INSTANCE;
            case 21:
                ((Integer) p1).intValue();
                return Unit.INSTANCE;
            case 22:
                ((Integer) p1).intValue();
                return Unit.INSTANCE;
            case 23:
                PlacementMode it3 = (PlacementMode) p1;
                return Unit.INSTANCE;
            case 24:
                ((Integer) p1).intValue();
                return Unit.INSTANCE;
            case 25:
                ((Boolean) p1).booleanValue();
                return Unit.INSTANCE;
            case 26:
                ((Float) p1).floatValue();
                return Unit.INSTANCE;
            case 27:
                String it4 = (String) p1;
                return Unit.INSTANCE;
            case 28:
                float floatValue = ((Float) p1).floatValue();
                // Formats with no decimal places in the default locale, rounding half up: 2.5
                // gives "3" and 2.4 gives "2".
                return String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
            default:
                MusicState state4 = (MusicState) p1;
                int i9 = MusicViewModel.DEFAULT_MODE;
                // Reached by any type not matched above, including negative values, so a wrong
                // type value lands here and casts p1 to MusicState.
                return MusicState.copy(state4, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -16777217, 32767);
        }
    }
}
