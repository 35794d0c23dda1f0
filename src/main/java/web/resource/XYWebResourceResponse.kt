/*
 * Holds a web resource reply; equality covers only mimeType, encoding and data, not the status or
 * the headers.
 */
package web.resource

import java.io.InputStream

data class XYWebResourceResponse(
    val mimeType: String,
    val encoding: String,
    val data: InputStream?
) {
    var reasonPhrase: String? = null
    var responseHeaders: Map<String, String>? = null
    var statusCode: Int = 0
}
