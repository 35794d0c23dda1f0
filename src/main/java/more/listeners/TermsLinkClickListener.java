/*
 * Picks a click action from the index it was built with. Index 0 opens the terms page in a web
 * view titled with localized text. Any other index switches the activity's language to Simplified
 * Chinese.
 */
package more.listeners;

import android.view.View;

import com.soltarex.dooo0t.more.DotMoreActivity;

import app.locale.AndMoreKey;

import i18n.Language;

public final class TermsLinkClickListener implements View.OnClickListener {
    public final int index;
    public final DotMoreActivity activity;

    public TermsLinkClickListener(DotMoreActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                int empty = DotMoreActivity.EMPTY;
                DotMoreActivity.openWebView("https://docs.example/html/terms.html", this.activity.resolveText(AndMoreKey.LEGAL_TERMS));
                break;
            default:
                empty = DotMoreActivity.EMPTY;
                // Every index other than 0 lands here, so this listener has just two distinct
                // actions.
                this.activity.setLanguage(Language.ZH_HANS);
        }
    }
}
