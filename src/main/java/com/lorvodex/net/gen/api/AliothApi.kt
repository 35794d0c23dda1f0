/*
 * Declares one Retrofit GET endpoint whose five query parameters all go into the URL.
 */
package com.lorvodex.net.gen.api

import app.response.ApiResponse
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.SearchRecommendGuessResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * All parameters are non-null, so Retrofit always adds each one to the query string, even when its
 * value is empty.
 */
interface AliothApi {
    /**
     * 搜索猜
     */
    @GET("/api/sns/v1/search/recommend_guess")
     fun getSnsRecommendSearchGuess(
        @Query("query") query: String,
        @Query("word_request_situation") wordRequestSituation: String,
        @Query("pin_word") pinWord: String,
        @Query("last1_query") last1Query: String,
        @Query("last1_query_time") last1QueryTime: String
    ): ApiResponse<EdithBaseResponse<SearchRecommendGuessResponse?>?, SearchRecommendGuessResponse?>
}
