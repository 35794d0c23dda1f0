/*
 * Maps each RenderColorSpace to the matching platform ColorSpace, SRGB to the named sRGB space and
 * DISPLAY_P3 to Display P3. Any other value throws NoWhenBranchMatchedException.
 */
package app.media3;

import android.graphics.ColorSpace;

import kotlin.NoWhenBranchMatchedException;

public final class ColorSpaceMapper {

	public static final ColorSpace toColorSpace(RenderColorSpace $this$toColorSpace) {
		ColorSpace space;
		switch ($this$toColorSpace) {
			case SRGB:
				space = ColorSpace.get(ColorSpace.Named.SRGB);
				break;
			case DISPLAY_P3:
				space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return space;
	}
}
