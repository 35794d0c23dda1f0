/*
 * Declares two Retrofit GET calls that list a user's followers and followings. Each takes a user
 * id and a cursor string as query parameters and returns an ApiResponse pairing the wrapped body
 * type with the inner response type.
 */
package com.lorvodex.net.gen.api

import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.UserProfileFollowersResponse
import com.lorvodex.net.gen.model.UserProfileFollowingsResponse
import java.math.BigDecimal
import app.response.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

public interface UserApi {
    @GET("/api/sns/v1/user/followers")
    public fun apiSnsV1UserFollowersGet(@Query(
		    value = "user_id"
		  ) userId: String?,
		  @Query(
		    value = "cursor"
		  ) cursor: String?): ApiResponse<EdithBaseResponse<UserProfileFollowersResponse>,
		  UserProfileFollowersResponse>

    /**
     * Adds an order query parameter as a nullable BigDecimal; Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("/api/sns/v1/user/followings")
    public fun apiSnsV1UserFollowingsGet(@Query(
		    value = "user_id"
		  ) userId: String?,
		  @Query(
		    value = "cursor"
		  ) cursor: String?,
		  @Query(
		    value = "order"
		  ) order: BigDecimal?): ApiResponse<EdithBaseResponse<UserProfileFollowingsResponse>, UserProfileFollowingsResponse>
}
