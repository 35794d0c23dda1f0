package app.knit;

import kotlin.enums.EnumEntries;

/**
 * Whether a placed material comes from a template or was added manually.
 */
public enum Ownership {
	/**
	 * TEMPLATE marks template-owned items. Mask bit 128 in KnitPlacedMaterial forces MANUAL.
	 */
	TEMPLATE,
	MANUAL;

	private static final EnumEntries<Ownership> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	public static EnumEntries<Ownership> getEntries() {
		return ENTRIES;
	}
}
