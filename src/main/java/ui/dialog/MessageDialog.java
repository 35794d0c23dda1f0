/*
 * Builds a top-anchored dialog from a DialogInfo's title and message. The window gets a rounded
 * white background, a half-strength dim and elevation, and the two text rows are stacked
 * vertically. The width is set to 90 percent of the display, and finally the dialog is registered
 * with ThemeManager and skinned. Every window step checks getWindow for null and is skipped if it
 * is missing.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog2.DialogInfo;

import java.lang.ref.WeakReference;

import skin.core.ThemeManager;

public final class MessageDialog extends Dialog {
    public MessageDialog(Context context, DialogInfo dialogInfo) {
        super(context);
        // FEATURE_NO_TITLE must be requested before any content is added, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Gravity.TOP pins the dialog to the top of the screen.
            window.setGravity(Gravity.TOP);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.WHITE);
            // Corner radius and elevation are in pixels, not scaled by screen density.
            gradientDrawable.setCornerRadius(20.0f);
            window.setBackgroundDrawable(gradientDrawable);
            window.setDimAmount(0.5f);
            // Without FLAG_DIM_BEHIND, the 0.5 dim amount has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setElevation(30.0f);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addTextRow(linearLayout, dialogInfo.title, true);
        addTextRow(linearLayout, dialogInfo.message, false);
        // The rows span the full width and the height fits both rows.
        addContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window2 = getWindow();
        WindowManager windowManager = window2 != null ? window2.getWindowManager() : null;
        // If no window manager or display is available, the metrics stay at zero and the width
        // computed below is 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        Window window3 = getWindow();
        WindowManager.LayoutParams attributes = window3 != null ? window3.getAttributes() : null;
        if (attributes != null) {
            // Example: a 1080-pixel-wide display gives (int)(1080 * 0.9) = 972; the cast
            // truncates, so 1081 also gives 972.
            attributes.width = (int) (((double) displayMetrics.widthPixels) * 0.9d);
        }
        Window window4 = getWindow();
        if (window4 != null) {
            // Writing the attributes back is what applies the new width to the window.
            window4.setAttributes(attributes);
        }
        ThemeManager instance = ThemeManager.getInstance();
        if (instance != null) {
            // The isTracked check stops the same dialog being added twice, and the WeakReference
            // lets the list hold it without keeping it alive.
            if (!instance.isTracked(this)) {
                instance.dialogs.add(new WeakReference(this));
            }
            Window window5 = getWindow();
            if (window5 != null) {
                // Runs after the content is added, so the skin reaches both text rows in the decor
                // view.
                instance.applySkin(instance.skinInfo.getSkin_index(), window5.getDecorView());
            }
        }
    }

    @SuppressLint({"NoOriginalParseColor"})
    public final void addTextRow(LinearLayout container, String text, boolean isTitle) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        if (isTitle) {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(15.0f);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setPadding(50, 40, 40, 15);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setLineSpacing(0.0f, 1.2f);
            textView.setPadding(50, 15, 40, 40);
        }
        container.addView(textView);
    }
}
