/*
 * Loads every composite child bitmap, plus its live variant if present, through StickerDrawer and
 * computes each centroid before the sticker appears. It then appends the sticker to the view
 * model's state on the main thread. AddCompositeStickerContinuation packages this suspend call so
 * it can be started as a coroutine block.
 */
package com.soltarex.music.state

import android.content.res.AssetManager
import app.headphone.PlacedSticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import app.sticker.MusicCompositeShapeSpec
import app.sticker.StickerDrawer

internal suspend fun addCompositeSticker(
    manager: AssetManager?,
    spec: MusicCompositeShapeSpec,
    vm: MusicViewModel,
    sticker: PlacedSticker,
) {
    // A null manager keeps whatever asset source StickerDrawer already holds.
    if (manager != null) {
        StickerDrawer.assets = manager
    }
    for (c in spec.children) {
        // A child whose bitmap fails to load is skipped, but the sticker is still added below.
        val bmp = StickerDrawer.loadBitmap(c.asset) ?: continue
        StickerDrawer.computeCentroid(bmp, c.asset)
        val liveAsset = c.liveAsset
        if (liveAsset != null) {
            val liveBmp = StickerDrawer.loadBitmap(liveAsset)
            if (liveBmp != null) {
                StickerDrawer.computeCentroid(liveBmp, liveAsset)
            }
        }
    }

    // updateState sets LiveData.value, which must happen on the main thread.
    withContext(Dispatchers.Main) {
        vm.updateState { it.copy(stickers = it.stickers + sticker) }
    }
}

/** The coroutine block that runs [addCompositeSticker]; Java callers hand it to launch. */
class AddCompositeStickerContinuation(
    private val manager: AssetManager?,
    private val spec: MusicCompositeShapeSpec,
    private val vm: MusicViewModel,
    private val sticker: PlacedSticker,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { addCompositeSticker(manager, spec, vm, sticker) }.startCoroutineUninterceptedOrReturn(continuation)
}
