/*
 * Clickable text span that runs the dialog's onPrivacyPolicyClick callback when tapped and draws
 * its text in a fixed translucent black.
 */
package privacy.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog;

public final class PrivacyPolicySpan extends ClickableSpan {
  public final PrivacyAgreementDialog dialog;

  public PrivacyPolicySpan(PrivacyAgreementDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.onPrivacyPolicyClick.invoke();
  }

  @Override
  public final void updateDrawState(TextPaint paint) {
    // Skips super.updateDrawState, so the span gets no underline or link color, only this color.
    paint.setColor(Color.parseColor("#9E000000"));
  }

}
