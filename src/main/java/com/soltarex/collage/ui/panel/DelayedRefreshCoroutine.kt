package com.soltarex.collage.ui.panel

import kotlinx.coroutines.delay
import app.collage4.GrainEffect

/** Waits briefly, then refreshes the stylize swatches for the given effect. */
suspend fun delayedRefresh(controller: CollageCanvasPanelController, ink: GrainEffect) {
    // Suspends 100 ms first; if cancelled during the wait, the swatches are not refreshed.
    delay(100)
    controller.invalidateStylizeSwatches(ink)
}
