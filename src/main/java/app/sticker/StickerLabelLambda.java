/*
 * Restart callback that re-runs StickerPanelTabButton with the captured label text, selection
 * state, click handler and modifier, supplying the Composer it receives and the captured flags.
 */
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.common.VoidResult;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class StickerLabelLambda implements Function2 {
   public final String $text;
   public final boolean $selected;
   public final Function0 $onClick;
   public final Modifier $modifier;
   public final int $location;

   public StickerLabelLambda(String text, boolean selected, Function0 onClick, Modifier modifier, int location) {
      this.$text = text;
      this.$selected = selected;
      this.$onClick = onClick;
      this.$modifier = modifier;
      this.$location = location;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Sets the lowest bit of the captured flags and passes them through updateChangedFlags; the
      // caller's changed value is only unboxed.
      StickerPanelKt.StickerPanelTabButton(this.$text, this.$selected, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$location | 1));
      return VoidResult.INSTANCE;
   }
}
