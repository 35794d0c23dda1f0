/*
 * Retrofit interface for React Native bundle requests to one fixed host. The GET sends bundle name
 * and version as query parameters, and the two POSTs send request bodies. Each returns an untyped
 * ApiCall that callers must interpret themselves.
 */
package com.lorvodex.xhsreactnative

import ek.BundleDiffRequest
import ek.BundleResourceRequest
import im.ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReactService {
    @GET("https://rn-resource.example/api/deeplink/resource")
    fun fetchReactBundleResource(
        @Query("bundleName") bundleName: String,
        @Query("bundleVersion") bundleVersion: String
    ): ApiCall<Any?>

    @POST("https://rn-resource.example/api/v5/record/simpleGet")
    fun fetchReactBundleV1(@Body resource: BundleResourceRequest): ApiCall<Any?>

    @POST("https://rn-resource.example/api/v8/records/diff")
    fun newestResourceList(@Body resource: BundleDiffRequest): ApiCall<Any?>
}
