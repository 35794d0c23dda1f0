/*
 * Retrofit GET endpoint fetching preview info for a document ID, emitted untyped as an RxJava
 * Observable.
 */
package com.soltarex.base.downloader.manager.service

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface DownloadService {
    @GET("/api/sns/v1/search/doc/preview")
    fun getPreviewInfo(@Query("doc_id")doc_id: String): Observable<Any>
}
