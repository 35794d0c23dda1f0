/*
 * Holds the user image-template request; userId, imageTemplateId and pageSize are all optional and
 * default to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody(
    val userId: String? = null,
    val imageTemplateId: BigDecimal? = null,
    val pageSize: Int? = null,
)
