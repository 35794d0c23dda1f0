/*
 * Declares three Retrofit endpoints: a user data sync POST, a form-encoded update of one common
 * config key, and a product review lookup for a note.
 */
package com.lorvodex.net.gen.api

import app.response.ApiResponse
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.NoteProductReview
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MatrixApi {
    /**
     * type goes in the query string, and with no body parameters Retrofit sends an empty body.
     */
    @POST("/api/sns/v1/user/data/sync")
     fun apiSnsV1UserDataSyncPost(
        @Query("type") type: String
    ): ApiResponse<EdithBaseResponse<Any?>?, Any?>

    /**
     * 更新通用配置
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/system_service/config/common")
     fun apiSnsV1SystemServiceConfigCommonPost(
        @Field("key") key: String,
        @Field("value") value: Int
    ): ApiResponse<EdithBaseResponse<Any?>?, Any?>

    /**
     * All three values are required Strings sent as query parameters.
     */
    @GET("/api/sns/v1/note/product_review")
     fun apiSnsV1NoteProductReviewGet(
        @Query("note_id") noteId: String,
        @Query("context") context: String,
        @Query("source") source: String
    ): ApiResponse<EdithBaseResponse<NoteProductReview?>?, NoteProductReview?>
}
