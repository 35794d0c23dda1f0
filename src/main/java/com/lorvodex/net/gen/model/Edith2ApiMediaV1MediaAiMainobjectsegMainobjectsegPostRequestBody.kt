/*
 * Request body wrapping an optional main-object segmentation requests payload.
 */
package com.lorvodex.net.gen.model

public data class Edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBody(
    public val requests: ApiMediaV1MediaAiMainobjectsegMainobjectsegRequests? = null,
)
