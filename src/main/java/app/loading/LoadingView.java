/*
 * Full-screen loading overlay that inflates its layout and can be cancelled. A hidden EditText
 * captures key presses through BackKeyListener. The cancel text and, when backCancelable is set, a
 * back-key release both call the same cancel listener. setShowProgressStyle shows or hides the
 * progress area and raises progressLevel to at least 1 when shown.
 */
package app.loading;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltarex.album.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import util.DimensionUtils;
import viewutils.ViewExt;

public final class LoadingView extends FrameLayout {
    public final Activity activity;
    public final FrameLayout progressLayout;
    public final boolean ready;
    public final TextView cancelText;
    public Function0<Unit> cancelListener;
    public boolean backCancelable;
    public int progressLevel;

    public LoadingView(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(getContext()).inflate(R.layout.capa_global_loading_view, this);
        EditText mEditText = findViewById(R.id.mGlobalLoadingListenBackKeyPressEditText);
        if (mEditText != null) {
            // Input type 0 is TYPE_NULL, so the field takes key events without behaving as a text
            // editor.
            mEditText.setInputType(0);
        }
        if (mEditText != null) {
            mEditText.setOnKeyListener(new BackKeyListener(this));
        }
        this.ready = true;
        setReachedWidth((int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f));
        this.cancelText = findViewById(R.id.cancel_tv);
        if (cancelText != null) {
            // Taps on the cancel text do nothing until a cancel listener is set.
            cancelText.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.invoke();
                }
            });
        }
        this.progressLayout = findViewById(R.id.progressBarLayout);
    }

    public final void setLoadingTipContent(String tipContent) {
    }

    public final void setBackCancelable(boolean backCancelable) {
        this.backCancelable = backCancelable;
    }

    public final boolean getBackCancelable() {
        return this.backCancelable;
    }

    /**
     * The same listener serves the cancel text tap and the back-key release.
     */
    public final void setCancelListener(Function0<Unit> function0) {
        this.cancelListener = function0;
    }

    public final void setReachedWidth(int width) {
    }

    public final void setCancelEnable(boolean enable) {
        ViewExt.showIf(this.cancelText, enable);
    }

    public final void setShowProgressStyle(boolean show) {
        FrameLayout frameLayout = this.progressLayout;
        if (frameLayout != null) {
            ViewExt.showIf(frameLayout, show);
        }
        // progressLevel only rises here: 0 becomes 1, and values above 1 are kept.
        if (show && 1 >= this.progressLevel) {
            this.progressLevel = 1;
        }
    }
}
