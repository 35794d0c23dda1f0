/*
 * Retrofit interface that POSTs a device parameter model as the request body and emits the parsed
 * DeviceScoreResult through an RxJava Observable.
 */
package com.lorvodex.cyvefen.net

import com.lorvodex.cyvefen.model.DeviceScoreParamModel
import com.lorvodex.cyvefen.model.DeviceScoreResult

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Observable

interface DeviceScoreService {

    @POST("/api/sns/capa/servicegw/device_model/calculate")
    fun calculateDeviceScore(@Body params: DeviceScoreParamModel): Observable<DeviceScoreResult>

}
