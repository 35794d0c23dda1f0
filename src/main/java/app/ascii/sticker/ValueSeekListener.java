/*
 * Seek bar listener that maps integer progress onto a float range between startValue and endValue.
 * The mapped value is shown in a text view on every change but passed to the callback only for
 * changes the user makes. A programmatic setProgress, for which fromUser is false, therefore
 * refreshes the label without firing the callback.
 */
package app.ascii.sticker;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

public final class ValueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AsciiComposerActivity activity;
    public final float startValue;
    public final float endValue;
    public final TextView valueView;
    public final Function1<Float, Unit> onChange;

    public ValueSeekListener(AsciiComposerActivity activity, float startValue, float endValue, TextView valueView, Function1<? super Float, Unit> onChange) {
        this.activity = activity;
        this.startValue = startValue;
        this.endValue = endValue;
        this.valueView = valueView;
        this.onChange = (Function1<Float, Unit>) onChange;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar runs from 0 to 1000; map it onto the start..end range.
        float f = progress / 1000.0F;
        // The fraction assumes the bar's maximum is 1000; a different maximum would map onto only
        // part of the range or beyond it.
        float f2 = this.endValue;
        float f3 = this.startValue;
        float scaleAndShift = EditorHelpers.scaleAndShiftFloat(f2, f3, f, f3);
        AsciiComposerActivity asciiComposerActivity = this.activity;
        // Formatting goes through the activity, so the label matches how the composer displays
        // values elsewhere.
        this.valueView.setText(asciiComposerActivity.formatValue(scaleAndShift));
        if (fromUser) {
            this.onChange.invoke(Float.valueOf(scaleAndShift));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
