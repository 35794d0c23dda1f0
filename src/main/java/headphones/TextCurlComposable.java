/*
 * Holds the arguments of a SliderRow composable so it can be run again from a callback given a
 * Composer and an Integer. A selector field chooses MusicHeadphonesPanel.SliderRow for 0 and
 * StickerPanelKt.SliderRow for any other value. Both receive the same text, size, style, callback
 * and label.
 */
package headphones;

import app.sticker.StickerPanelKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

import ranges.ContentStyle;

import kotlin.Unit;

public final class TextCurlComposable implements Function2 {
    public final int $$changedBits;
    public final int $$changed;
    public final int $$changed1;
    public final Function1 onClick;
    public final String text;
    public final float textSize;
    public final ContentStyle textStyle;
    public final String label;

    /**
     * The last int becomes the selector. The first int holds the change flags, and the second is a
     * further flag word that is forwarded unchanged.
     */
    public TextCurlComposable(String str, float f, ContentStyle contentStyle, Function1 onClick, String str2, int i, int i2, int i3) {
        this.$$changedBits = i3;
        this.text = str;
        this.textSize = f;
        this.textStyle = contentStyle;
        this.onClick = onClick;
        this.label = str2;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$changedBits) {
            case 0:
                ((Integer) obj2).intValue();
                // Only the first flag word gets bit 0 set and passes through updateChangedFlags;
                // $$changed1 is passed as stored. The Integer argument is unboxed only as a type
                // check.
                MusicHeadphonesPanel.SliderRow(this.text, this.textSize, this.textStyle, this.onClick, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                StickerPanelKt.SliderRow(this.text, this.textSize, this.textStyle, this.onClick, this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
