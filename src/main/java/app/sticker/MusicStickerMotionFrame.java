/*
 * Immutable value describing one state of a music sticker's motion: a width scale, a vertical
 * offset as a ratio, a rotation in degrees and an alpha. Equality and hashing cover all four
 * fields. The no-argument and int constructors both yield the resting state of scale 1, no offset,
 * no rotation and full alpha 255.
 */
package app.sticker;

import app.hash.HashUtils;

public final class MusicStickerMotionFrame {
   public final int alpha;
   public final float rotationDegrees;
   public final float widthScale;
   public final float yOffsetRatio;

   /**
    * Parameters come as width scale, offset, rotation, alpha, which is not the order the fields
    * are assigned in, so positional callers must follow this order.
    */
   public MusicStickerMotionFrame(float widthScale, float yOffsetRatio, float rotationDegrees, int alpha) {
      this.widthScale = widthScale;
      this.yOffsetRatio = yOffsetRatio;
      this.alpha = alpha;
      this.rotationDegrees = rotationDegrees;
   }

   // Frame with the default values; the argument is not used.
   public MusicStickerMotionFrame(int mask) {
      this(1.0F, 0.0F, 0.0F, 255);
   }

   public MusicStickerMotionFrame() {
      this(0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MusicStickerMotionFrame)) {
         return false;
      } else {
         MusicStickerMotionFrame frame = (MusicStickerMotionFrame) other;
         // Float.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
         // keeps equals consistent with the Float.hashCode values used in hashCode.
         if (Float.compare(this.widthScale, frame.widthScale) != 0) {
            return false;
         } else if (Float.compare(this.yOffsetRatio, frame.yOffsetRatio) != 0) {
            return false;
         } else if (this.alpha != frame.alpha) {
            return false;
         } else {
            return Float.compare(this.rotationDegrees, frame.rotationDegrees) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.widthScale) * 31;
      int withOffset = HashUtils.combineFloatHash(this.yOffsetRatio, result, 31);
      int withAlpha = (withOffset + Integer.hashCode(this.alpha)) * 31;
      return Float.hashCode(this.rotationDegrees) + withAlpha;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MusicStickerMotionFrame(widthScale=");
      builder.append(this.widthScale);
      builder.append(", yOffsetRatio=");
      builder.append(this.yOffsetRatio);
      builder.append(", alpha=");
      builder.append(this.alpha);
      builder.append(", rotationDegrees=");
      return HashUtils.appendFloatAndBuild(builder, this.rotationDegrees, ")");
   }
}
