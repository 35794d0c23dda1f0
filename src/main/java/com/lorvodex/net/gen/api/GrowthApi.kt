/*
 * Declares the Retrofit endpoints of the login and onboarding flow. These cover social, phone,
 * password, device password, carrier and third-party login, registration, activation, session
 * refresh, verification codes and onboarding recommendations. Most login calls are form-encoded
 * POSTs that send the same set of device and attribution fields (idfa, idfv, android_id, gaid,
 * oaid, pasteboard, category, android_version, mac, attribution_id, imei_encrypted) next to their
 * own credentials. Those calls return LoginLoginResponse inside an EdithBaseResponse envelope. The
 * Aurora and getui logins instead return Edith2LoginResponse inside Edith2BaseResponse, and the
 * track flag, session refresh and recommendation calls use JarvisBaseResponse.
 */
package com.lorvodex.net.gen.api

import app.response.ApiResponse
import com.lorvodex.net.gen.model.Edith2ApiSnsV1UserLoginGetuiPostRequestBody
import com.lorvodex.net.gen.model.Edith2BaseResponse
import com.lorvodex.net.gen.model.Edith2LoginResponse
import com.lorvodex.net.gen.model.Edith2OnboardingConfig
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisGROWTHTrackFlag
import com.lorvodex.net.gen.model.JarvisOnboardingLoginRecommendTopicContent
import com.lorvodex.net.gen.model.JarvisOnboardingRecommendSocialV2Response
import com.lorvodex.net.gen.model.JarvisUserAuthorityRefreshSessionResult
import com.lorvodex.net.gen.model.LoginLoginResponse
import com.lorvodex.net.gen.model.LoginUserActivateResponse
import com.lorvodex.net.gen.model.LoginUserBoundInfoResponse
import com.lorvodex.net.gen.model.LoginV1CheckCodeResp
import com.lorvodex.net.gen.model.LoginV1VfcCodeResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface GrowthApi {
    /**
     * 海外社交账号登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/user/login/oversea/social")
     fun apiSnsV1UserLoginOverseaSocialPost(
        @Field("token") token: String,
        @Field("openid") openid: String,
        @Field("code") code: String,
        @Field("type") type: String,
        @Field("last_login") lastLogin: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 社交账号登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v5/user/login/social")
     fun apiSnsV5UserLoginSocialPost(
        @Field("token") token: String,
        @Field("openid") openid: String,
        @Field("code") code: String,
        @Field("type") type: String,
        @Field("last_login") lastLogin: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 社交账号登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v4/user/login/social")
     fun apiSnsV4UserLoginSocialPost(
        @Field("token") token: String,
        @Field("nickname") nickname: String,
        @Field("type") type: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 手机号码登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v4/user/login/code")
     fun apiSnsV4UserLoginCodePost(
        @Field("mobile_token") mobileToken: String,
        @Field("zone") zone: String,
        @Field("phone") phone: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 手机号码注册账号
     */
    @FormUrlEncoded
    @POST("/api/sns/v4/user/register")
     fun apiSnsV4UserRegisterPost(
        @Field("mobile_token") mobileToken: String,
        @Field("zone") zone: String,
        @Field("phone") phone: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("channel") channel: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 电信免密登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v5/user/login/ctcc")
     fun apiSnsV5UserLoginCtccPost(
        @Field("token") token: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("gw_auth") gwAuth: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 通过设备密码登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v4/user/login/device_password")
     fun apiSnsV4UserLoginDevicePasswordPost(
        @Field("user_id") userId: String,
        @Field("device_password") devicePassword: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 通过密码登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v4/user/login/password")
     fun apiSnsV4UserLoginPasswordPost(
        @Field("password") password: String,
        @Field("zone") zone: String,
        @Field("phone") phone: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 移动免密登陆
     */
    @FormUrlEncoded
    @POST("/api/sns/v4/user/login/cmcc")
     fun apiSnsV4UserLoginCmccPost(
        @Field("token") token: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("channel") channel: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * Aurora 登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/user/login/aurora")
     fun apiSnsV1UserLoginAuroraPost(
        @Field("token") token: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("channel") channel: String,
        @Field("gw_auth") gwAuth: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String,
        @Field("imei") imei: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("oaid") oaid: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("gaid") gaid: String
    ): ApiResponse<Edith2BaseResponse<Edith2LoginResponse?>?, Edith2LoginResponse?>

    /**
     * getui 登录
     */
    @POST("/api/sns/v1/user/login/getui")
     fun apiSnsV1UserLoginGetuiPost(
        @Body edith2ApiSnsV1UserLoginGetuiPostRequestBody: Edith2ApiSnsV1UserLoginGetuiPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2LoginResponse?>?, Edith2LoginResponse?>

    /**
     * Paths start with "/", so Retrofit resolves each one from the host root of the base URL and
     * drops any path the base URL carries. This GET sends no parameters.
     */
    @GET("/api/sns/v1/system_service/track_flag")
     fun apiSnsV1SystemServiceTrackFlagGet(): ApiResponse<JarvisBaseResponse<JarvisGROWTHTrackFlag?>?, JarvisGROWTHTrackFlag?>

    @POST("/api/sns/v1/system_service/update_track_flag")
     fun apiSnsV1SystemServiceUpdateTrackFlagPost(
        @Query("flag") flag: String
    ): ApiResponse<JarvisBaseResponse<Any?>?, Any?>

    /**
     * 用户激活接口
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/user/activate")
     fun apiSnsV1UserActivatePost(
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("channel") channel: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("oaid") oaid: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("gaid") gaid: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("install_time") installTime: String,
        @Field("install_first_open") installFirstOpen: Boolean,
        @Field("open_url") openUrl: String,
        @Field("after_register") afterRegister: Boolean,
        @Field("last_login_user_id") lastLoginUserId: String,
        @Field("extra_data") extraData: String
    ): ApiResponse<EdithBaseResponse<LoginUserActivateResponse?>?, LoginUserActivateResponse?>

    /**
     * 刷新登录会话
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/user/refresh_session")
     fun postRefreshSession(
        @Field("ruleId") ruleId: Int
    ): ApiResponse<JarvisBaseResponse<JarvisUserAuthorityRefreshSessionResult?>?, JarvisUserAuthorityRefreshSessionResult?>

    /**
     * 获取onboardingpage信息
     */
    @GET("/api/sns/v1/user/login/onboardingextra")
     fun apiSnsV1UserLoginOnboardingextraGet(
        @Header("deviceId") deviceId: String
    ): ApiResponse<Edith2BaseResponse<Edith2OnboardingConfig?>?, Edith2OnboardingConfig?>

    /**
     * use_contact is an Int, so passing 1 or 0 produces use_contact=1 or use_contact=0 in the URL,
     * while type is sent as given.
     */
    @GET("/api/sns/v2/recommend/user/social")
     fun apiSnsV2RecommendUserSocialGet(
        @Query("type") type: String,
        @Query("use_contact") useContact: Int
    ): ApiResponse<JarvisBaseResponse<JarvisOnboardingRecommendSocialV2Response?>?, JarvisOnboardingRecommendSocialV2Response?>

    /**
     * 获取登录推荐标签
     */
    @GET("/api/sns/v3/tag/login_recommend")
     fun apiSnsV3TagLoginRecommendGet(
        @Query("source") source: Int,
        @Query("step") step: Int,
        @Query("gender") gender: String,
        @Query("age") age: String,
        @Query("generation") generation: String
    ): ApiResponse<JarvisBaseResponse<JarvisOnboardingLoginRecommendTopicContent?>?, JarvisOnboardingLoginRecommendTopicContent?>

    /**
     * MobTech 登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/user/login/mob_tech")
     fun apiSnsV1UserLoginMobTechPost(
        @Field("token") token: String,
        @Field("op_token") opToken: String,
        @Field("operator") operator: String,
        @Field("phone_operator") phoneOperator: String,
        @Field("md5") md5: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("channel") channel: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * MobTech 绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/user/phone/bind/mob_tech")
     fun apiSnsV1UserPhoneBindMobTechPost(
        @Field("token") token: String,
        @Field("op_token") opToken: String,
        @Field("operator") operator: String,
        @Field("phone_operator") phoneOperator: String,
        @Field("md5") md5: String,
        @Field("unbind_other_account") unbindOtherAccount: String
    ): ApiResponse<EdithBaseResponse<LoginUserBoundInfoResponse?>?, LoginUserBoundInfoResponse?>

    /**
     * 联通免密登录
     */
    @FormUrlEncoded
    @POST("/api/sns/v4/user/login/cucc")
     fun apiSnsV4UserLoginCuccPost(
        @Field("token") token: String,
        @Field("idfa") idfa: String,
        @Field("idfv") idfv: String,
        @Field("android_id") androidId: String,
        @Field("channel") channel: String,
        @Field("gaid") gaid: String,
        @Field("oaid") oaid: String,
        @Field("pasteboard") pasteboard: String,
        @Field("category") category: String,
        @Field("android_version") androidVersion: String,
        @Field("mac") mac: String,
        @Field("attribution_id") attributionId: String,
        @Field("imei_encrypted") imeiEncrypted: String,
        @Field("ruleId") ruleId: Int,
        @Field("after_register") afterRegister: Boolean,
        @Field("acct_group_id") acctGroupId: String,
        @Field("source") source: String
    ): ApiResponse<EdithBaseResponse<LoginLoginResponse?>?, LoginLoginResponse?>

    /**
     * 发送手机验证码
     *
     * @param phone phone number
     * @param zone 区号
     * @param type 验证码类型
     */
    @GET("/api/sns/v1/system_service/vfc_code")
     fun apiSnsV1SystemServiceVfcCodeGet(
        @Query("phone") phone: String,
        @Query("zone") zone: String,
        @Query("type") type: String
    ): ApiResponse<EdithBaseResponse<LoginV1VfcCodeResponse?>?, LoginV1VfcCodeResponse?>

    /**
     * 短信验证码验证
     *
     * @param phone phone number
     * @param zone 区号
     * @param code 验证码
     * @param type 短信类型
     */
    @GET("/api/sns/v1/system_service/check_code")
     fun apiSnsV1SystemServiceCheckCodeGet(
        @Query("phone") phone: String,
        @Query("zone") zone: String,
        @Query("code") code: String,
        @Query("type") type: String
    ): ApiResponse<EdithBaseResponse<LoginV1CheckCodeResp?>?, LoginV1CheckCodeResp?>
}
