/*
 * Shows an update prompt as a centred, fixed-width dialog whose title and body come from
 * UpdateInfo. onCreate inflates the layout, checks five required children by hand, sizes the
 * window, then wires the buttons to the caller's confirm and cancel functions. A forced update
 * blocks back-press and outside-touch cancelling, hides Cancel and resizes Update; otherwise
 * Cancel is shown.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;


import com.soltarex.base.R;
import com.soltarex.base.databinding.DialogAppUpdateBinding;
import com.lorvodex.ui.roudview.RoundTextView;

import kotlin.jvm.functions.Function0;

import util.DimensionUtils;

import kotlin.Unit;

public final class AppUpdateDialog extends Dialog {
    /**
     * Null until onCreate has found every required child view.
     */
    public DialogAppUpdateBinding binding;
    public final UpdateInfo info;
    public final Function0<?> onCancel;
    public final Function0<?> onConfirm;

    public AppUpdateDialog(Context context, UpdateInfo updateInfo, Function0<?> onConfirm, Function0<?> onCancel) {
        super(context, R.style.AppUpdateDialogActivityTheme);
        this.info = updateInfo;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the root's own XML layout size is not applied; the window
        // attributes below set the size instead.
        View view = inflater.inflate(R.layout.dialog_app_update, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btn_cancel;
        RoundTextView cancelButton = (RoundTextView) ViewBindings.findChildViewById(view, missingId);
        if (cancelButton != null) {
            missingId = R.id.btn_update;
            RoundTextView updateButton = (RoundTextView) ViewBindings.findChildViewById(view, missingId);
            if (updateButton != null) {
                missingId = R.id.ll_buttons;
                // ll_buttons is only checked for presence and is not passed into the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                    missingId = R.id.tv_content;
                    TextView contentView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (contentView != null) {
                        missingId = R.id.tv_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (titleView != null) {
                            // The cast requires the layout's root to be a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new DialogAppUpdateBinding(root, cancelButton, updateButton, contentView, titleView);
                            setContentView(root);
                            Window window = getWindow();
                            if (window != null) {
                                // Centres the dialog on the screen.
                                window.setGravity(Gravity.CENTER);
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                if (attributes != null) {
                                    // The width is 300 in dip units as converted by
                                    // DimensionUtils, with the cast to int dropping any fraction
                                    // of a pixel.
                                    attributes.width = (int) DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300);
                                    // The height follows the content.
                                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                }
                                window.setAttributes(attributes);
                                // The transparent window background leaves only the layout's own
                                // drawing visible.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            UpdateInfo updateInfo = this.info;
                            // For a forced update neither back-press nor an outside touch closes
                            // the dialog, so only the buttons can act.
                            setCancelable(!updateInfo.isForceUpdate());
                            setCanceledOnTouchOutside(!updateInfo.isForceUpdate());
                            DialogAppUpdateBinding cancelBinding = this.binding;
                            if (cancelBinding == null) {
                                cancelBinding = null;
                            }
                            // Cancel closes the dialog, then runs the cancel action (there may be none).
                            cancelBinding.cancelButton.setOnClickListener(v -> {
                                dismiss();
                                if (onCancel != null) {
                                    onCancel.invoke();
                                }
                            });
                            DialogAppUpdateBinding updateBinding = this.binding;
                            if (updateBinding == null) {
                                updateBinding = null;
                            }
                            // Update runs the confirm action; the dialog stays, so a forced update keeps it open.
                            updateBinding.updateButton.setOnClickListener(v -> {
                                if (onConfirm != null) {
                                    onConfirm.invoke();
                                }
                            });
                            DialogAppUpdateBinding titleBinding = this.binding;
                            if (titleBinding == null) {
                                titleBinding = null;
                            }
                            // Title and body are copied from UpdateInfo once, at creation.
                            titleBinding.titleView.setText(updateInfo.getTitle());
                            DialogAppUpdateBinding contentBinding = this.binding;
                            if (contentBinding == null) {
                                contentBinding = null;
                            }
                            contentBinding.contentView.setText(updateInfo.getUpdateContent());
                            if (updateInfo.isForceUpdate()) {
                                DialogAppUpdateBinding hideBinding = this.binding;
                                if (hideBinding == null) {
                                    hideBinding = null;
                                }
                                hideBinding.cancelButton.setVisibility(View.GONE);
                                DialogAppUpdateBinding resizeBinding = this.binding;
                                View updateButtonView = (resizeBinding != null ? resizeBinding : null).updateButton;
                                ViewGroup.LayoutParams layoutParams = updateButtonView.getLayoutParams();
                                // With Cancel gone, the width is set to 0 so the parent's layout
                                // rules, rather than a fixed width, size the Update button.
                                layoutParams.width = 0;
                                updateButtonView.setLayoutParams(layoutParams);
                            } else {
                                // In the non-forced case Cancel is made visible explicitly instead
                                // of relying on the layout's initial state.
                                DialogAppUpdateBinding showBinding = this.binding;
                                (showBinding != null ? showBinding : null).cancelButton.setVisibility(View.VISIBLE);
                            }
                            // Returning here skips the missing-view exception below.
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; missingId still holds the id that came back null, e.g.
        // tv_content when the first three children were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
