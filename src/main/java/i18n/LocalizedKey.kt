package i18n

/** A text with a key on the translation platform and a bundled string resource to fall back on. */
interface LocalizedKey {
    val platformKey: String
    val sdkKey: String
    val stringRes: Int
}
