/*
 * Restart callback that Compose invokes with a Composer to re-run MusicCompositeStickerPreview
 * using the transform spec, scale, flags and size captured when the lambda was built.
 */
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common.VoidResult;
import kotlin.jvm.functions.Function2;

public final class StickerBadgeLambda implements Function2 {
   public final MusicCompositeShapeSpec $transform;
   public final Integer $scale;
   public final int $location;
   public final int $size;

   public StickerBadgeLambda(MusicCompositeShapeSpec transform, Integer scale, int location, int size) {
      this.$transform = transform;
      this.$scale = scale;
      this.$location = location;
      this.$size = size;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The captured flags get their lowest bit set and pass through updateChangedFlags; the
      // changed value supplied by the caller is only unboxed and otherwise ignored.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$location | 1);
      StickerPanelKt.MusicCompositeStickerPreview(this.$transform, this.$scale, composer, changedFlags, this.$size);
      return VoidResult.INSTANCE;
   }
}
