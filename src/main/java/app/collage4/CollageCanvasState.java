/*
 * Holds a collage canvas's settings in final fields: orientation, aspect ratio, the background
 * pattern with its solid, stripe, dot and gradient colors and sizes, a nullable material id and
 * background image plus a transform, a stylize effect with its intensities, and an extracted color
 * palette. Gson maps each field to the snake_case key in its annotation. New states come from the
 * defaults constructor or from the static copy, whose bit mask picks which fields stay from a
 * source state. normalize uses copy to fold the shared stylize intensity into blur and noise
 * values left at 62. equals, hashCode and toString cover all 28 fields.
 */
package app.collage4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CollageCanvasState {
    /**
     * May be null, as in the defaults; equals compares it null-safely and hashCode maps null to 0.
     */
    @SerializedName("background_image")
    private final CanvasBackgroundImage backgroundImage;
    @SerializedName("background_kind")
    private final PatternStyle backgroundKind;
    /**
     * The defaults always set a transform, and hashCode dereferences it, so a state needs a
     * non-null one to be hashed.
     */
    @SerializedName("background_transform")
    private final BackgroundTransform backgroundTransform;
    @SerializedName("dot_primary_color")
    private final String dotPrimaryColor;
    @SerializedName("dot_secondary_color")
    private final String dotSecondaryColor;
    @SerializedName("dot_shape")
    private final ParticleType dotShape;
    @SerializedName("dot_size")
    private final float dotSize;
    @SerializedName("dot_spacing")
    private final float dotSpacing;
    /**
     * Held by the reference given to the constructor and compared with List.equals, so two states
     * match only with the same colors in the same order; the defaults use an empty list.
     */
    @SerializedName("extracted_solid_color_palette")
    private final List<String> extractedSolidColorPalette;
    @SerializedName("gradient_mode")
    private final GradientType gradientMode;
    @SerializedName("gradient_primary_color")
    private final String gradientPrimaryColor;
    @SerializedName("gradient_secondary_color")
    private final String gradientSecondaryColor;
    /**
     * Nullable like backgroundImage: the defaults leave it null and hashCode treats null as 0,
     * while every other reference field is dereferenced there.
     */
    @SerializedName("material_id")
    private final String materialId;
    @SerializedName("orientation")
    private final Orientation orientation;
    @SerializedName("primary_color")
    private final String primaryColor;
    /**
     * Gson writes enums by constant name by default, so the default ratio appears in JSON as
     * "RATIO_3_4".
     */
    @SerializedName("ratio")
    private final AspectRatio ratio;
    @SerializedName("secondary_color")
    private final String secondaryColor;
    @SerializedName("stripe_angle_degrees")
    private final float stripeAngleDegrees;
    @SerializedName("stripe_primary_color")
    private final String stripePrimaryColor;
    @SerializedName("stripe_secondary_color")
    private final String stripeSecondaryColor;
    @SerializedName("stripe_width")
    private final float stripeWidth;
    /**
     * A value of exactly 62, the default, counts as unset to normalize and is replaced by
     * stylizeIntensity; the noise intensity follows the same rule.
     */
    @SerializedName("stylize_blur_intensity")
    private final float stylizeBlurIntensity;
    @SerializedName("stylize_duotone_hue")
    private final float stylizeDuotoneHue;
    @SerializedName("stylize_effect")
    private final GrainEffect stylizeEffect;
    /**
     * The fallback normalize reads for blur and noise left at 62. Since copy always carries it
     * over from the source, only the full constructor can give a state a different value.
     */
    @SerializedName("stylize_intensity")
    private final float stylizeIntensity;
    @SerializedName("stylize_noise_intensity")
    private final float stylizeNoiseIntensity;
    @SerializedName("stylize_riso_dot_spacing")
    private final float stylizeRisoDotSpacing;
    /**
     * Stored as the given string; hashCode dereferences it, so it must not be null.
     */
    @SerializedName("stylize_riso_ink_color_hex")
    private final String stylizeRisoInkColorHex;

    /**
     * Assigns every argument without checks. The parameter order differs from the field
     * declaration order, and copy's mask bits and normalize's positional call both count against
     * this parameter order. The palette list is stored as the given reference, so callers must not
     * change it afterwards. Every reference argument other than materialId and backgroundImage
     * must be non-null for hashCode to work.
     */
    public CollageCanvasState(Orientation orientation, AspectRatio ratio, PatternStyle backgroundKind, String primaryColor, String secondaryColor, String stripePrimaryColor, String stripeSecondaryColor, float stripeWidth, float stripeAngleDegrees, String dotPrimaryColor, String dotSecondaryColor, ParticleType dotShape, float dotSize, float dotSpacing, String gradientPrimaryColor, String gradientSecondaryColor, GradientType gradientMode, String materialId, CanvasBackgroundImage backgroundImage, BackgroundTransform backgroundTransform, GrainEffect stylizeEffect, float stylizeIntensity, float stylizeBlurIntensity, float stylizeNoiseIntensity, String stylizeRisoInkColorHex, float stylizeRisoDotSpacing, float stylizeDuotoneHue, List<String> extractedSolidColorPalette) {
        this.orientation = orientation;
        this.ratio = ratio;
        this.backgroundKind = backgroundKind;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.stripePrimaryColor = stripePrimaryColor;
        this.stripeSecondaryColor = stripeSecondaryColor;
        this.stripeWidth = stripeWidth;
        this.stripeAngleDegrees = stripeAngleDegrees;
        this.dotPrimaryColor = dotPrimaryColor;
        this.dotSecondaryColor = dotSecondaryColor;
        this.dotShape = dotShape;
        this.dotSize = dotSize;
        this.dotSpacing = dotSpacing;
        this.gradientPrimaryColor = gradientPrimaryColor;
        this.gradientSecondaryColor = gradientSecondaryColor;
        this.gradientMode = gradientMode;
        this.materialId = materialId;
        this.backgroundImage = backgroundImage;
        this.backgroundTransform = backgroundTransform;
        this.stylizeEffect = stylizeEffect;
        this.stylizeIntensity = stylizeIntensity;
        this.stylizeBlurIntensity = stylizeBlurIntensity;
        this.stylizeNoiseIntensity = stylizeNoiseIntensity;
        this.stylizeRisoInkColorHex = stylizeRisoInkColorHex;
        this.stylizeRisoDotSpacing = stylizeRisoDotSpacing;
        this.stylizeDuotoneHue = stylizeDuotoneHue;
        this.extractedSolidColorPalette = extractedSolidColorPalette;
    }
    /**
     * Gson creates objects through a no-arg constructor when one exists, so when it reads this
     * class, keys absent from the JSON keep the defaults set here.
     */
    public CollageCanvasState() {
        this(0);
    }

    /**
     * The int is never read; this overload only supplies the defaults. All three stylize
     * intensities start at 62, the value normalize treats as untouched, so a default state
     * normalizes to itself. materialId and backgroundImage start null, the palette starts empty,
     * and the transform is a new BackgroundTransform built with 0.
     */
    public CollageCanvasState(int ignored) {
        this(Orientation.PORTRAIT, AspectRatio.RATIO_3_4, PatternStyle.SOLID, "#DDF6FF", "#F2FFB0", "#7CC4F4", "#F2FFB0",
                6.0f, 90.0f, "#7CC4F4", "#F2FFB0", ParticleType.CIRCLE, 13.0f,
                64.0f, "#7CC4F4", "#F2FFB0", GradientType.LINEAR, null, null,
                new BackgroundTransform(0), GrainEffect.NONE, 62.0f, 62.0f, 62.0f, "#315F46", 5.0f, 47.0f, kotlin.collections.CollectionsKt.emptyList());
    }

    // Each set bit in mask keeps the field from the source state instead of the given value.
    public static CollageCanvasState copy(CollageCanvasState state, Orientation orientation, AspectRatio ratio,
            PatternStyle backgroundKind, String primaryColor, String stripePrimaryColor, String stripeSecondaryColor,
            float stripeWidth, float stripeAngleDegrees, String dotPrimaryColor, String dotSecondaryColor,
            ParticleType dotShape, float dotSize, float dotSpacing, String gradientPrimaryColor,
            String gradientSecondaryColor, GradientType gradientMode, String materialId,
            CanvasBackgroundImage backgroundImage, BackgroundTransform backgroundTransform, GrainEffect stylizeEffect,
            float stylizeBlurIntensity, float stylizeNoiseIntensity, String stylizeRisoInkColorHex,
            float stylizeRisoDotSpacing, float stylizeDuotoneHue, List<String> extractedSolidColorPalette, int mask) {
        // Bit n of mask matches the n-th constructor parameter counting from 0: 0x1 is
        // orientation, 0x2 is ratio, 0x10 is secondaryColor and 0x8000000 is the palette. A mask
        // of 0xFFFFFFF keeps every field and yields a state equal to the source. Arguments for
        // fields whose bit is set are never read, so any value may be passed for them.
        // secondaryColor (0x10) and stylizeIntensity (0x200000) take no argument and are always
        // kept from the source.
        Orientation newOrientation = (mask & 1) != 0 ? state.orientation : orientation;
        // Each field is chosen by its own bit test, independent of the others; mask bits above
        // 0x8000000 are never tested, so setting them changes nothing.
        AspectRatio newRatio = (mask & 2) != 0 ? state.ratio : ratio;
        PatternStyle newBackgroundKind = (mask & 4) != 0 ? state.backgroundKind : backgroundKind;
        String newPrimaryColor = (mask & 8) != 0 ? state.primaryColor : primaryColor;
        String newSecondaryColor = state.secondaryColor;
        String newStripePrimaryColor = (mask & 0x20) != 0 ? state.stripePrimaryColor : stripePrimaryColor;
        String newStripeSecondaryColor = (mask & 0x40) != 0 ? state.stripeSecondaryColor : stripeSecondaryColor;
        float newStripeWidth = (mask & 0x80) != 0 ? state.stripeWidth : stripeWidth;
        float newStripeAngleDegrees = (mask & 0x100) != 0 ? state.stripeAngleDegrees : stripeAngleDegrees;
        String newDotPrimaryColor = (mask & 0x200) != 0 ? state.dotPrimaryColor : dotPrimaryColor;
        String newDotSecondaryColor = (mask & 0x400) != 0 ? state.dotSecondaryColor : dotSecondaryColor;
        ParticleType newDotShape = (mask & 0x800) != 0 ? state.dotShape : dotShape;
        float newDotSize = (mask & 0x1000) != 0 ? state.dotSize : dotSize;
        float newDotSpacing = (mask & 0x2000) != 0 ? state.dotSpacing : dotSpacing;
        String newGradientPrimaryColor = (mask & 0x4000) != 0 ? state.gradientPrimaryColor : gradientPrimaryColor;
        String newGradientSecondaryColor = (mask & 0x8000) != 0 ? state.gradientSecondaryColor : gradientSecondaryColor;
        GradientType newGradientMode = (mask & 0x10000) != 0 ? state.gradientMode : gradientMode;
        // With bit 0x20000 clear, a null argument removes the material id. This field and
        // backgroundImage are the only ones where a null from the caller is valid, because
        // hashCode dereferences the rest.
        String newMaterialId = (mask & 0x20000) != 0 ? state.materialId : materialId;
        // Likewise, a null argument with 0x40000 clear yields a state without a background image.
        CanvasBackgroundImage newBackgroundImage = (mask & 0x40000) != 0 ? state.backgroundImage : backgroundImage;
        BackgroundTransform newBackgroundTransform = (mask & 0x80000) != 0 ? state.backgroundTransform : backgroundTransform;
        GrainEffect newStylizeEffect = (mask & 0x100000) != 0 ? state.stylizeEffect : stylizeEffect;
        float newStylizeIntensity = state.stylizeIntensity;
        float newStylizeBlurIntensity = (mask & 0x400000) != 0 ? state.stylizeBlurIntensity : stylizeBlurIntensity;
        float newStylizeNoiseIntensity = (mask & 0x800000) != 0 ? state.stylizeNoiseIntensity : stylizeNoiseIntensity;
        String newStylizeRisoInkColorHex = (mask & 0x1000000) != 0 ? state.stylizeRisoInkColorHex : stylizeRisoInkColorHex;
        float newStylizeRisoDotSpacing = (mask & 0x2000000) != 0 ? state.stylizeRisoDotSpacing : stylizeRisoDotSpacing;
        float newStylizeDuotoneHue = (mask & 0x4000000) != 0 ? state.stylizeDuotoneHue : stylizeDuotoneHue;
        // With its bit set, the result shares the source's list object rather than holding a new
        // one.
        List<String> newExtractedSolidColorPalette = (mask & 0x8000000) != 0 ? state.extractedSolidColorPalette : extractedSolidColorPalette;
        // Values go to the constructor in its parameter order, so each bit maps to one position;
        // for example mask 0xFFFFFFD clears only 0x2 and yields the source with just the ratio
        // replaced.
        return new CollageCanvasState(newOrientation, newRatio, newBackgroundKind, newPrimaryColor, newSecondaryColor,
                newStripePrimaryColor, newStripeSecondaryColor, newStripeWidth, newStripeAngleDegrees,
                newDotPrimaryColor, newDotSecondaryColor, newDotShape, newDotSize, newDotSpacing,
                newGradientPrimaryColor, newGradientSecondaryColor, newGradientMode, newMaterialId, newBackgroundImage,
                newBackgroundTransform, newStylizeEffect, newStylizeIntensity, newStylizeBlurIntensity,
                newStylizeNoiseIntensity, newStylizeRisoInkColorHex, newStylizeRisoDotSpacing, newStylizeDuotoneHue,
                newExtractedSolidColorPalette);
    }

    public final float getStylizeRisoDotSpacing() {
        return this.stylizeRisoDotSpacing;
    }

    public final String getStylizeRisoInkColorHex() {
        return this.stylizeRisoInkColorHex;
    }

    // Blur and noise intensities still at the 62 default take over the shared stylize intensity.
    public final CollageCanvasState normalize() {
        // A blur of exactly 62 is replaced by stylizeIntensity, and any other blur is kept: blur
        // 62 with stylizeIntensity 80 gives 80, while blur 40 stays 40.
        float blurIntensity = this.stylizeBlurIntensity;
        float stylizeIntensityAdjusted;
        if (blurIntensity == 62.0f) {
            stylizeIntensityAdjusted = this.stylizeIntensity;
            // If stylizeIntensity is also 62 the result stays 62, so either way a 62 blur ends up
            // equal to stylizeIntensity.
            if (stylizeIntensityAdjusted == 62.0f) {
                stylizeIntensityAdjusted = blurIntensity;
            }
        } else {
            stylizeIntensityAdjusted = blurIntensity;
        }
        // Noise follows the same rule independently of blur: blur 62, noise 30 and
        // stylizeIntensity 80 give blur 80 and noise 30.
        float noiseIntensity = this.stylizeNoiseIntensity;
        float stylizeIntensityAdjusted2;
        if (noiseIntensity == 62.0f) {
            stylizeIntensityAdjusted2 = this.stylizeIntensity;
            if (stylizeIntensityAdjusted2 == 62.0f) {
                stylizeIntensityAdjusted2 = noiseIntensity;
            }
        } else {
            stylizeIntensityAdjusted2 = noiseIntensity;
        }

        // Returns the receiver itself when neither value changed, as when stylizeIntensity is 62
        // or when blur and noise are both other values. Float == never holds for NaN, so a NaN
        // blur or noise always leads to a copy holding the same NaN.
        if (stylizeIntensityAdjusted == blurIntensity && stylizeIntensityAdjusted2 == noiseIntensity) {
            return this;
        }
        // Mask 255852543 is 0xF3FFFFF: every field bit is set except 0x400000 for blur and
        // 0x800000 for noise, so only the two adjusted values are read and the nulls and zeros are
        // ignored. stylizeIntensity carries over, so normalizing the result again yields an equal
        // state.
        return copy(this, null, null, null, null, null, null, 0.0f, 0.0f, null, null, null, 0.0f, 0.0f, null, null, null, null, null, null, null, stylizeIntensityAdjusted, stylizeIntensityAdjusted2, null, 0.0f, 0.0f, null, 255852543);
    }

    public final CanvasBackgroundImage getBackgroundImage() {
        return this.backgroundImage;
    }

    public final PatternStyle getBackgroundKind() {
        return this.backgroundKind;
    }

    /**
     * Returns the stored shared intensity; normalize never changes it, only the blur and noise
     * values derived from it.
     */
    public final float getStylizeIntensity() {
        return this.stylizeIntensity;
    }

    public final BackgroundTransform getBackgroundTransform() {
        return this.backgroundTransform;
    }

    public final String getDotPrimaryColor() {
        return this.dotPrimaryColor;
    }

    /**
     * Enum fields compare by identity. Strings, the image, the transform and the palette go
     * through Kotlin's null-safe Intrinsics.areEqual. Floats go through Float.compare, so NaN
     * equals NaN and 0.0f differs from -0.0f, which matches Float.hashCode in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this check accepts only CollageCanvasState instances, which keeps
        // equals symmetric.
        if (!(o instanceof CollageCanvasState)) {
            return false;
        }
        CollageCanvasState that = (CollageCanvasState) o;
        return orientation == that.orientation &&
                ratio == that.ratio &&
                backgroundKind == that.backgroundKind &&
                kotlin.jvm.internal.Intrinsics.areEqual(primaryColor, that.primaryColor) &&
                kotlin.jvm.internal.Intrinsics.areEqual(secondaryColor, that.secondaryColor) &&
                kotlin.jvm.internal.Intrinsics.areEqual(stripePrimaryColor, that.stripePrimaryColor) &&
                kotlin.jvm.internal.Intrinsics.areEqual(stripeSecondaryColor, that.stripeSecondaryColor) &&
                Float.compare(stripeWidth, that.stripeWidth) == 0 &&
                Float.compare(stripeAngleDegrees, that.stripeAngleDegrees) == 0 &&
                kotlin.jvm.internal.Intrinsics.areEqual(dotPrimaryColor, that.dotPrimaryColor) &&
                kotlin.jvm.internal.Intrinsics.areEqual(dotSecondaryColor, that.dotSecondaryColor) &&
                dotShape == that.dotShape &&
                Float.compare(dotSize, that.dotSize) == 0 &&
                Float.compare(dotSpacing, that.dotSpacing) == 0 &&
                kotlin.jvm.internal.Intrinsics.areEqual(gradientPrimaryColor, that.gradientPrimaryColor) &&
                kotlin.jvm.internal.Intrinsics.areEqual(gradientSecondaryColor, that.gradientSecondaryColor) &&
                gradientMode == that.gradientMode &&
                kotlin.jvm.internal.Intrinsics.areEqual(materialId, that.materialId) &&
                kotlin.jvm.internal.Intrinsics.areEqual(backgroundImage, that.backgroundImage) &&
                kotlin.jvm.internal.Intrinsics.areEqual(backgroundTransform, that.backgroundTransform) &&
                stylizeEffect == that.stylizeEffect &&
                Float.compare(stylizeIntensity, that.stylizeIntensity) == 0 &&
                Float.compare(stylizeBlurIntensity, that.stylizeBlurIntensity) == 0 &&
                Float.compare(stylizeNoiseIntensity, that.stylizeNoiseIntensity) == 0 &&
                kotlin.jvm.internal.Intrinsics.areEqual(stylizeRisoInkColorHex, that.stylizeRisoInkColorHex) &&
                Float.compare(stylizeRisoDotSpacing, that.stylizeRisoDotSpacing) == 0 &&
                Float.compare(stylizeDuotoneHue, that.stylizeDuotoneHue) == 0 &&
                kotlin.jvm.internal.Intrinsics.areEqual(extractedSolidColorPalette, that.extractedSolidColorPalette);
    }

    public final String getDotSecondaryColor() {
        return this.dotSecondaryColor;
    }

    public final ParticleType getDotShape() {
        return this.dotShape;
    }

    public final float getDotSize() {
        return this.dotSize;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiply-by-31 step in the same order as equals, so equal
        // states hash alike. Each reference field other than materialId and backgroundImage is
        // dereferenced, so a null in any of them throws NullPointerException. Enum hashes are
        // identity-based, so the result can differ between runs and should not be stored.
        int result = orientation.hashCode();
        result = 31 * result + ratio.hashCode();
        result = 31 * result + backgroundKind.hashCode();
        result = 31 * result + primaryColor.hashCode();
        result = 31 * result + secondaryColor.hashCode();
        result = 31 * result + stripePrimaryColor.hashCode();
        result = 31 * result + stripeSecondaryColor.hashCode();
        result = 31 * result + Float.hashCode(stripeWidth);
        result = 31 * result + Float.hashCode(stripeAngleDegrees);
        result = 31 * result + dotPrimaryColor.hashCode();
        result = 31 * result + dotSecondaryColor.hashCode();
        result = 31 * result + dotShape.hashCode();
        result = 31 * result + Float.hashCode(dotSize);
        result = 31 * result + Float.hashCode(dotSpacing);
        result = 31 * result + gradientPrimaryColor.hashCode();
        result = 31 * result + gradientSecondaryColor.hashCode();
        result = 31 * result + gradientMode.hashCode();
        // The two nullable fields contribute 0 when null.
        result = 31 * result + (materialId == null ? 0 : materialId.hashCode());
        result = 31 * result + (backgroundImage == null ? 0 : backgroundImage.hashCode());
        result = 31 * result + backgroundTransform.hashCode();
        result = 31 * result + stylizeEffect.hashCode();
        result = 31 * result + Float.hashCode(stylizeIntensity);
        result = 31 * result + Float.hashCode(stylizeBlurIntensity);
        result = 31 * result + Float.hashCode(stylizeNoiseIntensity);
        result = 31 * result + stylizeRisoInkColorHex.hashCode();
        result = 31 * result + Float.hashCode(stylizeRisoDotSpacing);
        result = 31 * result + Float.hashCode(stylizeDuotoneHue);
        result = 31 * result + extractedSolidColorPalette.hashCode();
        return result;
    }

    public final float getDotSpacing() {
        return this.dotSpacing;
    }

    /**
     * Returns the stored list itself, the same object the constructor or copy received.
     */
    public final List<String> getExtractedSolidColorPalette() {
        return this.extractedSolidColorPalette;
    }

    public final GradientType getGradientMode() {
        return this.gradientMode;
    }

    public final String getGradientPrimaryColor() {
        return this.gradientPrimaryColor;
    }

    public final String getGradientSecondaryColor() {
        return this.gradientSecondaryColor;
    }

    public final String getMaterialId() {
        return this.materialId;
    }

    public final Orientation getOrientation() {
        return this.orientation;
    }

    public final String getPrimaryColor() {
        return this.primaryColor;
    }

    public final AspectRatio getRatio() {
        return this.ratio;
    }

    public final String getSecondaryColor() {
        return this.secondaryColor;
    }

    public final float getStripeAngleDegrees() {
        return this.stripeAngleDegrees;
    }

    public final String getStripePrimaryColor() {
        return this.stripePrimaryColor;
    }

    @Override
    public String toString() {
        // Lists all fields in constructor parameter order; the palette prints through
        // List.toString, and a null material id or image prints as "null".
        return "CollageCanvasState(orientation=" + this.orientation +
                ", ratio=" + this.ratio +
                ", backgroundKind=" + this.backgroundKind +
                ", primaryColor=" + this.primaryColor +
                ", secondaryColor=" + this.secondaryColor +
                ", stripePrimaryColor=" + this.stripePrimaryColor +
                ", stripeSecondaryColor=" + this.stripeSecondaryColor +
                ", stripeWidth=" + this.stripeWidth +
                ", stripeAngleDegrees=" + this.stripeAngleDegrees +
                ", dotPrimaryColor=" + this.dotPrimaryColor +
                ", dotSecondaryColor=" + this.dotSecondaryColor +
                ", dotShape=" + this.dotShape +
                ", dotSize=" + this.dotSize +
                ", dotSpacing=" + this.dotSpacing +
                ", gradientPrimaryColor=" + this.gradientPrimaryColor +
                ", gradientSecondaryColor=" + this.gradientSecondaryColor +
                ", gradientMode=" + this.gradientMode +
                ", materialId=" + this.materialId +
                ", backgroundImage=" + this.backgroundImage +
                ", backgroundTransform=" + this.backgroundTransform +
                ", stylizeEffect=" + this.stylizeEffect +
                ", stylizeIntensity=" + this.stylizeIntensity +
                ", stylizeBlurIntensity=" + this.stylizeBlurIntensity +
                ", stylizeNoiseIntensity=" + this.stylizeNoiseIntensity +
                ", stylizeRisoInkColorHex=" + this.stylizeRisoInkColorHex +
                ", stylizeRisoDotSpacing=" + this.stylizeRisoDotSpacing +
                ", stylizeDuotoneHue=" + this.stylizeDuotoneHue +
                ", extractedSolidColorPalette=" + this.extractedSolidColorPalette + ")";
    }

    public final String getStripeSecondaryColor() {
        return this.stripeSecondaryColor;
    }

    public final float getStripeWidth() {
        return this.stripeWidth;
    }

    /**
     * Returns the raw stored value, which may still be the 62 placeholder until normalize is
     * applied.
     */
    public final float getStylizeBlurIntensity() {
        return this.stylizeBlurIntensity;
    }

    public final float getStylizeDuotoneHue() {
        return this.stylizeDuotoneHue;
    }

    public final GrainEffect getStylizeEffect() {
        return this.stylizeEffect;
    }

    /**
     * Like the blur getter, returns the stored value as it was before any normalize.
     */
    public final float getStylizeNoiseIntensity() {
        return this.stylizeNoiseIntensity;
    }
}
