/*
 * Pairs each text key of the "and more" screen with a dotted platform key and an Android string
 * resource. Each constant stores both values when it is constructed and exposes them through the
 * LocalizedKey accessors, along with an SDK key derived from the platform key.
 */
package app.locale;

import com.soltarex.dooo0t.R;

import i18n.LocalizedKey;

import kotlin.enums.EnumEntries;

public enum AndMoreKey implements LocalizedKey {
    BACK("nav.back", R.string.i18_nav_back),
    NOTES_TITLE("andmore.notes.title", R.string.dot_more_author_note_title),
    NOTES_BODY1("andmore.notes.body1", R.string.dot_more_note_content1),
    NOTES_BODY2("andmore.notes.body2", R.string.dot_more_note_content2),
    PROFILE_NAME("andmore.profile.name", R.string.dot_more_developer_title),
    PROFILE_HANDLE("andmore.profile.handle", R.string.dot_more_developer_xhs_id),
    PROFILE_CTA1("andmore.profile.cta1", R.string.dot_more_follow_hint1),
    PROFILE_CTA2("andmore.profile.cta2", R.string.dot_more_follow_hint2),
    LEGAL_TERMS("andmore.legal.terms", R.string.dot_more_user_agreement),
    LEGAL_THIRD_PARTY("andmore.legal.thirdParty", R.string.dot_more_third_party_list),
    LEGAL_PRIVACY("andmore.legal.privacy", R.string.dot_more_privacy_agreement),
    LANG_LABEL("andmore.lang.label", R.string.dot_more_language_label);

    /**
     * Fixed module and project identifiers, exposed as constants next to the keys.
     */
    public static final String MODULE_KEY = "client_v1";
    public static final String PROJECT_KEY = "doooot";
    public static EnumEntries<AndMoreKey> getEntries() {
        return $ENTRIES;
    }
    public static final Companion Companion = new Companion();
    /**
     * Built from values() once, when the class loads; getEntries returns this same list each time.
     */
    private static final EnumEntries<AndMoreKey> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String platformKey;
    private final int stringRes;

    AndMoreKey(String platformKey, int stringRes) {
        this.platformKey = platformKey;
        this.stringRes = stringRes;
    }

    @Override
    public String getPlatformKey() {
        return this.platformKey;
    }

    @Override
    public String getSdkKey() {
        // Prefixes i18_ and turns every dot into an underscore, so andmore.legal.thirdParty
        // becomes i18_andmore_legal_thirdParty.
        return "i18_" + this.getPlatformKey().replace('.', '_');
    }

    @Override
    public int getStringRes() {
        return this.stringRes;
    }

    public static final class Companion {
    }
}
