package app.loading;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
  public final LoadingView loadingView;

  public BackKeyListener(LoadingView loadingView) {
    this.loadingView = loadingView;
  }

  /**
   * Returns true for every key, so the loading view consumes all key presses, back included.
   * When back cancels (backCancelable), its release calls the cancel listener.
   */
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    LoadingView loadingView = this.loadingView;
    if (loadingView.backCancelable && (event != null)){
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
          && loadingView.cancelListener != null) {
        loadingView.cancelListener.invoke();
      }
    }
    return true;
  }
}
