/*
 * Turns seek bar progress into a value between a minimum and a maximum, shows it formatted in a
 * label, and reports it to the callback only for changes made by the user.
 */
package app.ascii.sticker;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.ascii.AsciiActivity;

import java.util.List;

import kotlin.Unit;

public final class SeekBarValueListener implements SeekBar.OnSeekBarChangeListener {
    public final AsciiActivity activity;
    public final float maxValue;
    public final float minValue;
    public final Function1<Float, Unit> onValueChanged;
    public final TextView label;

    public SeekBarValueListener(AsciiActivity asciiActivity, float f, float f2, TextView textView, Function1<? super Float, Unit> function1) {
        this.activity = asciiActivity;
        this.minValue = f;
        this.maxValue = f2;
        this.label = textView;
        this.onValueChanged = (Function1<Float, Unit>) function1;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        List list = AsciiActivity.charsetTypes;
        AsciiActivity asciiActivity = this.activity;
        asciiActivity.getClass();
        // Progress is read in thousandths, so 500 becomes the fraction 0.5 before being passed
        // with the bounds to the helper.
        float progressValue = EditorHelpers.scaleAndShiftFloat(this.maxValue, this.minValue, i / 1000.0f, this.minValue);
        String formatValue = asciiActivity.formatValue(progressValue);
        TextView label = this.label;
        label.setText(formatValue);
        // The label updates on every change, including programmatic ones. The callback runs only
        // when fromUser is true, so setting progress in code does not feed back into the settings.
        if (z) {
            this.onValueChanged.invoke(Float.valueOf(progressValue));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
