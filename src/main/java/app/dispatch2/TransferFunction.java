/*
 * Adapts a colour-space transfer function to DoubleFunction by evaluating one of two static Rgb
 * helpers with the held parameters: kind 0 uses Rgb.i and every other kind uses Rgb.h.
 */
package app.dispatch2;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final int kind;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override
    public double invoke(double value) {
        double result;
        switch (this.kind) {
            case 0: {
                // The parameters are passed unchanged on each call, and nothing is cached between
                // invocations.
                result = Rgb.i(this.parameters, value);
                break;
            }
            default: {
                result = Rgb.h(this.parameters, value);
            }
        }

        return result;
    }
}
