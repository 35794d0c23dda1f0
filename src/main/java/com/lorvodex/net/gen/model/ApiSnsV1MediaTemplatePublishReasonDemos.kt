/*
 * Holds a nullable demoId and demoExtJson string pair.
 */
package com.lorvodex.net.gen.model

data class ApiSnsV1MediaTemplatePublishReasonDemos (

    val demoId: String?,

    val demoExtJson: String?
)
