package app.knit;

import yh.a_2;
import yh.b_2;

/**
 * Whether a placed material comes from a template or was added manually.
 */
public enum Ownership {
	/**
	 * TEMPLATE marks template-owned items. Mask bit 128 in KnitPlacedMaterial forces MANUAL.
	 */
	TEMPLATE,
	MANUAL;

	private static final a_2<Ownership> ENTRIES = new b_2<>(values());

	public static a_2<Ownership> getEntries() {
		return ENTRIES;
	}
}
