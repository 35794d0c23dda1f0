package thumbnail

import android.content.res.AssetManager
import android.graphics.PointF
import app.headphone.GrabSide
import app.headphone.HeadphoneInstance
import app.headphone.MusicStickerTransform
import com.soltarex.music.state.MusicState
import com.soltarex.music.state.MusicViewModel
import com.soltarex.music.state.Selection
import com.soltarex.music.state.copy

/**
 * Music state steps. Kind 3 moves the player to a position (a fraction of photoRect) and carries
 * an attached cable end along by the move of the player centre; kind 4 rebuilds the cable from
 * the headphones of a state; other kinds replace a headphone (with the rest of its pair) by
 * another and select it.
 */
class StateReducer(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState = when (kind) {
        3 -> {
            val position = second as PointF
            val previousCenter = third as PointF?
            if (!state.hasPlayer) state else {
                val t = state.playerTransform
                val moved = state.copy(playerTransform = MusicStickerTransform(position, t.width, t.angleDegrees, t.aspectRatio))
                val center = MusicViewModel.computeCenter(moved)
                if (!state.isCableEndAttachedToPlayer || previousCenter == null || center == null) moved
                else moved.copy(cable = moved.cable.copy(end = PointF(moved.cable.end.x + center.x - previousCenter.x, moved.cable.end.y + center.y - previousCenter.y)))
            }
        }
        4 -> {
            val source = second as MusicState
            if (source.headphones.isEmpty()) state
            else state.copy(cable = MusicViewModel.buildHeadphoneState(source.headphones, source, third as AssetManager))
        }
        else -> {
            val replaced = first as HeadphoneInstance
            val replacedId = second as String
            val replacement = third as HeadphoneInstance
            val pair = replaced.pairId
            val kept = state.headphones.filter { if (pair != null) it.pairId != pair else it.id != replacedId }
            state.copy(
                headphones = kept + replacement,
                selection = Selection.Headphones(replacement.id, replacement.piece),
                cableVisibility = GrabSide.BOTH,
            )
        }
    }
}
