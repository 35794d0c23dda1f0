/*
 * Photo 3D payload; requests is nullable but has no default, so callers must pass it explicitly.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsV1MediaAiPhoto3dPostRequestBody(
	val requests: ApiSnsV1MediaAiPhoto3dRequests?
)
