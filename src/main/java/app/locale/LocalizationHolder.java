/*
 * Holds a key lookup whose string source is the bridge's getLocalizedString, created when the
 * holder is constructed.
 */
package app.locale;

import i18n.LocalizedKeyLookup;

import i18n.LocalizedStringBridge;

public final class LocalizationHolder {
    public final LocalizedKeyLookup cache;

    // The int argument is not used.
    public LocalizationHolder(int unused) {
        this.cache = new LocalizedKeyLookup(new LocalizedStringFunction(LocalizedStringBridge.INSTANCE));
    }
}
