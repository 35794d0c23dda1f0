/*
 * Keeps one static set of shown fragment class names and calls verifyFail with that set in two
 * cases: when more than one fragment is shown at once, or when an activity stops with more
 * fragments still shown than the caller says are visible.
 */
package com.lorvodex.smarttracking.verify;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.Set;

@Keep
class FragmentLifecycleVerify {

  /**
   * Because this is a set, two instances of one class count once: showing A then B gives size 2
   * and fails, but showing A twice does not.
   */
  private static final Set<String> FRAGMENT_SHOW_SET = new HashSet<>();
  private static PageViewCallback pageViewCallback;

  public static void init(PageViewCallback callback) {
  }

  public static synchronized void onFragmentShow(String fragmentClassName) {
    FRAGMENT_SHOW_SET.add(fragmentClassName);
    if (FRAGMENT_SHOW_SET.size() > 1) {
      verifyFail("页面实现不规范：多个Fragment处于show状态【\nFragment:%s\n】", FRAGMENT_SHOW_SET);
    }
  }

  public static synchronized void onFragmentHide(String fragmentClassName) {
    FRAGMENT_SHOW_SET.remove(fragmentClassName);
  }

  public static synchronized void onActivityStopped(boolean isAnyFragmentVisible) {
    // Activity onStop时检查仍处于show状态的Fragment数量
    int expectSize = isAnyFragmentVisible ? 1 : 0;
    if (FRAGMENT_SHOW_SET.size() > expectSize) {
      verifyFail("页面实现不规范：Fragment的生命周期未跟随Activity【\nFragment:%s\n】", FRAGMENT_SHOW_SET);
    }
  }

  private static void verifyFail(String message, Object... args) {
  }
}
