package i18n

/** The languages the app ships strings for; code is a BCP 47 tag. */
enum class Language(val code: String) {
    EN("en"),
    ZH_HANS("zh-Hans"),
}
