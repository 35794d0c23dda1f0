package app.cover;

/**
 * What a click on the crop confirm button leads to: nothing, starting the crop, or the
 * "unavailable" toast when no crop can be made.
 */
public enum CropState {
    Ignore,
    StartCrop,
    ShowUnavailable
}
