/*
 * Detects the active app language by comparing the label resolved through a shared lookup with the
 * label each supported language's bundled resources hold. localizedLabel builds a context for one
 * language to read that label, and detectLanguage checks Simplified Chinese first, then English.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import i18n.Language;

public final class LanguageSupport {
    // Finds the language whose bundled label equals the label currently resolved for LANG_LABEL.
    public static final Language detectLanguage(Context context) {
        String resolved = LanguageSupport.holder.cache.resolveKey(AndMoreKey.LANG_LABEL);
        // With no resolved label, no language can be matched.
        if (resolved == null) return null;
        if (Intrinsics.areEqual(resolved, LanguageSupport.localizedLabel(context, Language.ZH_HANS, AndMoreKey.LANG_LABEL))) {
            return Language.ZH_HANS;
        }
        if (Intrinsics.areEqual(resolved, LanguageSupport.localizedLabel(context, Language.EN, AndMoreKey.LANG_LABEL))) {
            return Language.EN;
        }
        // A label that matches neither bundled translation yields null.
        return null;
    }
    static {
        // Created once at class load and shared through the public holder field.
        holder = new LocalizationHolder(0);
    }
    public static final LocalizationHolder holder;

    public static final String localizedLabel(Context context, Language language, AndMoreKey key) {
        // Copies the current configuration, so only the derived context uses the requested locale
        // and the caller's context keeps its own.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(language.getCode()));
        return context.createConfigurationContext(config).getString(key.getStringRes());
    }
}
