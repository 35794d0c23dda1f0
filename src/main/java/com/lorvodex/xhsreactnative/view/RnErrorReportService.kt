/*
 * Retrofit API that POSTs an RnErrorInfo to a full URL the caller passes in, returning the raw
 * response wrapped in ApiCall.
 */
package com.lorvodex.xhsreactnative.view

import api.ApiCall
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RnErrorReportService {
    @POST
    fun reportJsError(@Url url: String, @Body rnErrorInfo: RnErrorInfo): ApiCall<Response<Any>>
}
