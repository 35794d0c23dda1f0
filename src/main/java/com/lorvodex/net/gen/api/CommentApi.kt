/*
 * Declares Retrofit endpoints for note comments: one form-encoded POST to the comment path and two
 * GETs that list top-level comments and sub-comments. Each return type pairs an EdithBaseResponse
 * envelope with the payload type it wraps. The Retrofit instance therefore needs a call adapter
 * that builds ApiResponse, since that is not Retrofit's own Call.
 */
package com.lorvodex.net.gen.api

import app.response.ApiResponse
import com.lorvodex.net.gen.model.CommentNoteCommentListData
import com.lorvodex.net.gen.model.CommentSubCommentListResponse
import com.lorvodex.net.gen.model.CommentcommentInfoForcommentInfo
import com.lorvodex.net.gen.model.EdithBaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentApi {
    @FormUrlEncoded
    @POST("/api/sns/v4/note/comment")
     fun postComment(
        @Field("note_id") noteId: String,
        @Field("content") content: String,
        @Field("comment_id") commentId: String,
        @Field("at_users") atUsers: String,
        @Field("hash_tags") hashTags: String,
        @Field("is_note_first_comment") isNoteFirstComment: Boolean,
        @Field("is_sink") isSink: Boolean
    ): ApiResponse<EdithBaseResponse<CommentcommentInfoForcommentInfo?>?, CommentcommentInfoForcommentInfo?>

    /**
     * Ints and Strings alike become query values through their string form, so num = 20 is sent as
     * num=20 and start is passed through exactly as the caller gives it.
     */
    @GET("/api/sns/v5/note/comment/list")
     fun getCommentList(
        @Query("note_id") noteId: String,
        @Query("start") start: String,
        @Query("num") num: Int,
        @Query("show_priority_sub_comments") showPrioritySubComments: Int,
        @Query("source") source: String,
        @Query("top_comment_id") topCommentId: String,
        @Query("shake_user") shakeUser: Int,
        @Query("exclude_comment_ids") excludeCommentIds: String
    ): ApiResponse<EdithBaseResponse<CommentNoteCommentListData?>?, CommentNoteCommentListData?>

    /**
     * Uses the same paging parameters as getCommentList and adds comment_id and
     * filter_sub_comment_id.
     */
    @GET("/api/sns/v3/note/comment/sub_comments")
     fun getSubCommentsV3(
        @Query("note_id") noteId: String,
        @Query("comment_id") commentId: String,
        @Query("start") start: String,
        @Query("num") num: Int,
        @Query("source") source: String,
        @Query("filter_sub_comment_id") filterSubCommentId: String,
        @Query("top_comment_id") topCommentId: String,
        @Query("shake_user") shakeUser: Int
    ): ApiResponse<EdithBaseResponse<CommentSubCommentListResponse?>?, CommentSubCommentListResponse?>
}
