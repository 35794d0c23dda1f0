package media;

/**
 * Bus event posted when the capture cell of the material picker is clicked: the picker opens the
 * camera (after its permission and selection-count checks).
 */
public final class MaterialSelectStartCaptureEvent {
}
