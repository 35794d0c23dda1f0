/*
 * Watches an AnimationHost's animator and, only when "fraction equals 1.0" flips, stores the new
 * flag on the host and invalidates its drawable.
 */
package preview.anim;

import a1.AnimationCallbacks;

public final class VisibilityAnimationListener implements AnimationCallbacks.Listener {
   public final AnimationHost owner;

   public VisibilityAnimationListener(AnimationHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onStateChanged() {
      AnimationHost host = this.owner;
      boolean fullyVisible;
      // This is exact float equality, so any fraction short of 1.0, such as 0.999, counts as not
      // visible.
      if (host.animator.getFraction() == 1.0F) {
         fullyVisible = true;
      } else {
         fullyVisible = false;
      }

      if (fullyVisible != host.visible) {
         host.visible = fullyVisible;
         host.drawable.invalidateSelf();
      }

   }
}
