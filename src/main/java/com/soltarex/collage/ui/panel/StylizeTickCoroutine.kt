package com.soltarex.collage.ui.panel

import kotlinx.coroutines.delay

/** Waits briefly, then notifies the controller's listener with its current state. */
suspend fun stylizeTick(controller: CollageCanvasPanelController) {
    // Suspends 50 ms first; if the calling coroutine is cancelled during the wait, no notification
    // is sent.
    delay(50)

    controller.onStateChanged(controller.state, false)
}
