package app.jsbridge.handlers

/**
 * Share information a page sets through `setShareInfo`.
 */
data class BridgeEvent(
    val title: String,
    val desc: String,
    val url: String,
    val imageUrl: String
)
