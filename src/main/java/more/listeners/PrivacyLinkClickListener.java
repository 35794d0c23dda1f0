/*
 * Picks a privacy-related action from the index it was built with. Index 0 opens a profile URL
 * through a VIEW intent, so whichever app handles that URL shows it. Any other index opens the
 * privacy policy in a web view with a localized title.
 */
package more.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soltarex.dooo0t.more.DotMoreActivity;

import app.locale.AndMoreKey;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final int index;
    public final DotMoreActivity activity;

    public PrivacyLinkClickListener(DotMoreActivity activity, int index) {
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
                Intent intent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://profile.example/user/profile/000000000000000000000000")
                );
                // FLAG_ACTIVITY_NEW_TASK allows the handling app's activity to open in a separate
                // task from this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            default:
                empty = DotMoreActivity.EMPTY;
                DotMoreActivity.openWebView("https://docs.example/html/privacy.html", activity.resolveText(AndMoreKey.LEGAL_PRIVACY));
        }
    }
}
