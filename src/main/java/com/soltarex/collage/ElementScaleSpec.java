/*
 * Describes an adjustable numeric property of one collage element. Each subclass reports a lower
 * bound, an upper bound, a step size, the current value and the id of the element it belongs to.
 * Most subclasses fix their bounds and step in the constructor and return the stored current value
 * unchanged. ElementScale instead derives its value from two stored inputs and clamps the result.
 * All fields are final, and equals and hashCode compare only the element id and the inputs to the
 * current value, never the bounds or step.
 */
package com.soltarex.collage;

import app.collage4.OverlayElement;
import app.hash.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * The five getters are the shared contract, so a caller holding an ElementScaleSpec can read
 * range, increment and value without knowing which subclass it has.
 */
public abstract class ElementScaleSpec {
  public abstract float getMaxScale();

  public abstract float getMinScale();

  public abstract float getScale();

  public abstract float getStep();

  public abstract String getElementId();

  /**
   * Scale whose value is the product of a base width and a transform scale, limited to the range
   * 0.08 to 1.0 with a step of 0.01.
   */
  public static final class ElementScale extends ElementScaleSpec {
    public final float baseWidth;

    public final String elementId;

    public final float maximumScale;

    public final float minimumScale;

    public final float stepSize;

    /**
     * Neither input is clamped when stored; only their product is limited, and only when getScale
     * reads it.
     */
    public final float transformScale;

    /**
     * No argument is validated. The bounds and step are constants, so two instances can differ
     * only in the three arguments.
     */
    public ElementScale(String elementId, float baseWidth, float transformScale) {
      this.elementId = elementId;
      this.baseWidth = baseWidth;
      this.transformScale = transformScale;
      this.minimumScale = 0.08F;
      this.maximumScale = 1.0F;
      this.stepSize = 0.01F;
    }

    @Override
    public final float getMaxScale() {
      return this.maximumScale;
    }

    @Override
    public final float getMinScale() {
      return this.minimumScale;
    }

    @Override
    public final float getScale() {
      // The product is clamped to the declared range. For example, baseWidth 200 and
      // transformScale 0.5 give 100, which is reported as 1.0.
      return Math.max(this.minimumScale, Math.min(this.maximumScale, this.baseWidth * this.transformScale));
    }

    @Override
    public final float getStep() {
      return this.stepSize;
    }

    @Override
    public final String getElementId() {
      return this.elementId;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      // The instanceof test is against this final class, so an instance of another subclass with
      // the same id never compares equal.
      if (!(other instanceof ElementScale)) return false;

      ElementScale obj = (ElementScale) other;
      // Intrinsics.areEqual accepts a null id on either side without throwing.
      if (!Intrinsics.areEqual(this.elementId, obj.elementId)) return false;
      // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
      // which agrees with Float.hashCode.
      if (Float.compare(this.baseWidth, obj.baseWidth) != 0) return false;
      if (Float.compare(this.transformScale, obj.transformScale) != 0) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // elementId.hashCode() is called directly, so hashing needs a non-null id even though equals
      // accepts null.
      int result = elementId.hashCode() * 31;
      // The base width is folded in through HashUtils.mixFloatHash together with the running
      // result and 31. The transform scale is then added without a further multiply.
      result = HashUtils.mixFloatHash(baseWidth, result, 31);
      return Float.hashCode(transformScale) + result;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ElementScale(elementId=");
      sb.append(elementId);
      sb.append(", baseWidth=");
      sb.append(baseWidth);
      sb.append(", transformScale=");
      // HashUtils.appendFloatAndClose writes the last float and the closing parenthesis, and its
      // return value is the finished string.
      return HashUtils.appendFloatAndClose(sb, transformScale, ")");
    }
  }

  /**
   * Border width, reported within 0 to 1 with a step of 0.01. getScale does not clamp, so a value
   * outside that range passes through exactly as stored.
   */
  public static final class PhotoBorderWidth extends ElementScaleSpec {
    public final String elementId;

    public final float maximumScale;

    public final float stepSize;

    public final float current;

    public PhotoBorderWidth(float current, String elementId) {
      this.elementId = elementId;
      this.current = current;
      this.maximumScale = 1.0F;
      this.stepSize = 0.01F;
    }

    @Override
    public final float getMaxScale() {
      return this.maximumScale;
    }

    /**
     * The minimum is a literal rather than a field, so it is always 0 for this subclass.
     */
    @Override
    public final float getMinScale() {
      return 0.0F;
    }

    @Override
    public final float getScale() {
      return this.current;
    }

    @Override
    public final float getStep() {
      return this.stepSize;
    }

    @Override
    public final String getElementId() {
      return this.elementId;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof PhotoBorderWidth)) return false;

      PhotoBorderWidth obj = (PhotoBorderWidth) other;
      if (!Intrinsics.areEqual(this.elementId, obj.elementId)) return false;
      if (Float.compare(this.current, obj.current) != 0) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      // Uses the usual 31-multiplier combine, so instances equal under equals always hash alike.
      // For example, the result is the id's hash times 31 plus Float.hashCode(current). It needs a
      // non-null id.
      int result = elementId.hashCode();
      result = 31 * result + Float.hashCode(current);
      return result;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("PhotoBorderWidth(elementId=");
      sb.append(elementId);
      sb.append(", current=");
      sb.append(current);
      sb.append(")");
      return sb.toString();
    }
  }

  /**
   * Compression value that may go negative: the range is -1 to 1, the step is 0.01, and current is
   * returned unclamped.
   */
  public static final class ShapeCompressScale extends ElementScaleSpec {
    public final String elementId;

    public final float minimumScale;

    public final float maximumScale;

    public final float stepSize;

    public final float current;

    public ShapeCompressScale(float current, String elementId) {
      this.elementId = elementId;
      this.current = current;
      // Unlike PhotoBorderWidth, the minimum is stored in a field, and it sits symmetrically below
      // zero.
      this.minimumScale = -1.0F;
      this.maximumScale = 1.0F;
      this.stepSize = 0.01F;
    }

    @Override
    public final float getMaxScale() {
      return this.maximumScale;
    }

    @Override
    public final float getMinScale() {
      return this.minimumScale;
    }

    @Override
    public final float getScale() {
      return this.current;
    }

    @Override
    public final float getStep() {
      return this.stepSize;
    }

    @Override
    public final String getElementId() {
      return this.elementId;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ShapeCompressScale)) return false;

      ShapeCompressScale obj = (ShapeCompressScale) other;
      if (!Intrinsics.areEqual(this.elementId, obj.elementId)) return false;
      if (Float.compare(this.current, obj.current) != 0) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      int result = elementId.hashCode();
      result = 31 * result + Float.hashCode(current);
      return result;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ShapeCompressScale(elementId=");
      sb.append(elementId);
      sb.append(", current=");
      sb.append(current);
      sb.append(")");
      return sb.toString();
    }
  }

  /**
   * Dot spacing whose bounds come from OverlayElement.Shape.DOT_SPACING_RANGE at construction. Its
   * step of 0.5 is coarser than the fractional subclasses use.
   */
  public static final class ShapeDotSpacing extends ElementScaleSpec {
    public final String elementId;

    public final float minimumScale;

    public final float maximumScale;

    public final float stepSize;

    public final float current;

    public ShapeDotSpacing(float current, String elementId) {
      this.elementId = elementId;
      this.current = current;
      Pair<Float, Float> scaleRange = OverlayElement.Shape.STROKE_WIDTH_RANGE;
      Pair range = OverlayElement.Shape.DOT_SPACING_RANGE;
      // Both ends of the pair are converted with Number.floatValue and stored. getMinScale and
      // getMaxScale therefore return the values read when this object was built.
      this.minimumScale = ((Number) range.getFirst()).floatValue();
      this.maximumScale = ((Number) range.getSecond()).floatValue();
      this.stepSize = 0.5F;
    }

    @Override
    public final float getMaxScale() {
      return this.maximumScale;
    }

    @Override
    public final float getMinScale() {
      return this.minimumScale;
    }

    @Override
    public final float getScale() {
      return this.current;
    }

    @Override
    public final float getStep() {
      return this.stepSize;
    }

    @Override
    public final String getElementId() {
      return this.elementId;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ShapeDotSpacing)) return false;

      ShapeDotSpacing obj = (ShapeDotSpacing) other;
      if (!Intrinsics.areEqual(this.elementId, obj.elementId)) return false;
      // As in the other value subclasses, only id and current decide equality, because the bounds
      // and step come from the same source for every instance.
      if (Float.compare(this.current, obj.current) != 0) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      int result = elementId.hashCode();
      result = 31 * result + Float.hashCode(current);
      return result;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ShapeDotSpacing(elementId=");
      sb.append(elementId);
      sb.append(", current=");
      sb.append(current);
      sb.append(")");
      return sb.toString();
    }
  }

  /**
   * Stroke width with bounds from OverlayElement.Shape.STROKE_WIDTH_RANGE and a step of 0.5.
   * Otherwise it behaves like ShapeDotSpacing, including equality and hashing on id and current
   * only.
   */
  public static final class ShapeStrokeWidth extends ElementScaleSpec {
    public final String elementId;

    public final float minimumScale;

    public final float maximumScale;

    public final float stepSize;

    public final float current;

    public ShapeStrokeWidth(float current, String elementId) {
      this.elementId = elementId;
      this.current = current;
      Pair<Float, Float> scaleRange = OverlayElement.Shape.STROKE_WIDTH_RANGE;
      Pair range = OverlayElement.Shape.STROKE_WIDTH_RANGE;
      // The pair is unboxed through Number, so any numeric pair type yields float bounds.
      this.minimumScale = ((Number) range.getFirst()).floatValue();
      this.maximumScale = ((Number) range.getSecond()).floatValue();
      this.stepSize = 0.5F;
    }

    @Override
    public final float getMaxScale() {
      return this.maximumScale;
    }

    @Override
    public final float getMinScale() {
      return this.minimumScale;
    }

    @Override
    public final float getScale() {
      return this.current;
    }

    @Override
    public final float getStep() {
      return this.stepSize;
    }

    @Override
    public final String getElementId() {
      return this.elementId;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ShapeStrokeWidth)) return false;

      ShapeStrokeWidth obj = (ShapeStrokeWidth) other;
      if (!Intrinsics.areEqual(this.elementId, obj.elementId)) return false;
      if (Float.compare(this.current, obj.current) != 0) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      int result = elementId.hashCode();
      result = 31 * result + Float.hashCode(current);
      return result;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ShapeStrokeWidth(elementId=");
      sb.append(elementId);
      sb.append(", current=");
      sb.append(current);
      sb.append(")");
      return sb.toString();
    }
  }
}
