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
   */
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    LoadingView loadingView = this.loadingView;
    if (loadingView.backCancelable && (event != null)){
      event.getKeyCode();
    }
    return true;
  }
}
