package tasks;

import com.soltarex.webview.activity.WebViewActivity;

/**
 * A Runnable shared by several posters; kind picks the job and the types of target and arg.
 * Kind 2: target a WebViewActivity, arg a String URL that its web view loads (posted with
 * runOnUiThread). Kinds 3 (a RecursiveFileObserver delete) and 4 (a BlurTask drawable delivery)
 * belong to files that are not in the build yet.
 */
public final class DeleteTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeleteTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((WebViewActivity) target).binding.webView.loadUrl((String) arg);
                return;
            default:
                throw new IllegalStateException("DeleteTask kind " + kind + " has no job in this build");
        }
    }
}
