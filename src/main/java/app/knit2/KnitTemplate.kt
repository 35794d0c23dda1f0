/*
 * Knit templates, each pairing a title string resource with an optional scatter type; RANDOM and
 * FABRIC_BACKGROUND have none.
 */
package app.knit2

import androidx.annotation.StringRes
import app.knit.ScatterType
import com.soltarex.dooo0t.R

enum class KnitTemplate(@StringRes val titleRes: Int, val templateId: ScatterType? = null) {
    RANDOM(R.string.knit_template_random, null),
    FABRIC_BACKGROUND(R.string.knit_template_layout_fabric_background, null),
    PLACEHOLDER_ONE(R.string.knit_template_placeholder_one, ScatterType.FOOD_SCATTER),
    PLACEHOLDER_TWO(R.string.knit_template_placeholder_two, ScatterType.BASIC_SCATTER)
}
