/*
 * Applies a new value from one composer control to the activity, chosen by kind, and returns Unit.
 * Kind 0 sets the selected sticker's width on the canvas. Kinds 1 to 3 store ASCII spacing,
 * vintage saturation or blur radius and re-render the background. Kind 4 disables the download
 * button while its Boolean is true, and any other kind tints the selected sticker and refreshes
 * the UI.
 */
package app.ascii.sticker;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.StickerCanvasView;

import kotlin.Unit;

public final class ComposerSliderHandler implements Function1 {
    public final int kind;
    public final AsciiComposerActivity activity;

    public ComposerSliderHandler(AsciiComposerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AsciiComposerActivity asciiComposerActivity = this.activity;
        // Each case's cast must match its kind: Float for 0 to 3, Boolean for 4 and Integer
        // otherwise. A mismatch throws ClassCastException, and null throws NullPointerException
        // when unboxed.
        switch (this.kind) {
            case 0:
                float fFloatValue = (Float) obj;
                StickerCanvasView stickerCanvasView = asciiComposerActivity.canvasView;
                stickerCanvasView.setSelectedWidth(fFloatValue);
                return unit;
            case 1:
                asciiComposerActivity.asciiSettings.spacing = (Float) obj;
                asciiComposerActivity.applyBackground();
                return unit;
            case 2:
                asciiComposerActivity.vintageSettings.saturation = (Float) obj;
                asciiComposerActivity.applyBackground();
                return unit;
            case 3:
                asciiComposerActivity.vintageSettings.blurRadius = (Float) obj;
                asciiComposerActivity.applyBackground();
                return unit;
            case 4:
                boolean booleanValue = (Boolean) obj;
                TextView textView = asciiComposerActivity.downloadButton;
                textView.setEnabled(!booleanValue);
                return unit;
            default:
                int iIntValue = (Integer) obj;
                StickerCanvasView stickerCanvasView2 = asciiComposerActivity.canvasView;
                stickerCanvasView2.setSelectedTint(iIntValue);
                asciiComposerActivity.refreshUi();
                return unit;
        }
    }
}
