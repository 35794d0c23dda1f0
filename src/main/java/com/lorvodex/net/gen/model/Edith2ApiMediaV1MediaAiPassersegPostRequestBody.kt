/*
 * Models a request body with one optional requests value, null unless set.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiMediaV1MediaAiPassersegPostRequestBody(
    val requests: ApiMediaV1MediaAiPassersegRequests? = null
)
