/*
 * The two render color spaces, each carrying a render code, 0 for SRGB and 1 for DISPLAY_P3.
 * ColorSpaceMapper maps them to platform color spaces.
 */
package app.media3;

public enum RenderColorSpace {
	SRGB(0),
	DISPLAY_P3(1);

	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
	private final int renderCode;

	private RenderColorSpace(int renderCode) {
		this.renderCode = renderCode;
	}

	public static kotlin.enums.EnumEntries<RenderColorSpace> getEntries() {
		return RenderColorSpace.entries;
	}

	public final int getRenderCode() {
		return this.renderCode;
	}
}
