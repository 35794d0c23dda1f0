/*
 * Immutable holder of twenty-one render settings (a RenderPreset, a custom pattern string, ints,
 * floats, one long and booleans) that behaves as a value, with equals, hashCode and toString
 * covering every field. Instances come from three constructors: the no-argument and int ones both
 * produce one fixed set of defaults, while the full constructor stores each argument as given.
 * Changed copies come from copy$default, which takes a full argument list plus a bit mask picking
 * which values to keep from an existing config. Every method walks the fields in constructor
 * parameter order, which differs from the field declaration order.
 */
package app.ascii;

import kotlin.jvm.internal.Intrinsics;
import app.hash.HashUtils;

public final class AsciiRenderConfig {
    /**
     * All fields are public and final, so a config never changes after construction; code that
     * needs other settings builds a new instance, usually through copy$default.
     */
    public final int asciiColor;
    public final float brightness;
    public final RenderPreset characterSet;
    public final float characterSpacing;
    public final float characterScale;
    public final int columns;
    public final float contrast;
    public final String customPattern;
    public final boolean glowEnabled;
    public final int glowColor;
    public final float glowBrightness;
    public final int backgroundColor;
    public final float sourceOpacity;
    public final float starlightSize;
    public final long starlightRandomSeed;
    public final boolean isBold;
    public final boolean inverted;
    public final boolean starlightEnabled;
    public final boolean usesAutomaticBackgroundColor;
    public final boolean usesSourceColors;
    public final boolean showSourceImage;

    public AsciiRenderConfig() {
        // Delegates with 0, so both default constructors end in the same values set on the next
        // constructor.
        this(0);
    }

    public AsciiRenderConfig(int mask) {
        // Defaults in parameter order: DETAIL preset, empty custom pattern, not inverted,
        // brightness 0.0, contrast 1.0, 76 columns, scale 1.0, asciiColor -16777216,
        // backgroundColor -1, source image hidden at opacity 0.18, source colors off, spacing
        // 0.35, not bold, glow off with color -1769514 and brightness 0.5, starlight off with size
        // 0.5 and seed 0, automatic background color on.
        this(RenderPreset.DETAIL, "", false, 0.0f, 1.0f, 76, 1.0f, -16777216, -1, false, 0.18f, false, 0.35f, false, false, -1769514, 0.5f, false, 0.5f, 0L, true);
    }

    /**
     * Stores each argument unchecked: no range, null or consistency checks happen here, so a null
     * characterSet is accepted but later makes hashCode throw a NullPointerException. The
     * parameter order, not the field order, fixes each value's mask bit in copy$default: the
     * parameter at zero-based index i uses bit 1 << i, and columns sits at index 5, hence bit 32.
     */
    public AsciiRenderConfig(RenderPreset characterSet, String customPattern, boolean inverted, float brightness, float contrast, int columns, float characterScale, int asciiColor, int backgroundColor, boolean showSourceImage, float sourceOpacity, boolean usesSourceColors, float characterSpacing, boolean isBold, boolean glowEnabled, int glowColor, float glowBrightness, boolean starlightEnabled, float starlightSize, long starlightRandomSeed, boolean usesAutomaticBackgroundColor) {
        this.characterSet = characterSet;
        this.customPattern = customPattern;
        this.inverted = inverted;
        this.brightness = brightness;
        this.contrast = contrast;
        this.columns = columns;
        this.characterScale = characterScale;
        this.asciiColor = asciiColor;
        this.backgroundColor = backgroundColor;
        this.showSourceImage = showSourceImage;
        this.sourceOpacity = sourceOpacity;
        this.usesSourceColors = usesSourceColors;
        this.characterSpacing = characterSpacing;
        this.isBold = isBold;
        this.glowEnabled = glowEnabled;
        this.glowColor = glowColor;
        this.glowBrightness = glowBrightness;
        this.starlightEnabled = starlightEnabled;
        this.starlightSize = starlightSize;
        this.starlightRandomSeed = starlightRandomSeed;
        this.usesAutomaticBackgroundColor = usesAutomaticBackgroundColor;
    }

    // Each set bit in mask keeps the corresponding value of config instead of the argument.
    public static AsciiRenderConfig copy$default(AsciiRenderConfig config, RenderPreset characterSet, String customPattern, boolean inverted, float brightness, float contrast, int columns, float characterScale, int asciiColor, int backgroundColor, boolean showSourceImage, float sourceOpacity, boolean usesSourceColors, float characterSpacing, boolean isBold, boolean glowEnabled, int glowColor, float glowBrightness, boolean starlightEnabled, float starlightSize, long starlightRandomSeed, boolean usesAutomaticBackgroundColor, int mask) {
        // Example: mask 2097151 (all twenty-one bits) returns a config equal to config, mask 0
        // builds one purely from the arguments, and 2097119 (all bits but 32) keeps everything
        // except columns, which comes from the argument. Bits above 1048576 are never tested.
        RenderPreset newCharacterSet = (mask & 1) != 0 ? config.characterSet : characterSet;
        String newCustomPattern = (mask & 2) != 0 ? config.customPattern : customPattern;
        boolean newInverted = (mask & 4) != 0 ? config.inverted : inverted;
        float newBrightness = (mask & 8) != 0 ? config.brightness : brightness;
        float newContrast = (mask & 16) != 0 ? config.contrast : contrast;
        int newColumns = (mask & 32) != 0 ? config.columns : columns;
        float newCharacterScale = (mask & 64) != 0 ? config.characterScale : characterScale;
        int newAsciiColor = (mask & 128) != 0 ? config.asciiColor : asciiColor;
        int newBackgroundColor = (mask & 256) != 0 ? config.backgroundColor : backgroundColor;
        boolean newShowSourceImage = (mask & 512) != 0 ? config.showSourceImage : showSourceImage;
        float newSourceOpacity = (mask & 1024) != 0 ? config.sourceOpacity : sourceOpacity;
        boolean newUsesSourceColors = (mask & 2048) != 0 ? config.usesSourceColors : usesSourceColors;
        float newCharacterSpacing = (mask & 4096) != 0 ? config.characterSpacing : characterSpacing;
        boolean newIsBold = (mask & 8192) != 0 ? config.isBold : isBold;
        boolean newGlowEnabled = (mask & 16384) != 0 ? config.glowEnabled : glowEnabled;
        int newGlowColor = (mask & 32768) != 0 ? config.glowColor : glowColor;
        float newGlowBrightness = (mask & 65536) != 0 ? config.glowBrightness : glowBrightness;
        boolean newStarlightEnabled = (mask & 131072) != 0 ? config.starlightEnabled : starlightEnabled;
        float newStarlightSize = (mask & 262144) != 0 ? config.starlightSize : starlightSize;
        long newStarlightRandomSeed = (mask & 524288) != 0 ? config.starlightRandomSeed : starlightRandomSeed;
        boolean newUsesAutomaticBackgroundColor = (mask & 1048576) != 0 ? config.usesAutomaticBackgroundColor : usesAutomaticBackgroundColor;
        // config itself is left unchanged; the result is a new instance, and the reference fields
        // characterSet and customPattern are shared with whichever source was chosen.
        return new AsciiRenderConfig(newCharacterSet, newCustomPattern, newInverted, newBrightness, newContrast, newColumns, newCharacterScale, newAsciiColor, newBackgroundColor, newShowSourceImage, newSourceOpacity, newUsesSourceColors, newCharacterSpacing, newIsBold, newGlowEnabled, newGlowColor, newGlowBrightness, newStarlightEnabled, newStarlightSize, newStarlightRandomSeed, newUsesAutomaticBackgroundColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false before any field is read.
        if (!(other instanceof AsciiRenderConfig)) {
            return false;
        }
        AsciiRenderConfig asciiRenderConfig = (AsciiRenderConfig) other;
        // Enum constants are singletons, so reference comparison is enough for the preset.
        if (this.characterSet != asciiRenderConfig.characterSet) {
            return false;
        }
        // Intrinsics.areEqual compares the patterns null-safely with String.equals, so two null
        // patterns count as equal.
        if (!Intrinsics.areEqual(this.customPattern, asciiRenderConfig.customPattern)) {
            return false;
        }
        if (this.inverted != asciiRenderConfig.inverted) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN matches NaN while 0.0f and -0.0f count as
        // different; the same rule holds for every float field below.
        if (Float.compare(this.brightness, asciiRenderConfig.brightness) != 0) {
            return false;
        }
        if (Float.compare(this.contrast, asciiRenderConfig.contrast) != 0) {
            return false;
        }
        if (this.columns != asciiRenderConfig.columns) {
            return false;
        }
        if (Float.compare(this.characterScale, asciiRenderConfig.characterScale) != 0) {
            return false;
        }
        if (this.asciiColor != asciiRenderConfig.asciiColor) {
            return false;
        }
        if (this.backgroundColor != asciiRenderConfig.backgroundColor) {
            return false;
        }
        if (this.showSourceImage != asciiRenderConfig.showSourceImage) {
            return false;
        }
        if (Float.compare(this.sourceOpacity, asciiRenderConfig.sourceOpacity) != 0) {
            return false;
        }
        if (this.usesSourceColors != asciiRenderConfig.usesSourceColors) {
            return false;
        }
        if (Float.compare(this.characterSpacing, asciiRenderConfig.characterSpacing) != 0) {
            return false;
        }
        if (this.isBold != asciiRenderConfig.isBold) {
            return false;
        }
        if (this.glowEnabled != asciiRenderConfig.glowEnabled) {
            return false;
        }
        if (this.glowColor != asciiRenderConfig.glowColor) {
            return false;
        }
        if (Float.compare(this.glowBrightness, asciiRenderConfig.glowBrightness) != 0) {
            return false;
        }
        if (this.starlightEnabled != asciiRenderConfig.starlightEnabled) {
            return false;
        }
        if (Float.compare(this.starlightSize, asciiRenderConfig.starlightSize) != 0) {
            return false;
        }
        // The seed is a long and is compared on all 64 bits.
        if (this.starlightRandomSeed != asciiRenderConfig.starlightRandomSeed) {
            return false;
        }
        // The last field decides the result once every earlier one has matched; any earlier
        // difference already returned false.
        return this.usesAutomaticBackgroundColor == asciiRenderConfig.usesAutomaticBackgroundColor;
    }

    @Override
    public final int hashCode() {
        // The running result starts as the preset's hash times 31. Enum hashCode is
        // identity-based, so this value differs between runs of the process and must not be stored
        // or shared across processes.
        int result = this.characterSet.hashCode() * 31;
        // Each following field is folded into the running result by a HashUtils helper chosen by
        // its type (string, boolean or int, float, long), always passed 31, in the same order
        // equals uses.
        result = HashUtils.hashString(this.customPattern, result, 31);
        result = HashUtils.combine(this.inverted, result, 31);
        result = HashUtils.hashFloat(this.brightness, result, 31);
        result = HashUtils.hashFloat(this.contrast, result, 31);
        result = HashUtils.combine(this.columns, result, 31);
        result = HashUtils.hashFloat(this.characterScale, result, 31);
        result = HashUtils.combine(this.asciiColor, result, 31);
        result = HashUtils.combine(this.backgroundColor, result, 31);
        result = HashUtils.combine(this.showSourceImage, result, 31);
        result = HashUtils.hashFloat(this.sourceOpacity, result, 31);
        result = HashUtils.combine(this.usesSourceColors, result, 31);
        result = HashUtils.hashFloat(this.characterSpacing, result, 31);
        result = HashUtils.combine(this.isBold, result, 31);
        result = HashUtils.combine(this.glowEnabled, result, 31);
        result = HashUtils.combine(this.glowColor, result, 31);
        result = HashUtils.hashFloat(this.glowBrightness, result, 31);
        result = HashUtils.combine(this.starlightEnabled, result, 31);
        result = HashUtils.hashFloat(this.starlightSize, result, 31);
        result = HashUtils.hashLong(this.starlightRandomSeed, result, 31);
        // The last boolean is added directly, without a helper: Boolean.hashCode gives 1231 for
        // true and 1237 for false.
        return Boolean.hashCode(this.usesAutomaticBackgroundColor) + result;
    }

    @Override
    public final String toString() {
        // Fields are copied into locals and appended in constructor order; the default config
        // prints as AsciiRenderConfig(characterSet=DETAIL, customPattern=, inverted=false,
        // brightness=0.0, ...), with colors as signed decimals such as -16777216.
        RenderPreset characterSet = this.characterSet;
        String customPattern = this.customPattern;
        boolean inverted = this.inverted;
        float brightness = this.brightness;
        float contrast = this.contrast;
        int columns = this.columns;
        float characterScale = this.characterScale;
        int asciiColor = this.asciiColor;
        int backgroundColor = this.backgroundColor;
        boolean showSourceImage = this.showSourceImage;
        float sourceOpacity = this.sourceOpacity;
        boolean usesSourceColors = this.usesSourceColors;
        float characterSpacing = this.characterSpacing;
        boolean isBold = this.isBold;
        boolean glowEnabled = this.glowEnabled;
        int glowColor = this.glowColor;
        float glowBrightness = this.glowBrightness;
        boolean starlightEnabled = this.starlightEnabled;
        float starlightSize = this.starlightSize;
        long starlightRandomSeed = this.starlightRandomSeed;
        boolean usesAutomaticBackgroundColor = this.usesAutomaticBackgroundColor;
        // A null customPattern is appended as the text null rather than throwing.
        StringBuilder sb2 = new StringBuilder("AsciiRenderConfig(characterSet=");
        sb2.append(characterSet);
        sb2.append(", customPattern=");
        sb2.append(customPattern);
        sb2.append(", inverted=");
        sb2.append(inverted);
        sb2.append(", brightness=");
        sb2.append(brightness);
        sb2.append(", contrast=");
        sb2.append(contrast);
        sb2.append(", columns=");
        sb2.append(columns);
        sb2.append(", characterScale=");
        sb2.append(characterScale);
        sb2.append(", asciiColor=");
        sb2.append(asciiColor);
        sb2.append(", backgroundColor=");
        sb2.append(backgroundColor);
        sb2.append(", showSourceImage=");
        sb2.append(showSourceImage);
        sb2.append(", sourceOpacity=");
        sb2.append(sourceOpacity);
        sb2.append(", usesSourceColors=");
        sb2.append(usesSourceColors);
        sb2.append(", characterSpacing=");
        sb2.append(characterSpacing);
        sb2.append(", isBold=");
        sb2.append(isBold);
        sb2.append(", glowEnabled=");
        sb2.append(glowEnabled);
        sb2.append(", glowColor=");
        sb2.append(glowColor);
        sb2.append(", glowBrightness=");
        sb2.append(glowBrightness);
        sb2.append(", starlightEnabled=");
        sb2.append(starlightEnabled);
        sb2.append(", starlightSize=");
        sb2.append(starlightSize);
        sb2.append(", starlightRandomSeed=");
        sb2.append(starlightRandomSeed);
        sb2.append(", usesAutomaticBackgroundColor=");
        sb2.append(usesAutomaticBackgroundColor);
        sb2.append(")");
        return sb2.toString();
    }
}
