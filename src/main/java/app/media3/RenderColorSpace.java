package app.media3;

/**
 * renderCode is stored apart from the ordinal, so reordering the constants keeps each code.
 */
public enum RenderColorSpace {
	SRGB(0),
	DISPLAY_P3(1);

	private static final yh.a_2 entries = new yh.b_2<>(values());
	private final int renderCode;

	private RenderColorSpace(int renderCode) {
		this.renderCode = renderCode;
	}

	public static yh.a_2<RenderColorSpace> getEntries() {
		return RenderColorSpace.entries;
	}

	public final int getRenderCode() {
		return this.renderCode;
	}
}
