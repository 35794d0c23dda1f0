package app.knit

/** Named-argument copy for Kotlin callers; the Java class only has the static masked copy. */
fun KnitPlacedMaterial.copy(
    id: String = this.id,
    asset: IconSpec = this.asset,
    centerXRatio: Float = this.centerXRatio,
    centerYRatio: Float = this.centerYRatio,
    sizeRatio: Float = this.sizeRatio,
    rotationDegrees: Float = this.rotationDegrees,
    colorStyle: ColorStyle? = this.colorStyle,
    ownership: Ownership = this.ownership,
    attachedToFabricPhoto: Boolean = this.attachedToFabricPhoto,
) = KnitPlacedMaterial(id, asset, centerXRatio, centerYRatio, sizeRatio, rotationDegrees, colorStyle, ownership, attachedToFabricPhoto)
