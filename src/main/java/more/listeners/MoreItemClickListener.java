/*
 * Picks the More screen click action from the index it was built with. Index 0 closes the
 * activity, and 1 opens the third-party legal page in a web view titled with localized text. Any
 * other index switches the language to English.
 */
package more.listeners;

import android.view.View;

import com.soltarex.dooo0t.more.DotMoreActivity;

import app.locale.AndMoreKey;

import i18n.Language;

public final class MoreItemClickListener implements View.OnClickListener {
    public final int index;
    public final DotMoreActivity activity;

    public MoreItemClickListener(DotMoreActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        DotMoreActivity activity = this.activity;
        switch (index) {
            case 0:
                int empty = DotMoreActivity.EMPTY;
                activity.finish();
                break;
            case 1:
                empty = DotMoreActivity.EMPTY;
                // openWebView is static, so this case uses the activity only to resolve the
                // localized title.
                DotMoreActivity.openWebView("https://docs.example/html/third-party.html", activity.resolveText(AndMoreKey.LEGAL_THIRD_PARTY));
                break;
            default:
                empty = DotMoreActivity.EMPTY;
                activity.setLanguage(Language.EN);
        }
    }
}
