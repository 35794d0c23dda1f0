/*
 * Measures a single child with its width and height limits swapped, then reports the child's size
 * swapped back. The parent therefore reserves space as if the child were turned a quarter turn,
 * while the child itself is placed unrotated at the origin.
 */
package knit.screen.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Layout block that measures its content with swapped width/height constraints and reports swapped dimensions. */
class MeasureAndLayout : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val layoutConstraints = Constraints(
            minWidth = constraints.minHeight,
            maxWidth = constraints.maxHeight,
            minHeight = constraints.minWidth,
            maxHeight = constraints.maxWidth,
        )

        val placeable = measurable.measure(layoutConstraints)

        // For example, a child that measures 80 wide by 300 tall is reported as 300 wide by 80
        // tall.
        return scope.layout(
            placeable.height,
            placeable.width,
        ) {
            placeable.placeRelative(x = 0, y = 0)
        }
    }
}
