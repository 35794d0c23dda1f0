/*
 * Restart callback that re-runs SingleNoteContent with the captured index, scale, width, two tap
 * callbacks, two touch callbacks and close callback, plus the Composer passed to invoke. The flags
 * it hands on come only from the captured location value; the changed argument is unboxed and
 * otherwise unused.
 */
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common.VoidResult;
import kotlin.jvm.functions.Function2;

import function.Function1;

import kotlin.jvm.functions.Function0;

public final class StickerPanelLambda implements Function2 {
   public final int $index;
   public final float $scale;
   public final int $width;
   public final Function0 $onDoubleTap;
   public final Function0 $onTap;
   public final Function1 $onTouchStart;
   public final Function1 $onTouchEnd;
   public final Function0 $onClose;
   public final int $location;

   public StickerPanelLambda(int index, float scale, int width, Function0 onDoubleTap, Function0 onTap, Function1 onTouchStart, Function1 onTouchEnd, Function0 onClose, int location) {
      this.$index = index;
      this.$scale = scale;
      this.$width = width;
      this.$onDoubleTap = onDoubleTap;
      this.$onTap = onTap;
      this.$onTouchStart = onTouchStart;
      this.$onTouchEnd = onTouchEnd;
      this.$onClose = onClose;
      this.$location = location;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The lowest bit of the captured location flags is set before updateChangedFlags, and the
      // composer goes between the close callback and that flag word.
      StickerPanelKt.SingleNoteContent(this.$index, this.$scale, this.$width, this.$onDoubleTap, this.$onTap, this.$onTouchStart, this.$onTouchEnd, this.$onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.$location | 1));
      return VoidResult.INSTANCE;
   }
}
