/*
 * Restart callback that re-runs MusicStickerPanel with the fourteen captured arguments, the
 * Composer it is given, and two flag values derived from the captured location and default flags.
 * The variant field selects a switch branch, but both branches make the identical call, so every
 * variant renders the same panel.
 */
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common.VoidResult;
import kotlin.jvm.functions.Function2;
import app.headphone.PlacementMode;

import function.Function1;

import kotlin.jvm.functions.Function0;

public final class StickerContentLambda implements Function2 {
   /**
    * Read only by the switch in invoke; it is the last constructor parameter even though it is
    * assigned first.
    */
   public final int $variant;
   public final int $index;
   public final float $scale;
   public final int $width;
   public final boolean $selected;
   public final PlacementMode $placementMode;
   public final Function1 $onFirstClick;
   public final Function1 $onSecondClick;
   public final Function1 $onThirdClick;
   public final Function1 $onFourthClick;
   public final Function0 $onFirstAction;
   public final Function0 $onSecondAction;
   public final Function1 $onFirstChange;
   public final Function1 $onSecondChange;
   public final Function0 $closeAction;
   /**
    * Changed flags for MusicStickerPanel; invoke sets their lowest bit before passing them through
    * updateChangedFlags.
    */
   public final int $location;
   /**
    * Second flag word for MusicStickerPanel, passed through updateChangedFlags without setting any
    * bit.
    */
   public final int $defaultFlags;

   /**
    * Argument order follows the MusicStickerPanel call up to the close callback, then the two flag
    * words, then the variant.
    */
   public StickerContentLambda(int index, float scale, int width, boolean selected, PlacementMode placementMode, Function1 onFirstClick, Function1 onSecondClick, Function1 onThirdClick, Function1 onFourthClick, Function0 onFirstAction, Function0 onSecondAction, Function1 onFirstChange, Function1 onSecondChange, Function0 closeAction, int location, int defaultFlags, int variant) {
      this.$variant = variant;
      this.$index = index;
      this.$scale = scale;
      this.$width = width;
      this.$selected = selected;
      this.$placementMode = placementMode;
      this.$onFirstClick = onFirstClick;
      this.$onSecondClick = onSecondClick;
      this.$onThirdClick = onThirdClick;
      this.$onFourthClick = onFourthClick;
      this.$onFirstAction = onFirstAction;
      this.$onSecondAction = onSecondAction;
      this.$onFirstChange = onFirstChange;
      this.$onSecondChange = onSecondChange;
      this.$closeAction = closeAction;
      this.$location = location;
      this.$defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.$variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // The incoming changed value is unboxed and ignored; the flags come only from the
            // captured fields, so a restart reuses the values from the first call.
            StickerPanelKt.MusicStickerPanel(this.$index, this.$scale, this.$width, this.$selected, this.$placementMode, this.$onFirstClick, this.$onSecondClick, this.$onThirdClick, this.$onFourthClick, this.$onFirstAction, this.$onSecondAction, this.$onFirstChange, this.$onSecondChange, this.$closeAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$location | 1), RecomposeScopeImplKt.updateChangedFlags(this.$defaultFlags));
            return VoidResult.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            StickerPanelKt.MusicStickerPanel(this.$index, this.$scale, this.$width, this.$selected, this.$placementMode, this.$onFirstClick, this.$onSecondClick, this.$onThirdClick, this.$onFourthClick, this.$onFirstAction, this.$onSecondAction, this.$onFirstChange, this.$onSecondChange, this.$closeAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$location | 1), RecomposeScopeImplKt.updateChangedFlags(this.$defaultFlags));
            return VoidResult.INSTANCE;
         }
      }
   }
}
