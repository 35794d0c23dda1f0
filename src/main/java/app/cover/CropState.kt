package app.cover

/** What a confirm click on the player crop screen leads to: nothing, the crop, or the "unavailable" toast. */
enum class CropState { Ignore, StartCrop, ShowUnavailable }
