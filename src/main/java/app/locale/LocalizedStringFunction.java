/*
 * Adapts the bridge's static getLocalizedString to a one-argument Kotlin function, so a lookup can
 * take it as its string source.
 */
package app.locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import i18n.LocalizedStringBridge;

public final class LocalizedStringFunction extends FunctionReferenceImpl implements Function1 {
    public LocalizedStringFunction(LocalizedStringBridge bridge) {
        super(1, bridge, LocalizedStringBridge.class, "getLocalizedString", "getLocalizedString(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a String; any other type throws ClassCastException.
        String key = (String) object;
        return LocalizedStringBridge.getLocalizedString(key);
    }
}
