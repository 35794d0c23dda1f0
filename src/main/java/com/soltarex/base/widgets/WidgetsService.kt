/*
 * A Retrofit interface with two form-encoded POST calls returning RxJava Observables: one sets a
 * remark name for a target user, and one sends a friend request with a reason.
 */
package com.soltarex.base.widgets

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import io.reactivex.Observable

interface WidgetsService {
    //alterRemarkName
    @FormUrlEncoded
    @POST(" /api/relation/remark")
    fun remarkName(@Field("target_user_id") userId: String,
                   @Field("remark") remarkName: String
    ): Observable<Any>


    @FormUrlEncoded
    @POST("/api/relation/friends/apply")
    fun addFriendApply(@Field("target_user_id") target_user_id: String,
                       @Field("apply_reason") apply_reason: String): Observable<String>

}
