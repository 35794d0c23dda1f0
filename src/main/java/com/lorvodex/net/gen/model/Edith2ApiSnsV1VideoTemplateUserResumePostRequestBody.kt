/*
 * Holds the user resume request; userId and resume are both required non-null strings.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody(
    val userId: String,
    val resume: String,
)
