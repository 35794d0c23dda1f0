package dots

import app.dots.DotPoint
import app.dots.DotShape
import app.dots.DotState
import app.dots.SeededRandom
import app.dots.TargetSide
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Random dot layout for [DotState.dotCount] dots: positions come from [DotState.seed] and size
 * samples from [DotState.varianceSeed], so the same state always gives the same dots. Ratios are
 * 0..1 over the photo; x and y are the same point on the 1000-unit frame the radius is measured
 * in. The radius follows the manual-dot rule: a base of dotSize / 800 * 1000 (at least 6), spread
 * by up to 65 % at full variance, never below 6.
 */
fun generateDots(state: DotState): List<DotPoint> {
    val positions = SeededRandom(state.seed)
    val samples = SeededRandom(state.varianceSeed)
    val baseRadius = max(6f, (state.dotSize / 800f * 1000).roundToInt().toFloat())
    val spread = state.dotVariance.coerceIn(0, 100) / 100f * 0.65f
    val numbered = state.dotShape == DotShape.NUMBER
    return List(max(0, state.dotCount)) { index ->
        val xRatio = positions.nextFloat()
        val yRatio = positions.nextFloat()
        val variance = samples.nextFloat()
        val radius = max(6f, (((2f * variance - 1f) * spread + 1f) * baseRadius).roundToInt().toFloat())
        val rotation = if (state.dotShape == DotShape.DROP) 0f else positions.nextFloat() * (PI.toFloat() * 2f)
        DotPoint(
            xRatio * 1000f, yRatio * 1000f, xRatio, yRatio, radius, rotation, 0.48f, state.dotChar,
            -16777216, variance, TargetSide.BOTH, if (numbered) index else null, null,
        )
    }
}
