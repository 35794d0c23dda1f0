package com.soltarex.collage.ui.panel

import kotlinx.coroutines.delay
import app.collage4.GrainEffect

/** Waits briefly, then refreshes the stylize swatches for [GrainEffect.RISO]. */
suspend fun risoInkSelect(controller: CollageCanvasPanelController) {
    // Suspends 60 ms first; if cancelled during the wait, the swatches are not refreshed.
    delay(60)
    controller.invalidateStylizeSwatches(GrainEffect.RISO)
}
