package privacy.span;

import android.view.View;

import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog;

/**
 * On click, reads PrivacyAgreementDialog.$stable (the Compose compiler's stability flag); the view argument is not consulted.
 */
public final class PrivacyDialogClickListener implements android.view.View.OnClickListener {
  @Override
  public final void onClick(View view) {
    int stability = PrivacyAgreementDialog.$stable;
  }
}
