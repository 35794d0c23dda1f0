package com.soltarex.dooo0t.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of R.layout.dialog_privacy_agreement; PrivacyAgreementDialog looks the views up. */
public final class DialogPrivacyAgreementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnAgree;
    public final TextView btnCancel;
    public final ConstraintLayout contentContainer;
    public final AppCompatTextView llAgreements;

    public DialogPrivacyAgreementBinding(LinearLayout rootView, TextView btnAgree, TextView btnCancel,
            ConstraintLayout contentContainer, AppCompatTextView llAgreements) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.contentContainer = contentContainer;
        this.llAgreements = llAgreements;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
