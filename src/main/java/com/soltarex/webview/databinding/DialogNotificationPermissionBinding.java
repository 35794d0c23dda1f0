package com.soltarex.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltarex.webview.R;

/**
 * Views of layout dialog_notification_permission.
 */
public final class DialogNotificationPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnCancel;
    public final TextView btnConfirmExit;

    private DialogNotificationPermissionBinding(LinearLayout rootView, TextView btnCancel, TextView btnConfirmExit) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirmExit = btnConfirmExit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNotificationPermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_notification_permission, null, false));
    }

    public static DialogNotificationPermissionBinding bind(View rootView) {
        int id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_confirm_exit;
            TextView btnConfirmExit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmExit != null) {
                return new DialogNotificationPermissionBinding((LinearLayout) rootView, btnCancel, btnConfirmExit);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
