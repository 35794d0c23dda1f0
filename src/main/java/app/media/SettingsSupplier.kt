package app.media

/** Title of the system share sheet after an export (kind 11: the music card). */
class SettingsSupplier(private val kind: Int) : () -> String {
    override fun invoke(): String = "分享"
}
