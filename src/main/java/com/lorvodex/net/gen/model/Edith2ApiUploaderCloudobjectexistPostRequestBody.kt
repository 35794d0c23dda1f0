/*
 * Request body holding a nullable array whose cloud-object entries may also be null.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiUploaderCloudobjectexistPostRequestBody(
    val cloudObjects: Array<Edith2cloudObject?>?,
)
