package app.ascii

/** Named-argument copy for Kotlin callers; the Java class only has the static masked copy. */
fun AsciiRenderConfig.copy(
    characterSet: RenderPreset = this.characterSet,
    customPattern: String = this.customPattern,
    inverted: Boolean = this.inverted,
    brightness: Float = this.brightness,
    contrast: Float = this.contrast,
    columns: Int = this.columns,
    characterScale: Float = this.characterScale,
    asciiColor: Int = this.asciiColor,
    backgroundColor: Int = this.backgroundColor,
    showSourceImage: Boolean = this.showSourceImage,
    sourceOpacity: Float = this.sourceOpacity,
    usesSourceColors: Boolean = this.usesSourceColors,
    characterSpacing: Float = this.characterSpacing,
    isBold: Boolean = this.isBold,
    glowEnabled: Boolean = this.glowEnabled,
    glowColor: Int = this.glowColor,
    glowBrightness: Float = this.glowBrightness,
    starlightEnabled: Boolean = this.starlightEnabled,
    starlightSize: Float = this.starlightSize,
    starlightRandomSeed: Long = this.starlightRandomSeed,
    usesAutomaticBackgroundColor: Boolean = this.usesAutomaticBackgroundColor,
): AsciiRenderConfig = AsciiRenderConfig(
    characterSet, customPattern, inverted, brightness, contrast, columns, characterScale, asciiColor,
    backgroundColor, showSourceImage, sourceOpacity, usesSourceColors, characterSpacing, isBold,
    glowEnabled, glowColor, glowBrightness, starlightEnabled, starlightSize, starlightRandomSeed,
    usesAutomaticBackgroundColor,
)
