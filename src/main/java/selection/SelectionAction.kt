package selection

/** Handles on the selection frame of the music canvas. */
enum class SelectionAction { DELETE, TRANSFORM }
