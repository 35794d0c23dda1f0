/*
 * Declares HTTP endpoints as one Retrofit service interface, with no logic of its own. The
 * endpoints cover media AI processing, image and video templates, async inspiration jobs,
 * locations, topics, captions, uploads and configuration. Retrofit builds the implementation at
 * runtime: each method's annotation supplies the verb and path, each @Query argument becomes a URL
 * parameter, and each @Body argument is serialized by the converter registered on the Retrofit
 * instance. Every method returns ApiResponse with two type arguments: the first is an envelope,
 * either Edith2BaseResponse or JarvisBaseResponse, wrapping the same payload type that appears as
 * the second. The methods share no state, and the interface enforces no call order, so any
 * sequencing between calls is left to the caller.
 */
package com.lorvodex.net.gen.api

import app.response.ApiResponse
import com.lorvodex.net.gen.model.Edith2AIDetectResponse
import com.lorvodex.net.gen.model.Edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiMediaV1MediaAiMomentPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiMediaV1MediaAiPassersegPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsInspirationAiAsyncCancelPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsInspirationAiAsyncCommitPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsInspirationEffectCvPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsInspirationGenerateCvPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsInspirationScrawl2mgPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsInspirationText2mg2abPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1LocationGpsPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1MediaAiPhoto3dPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1MediaTemplateMomentPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody
import com.lorvodex.net.gen.model.Edith2ApiUploaderCloudobjectexistPostRequestBody
import com.lorvodex.net.gen.model.Edith2BaseResponse
import com.lorvodex.net.gen.model.Edith2BatchSpecialEffectResponse
import com.lorvodex.net.gen.model.Edith2Configlist2tabconfigRes
import com.lorvodex.net.gen.model.Edith2ConfiglistAiAsyncCancelRes
import com.lorvodex.net.gen.model.Edith2ConfiglistAiAsyncCommitRes
import com.lorvodex.net.gen.model.Edith2ConfiglistAiCheckRes
import com.lorvodex.net.gen.model.Edith2ConfiglistAiTemplatePagesRes
import com.lorvodex.net.gen.model.Edith2ConfiglistAsidesRes
import com.lorvodex.net.gen.model.Edith2ConfiglistBatchAdjustsRes
import com.lorvodex.net.gen.model.Edith2ConfiglistCapaConfigList
import com.lorvodex.net.gen.model.Edith2ConfiglistCapaTitleRecommendRes
import com.lorvodex.net.gen.model.Edith2ConfiglistEffectCvRes
import com.lorvodex.net.gen.model.Edith2ConfiglistGetCaptionRes
import com.lorvodex.net.gen.model.Edith2ConfiglistGpsRes
import com.lorvodex.net.gen.model.Edith2ConfiglistGraffitiPalettesRes
import com.lorvodex.net.gen.model.Edith2ConfiglistGuideMessageRes
import com.lorvodex.net.gen.model.Edith2ConfiglistImageTemplateIsRecentPublishRes
import com.lorvodex.net.gen.model.Edith2ConfiglistLocationList
import com.lorvodex.net.gen.model.Edith2ConfiglistOnlineAdjustsRes
import com.lorvodex.net.gen.model.Edith2ConfiglistPhotoAlbumsRes
import com.lorvodex.net.gen.model.Edith2ConfiglistRecommendHomePageVideoTemplateRes
import com.lorvodex.net.gen.model.Edith2ConfiglistRecommendImageTemplateRes
import com.lorvodex.net.gen.model.Edith2ConfiglistScrawl2mgRes
import com.lorvodex.net.gen.model.Edith2ConfiglistSuggestTopicsRes
import com.lorvodex.net.gen.model.Edith2ConfiglistTabGuideListRes
import com.lorvodex.net.gen.model.Edith2ConfiglistTemplateBannerRes
import com.lorvodex.net.gen.model.Edith2ConfiglistTemplateDeviceGradeRes
import com.lorvodex.net.gen.model.Edith2ConfiglistTemplateMomentRes
import com.lorvodex.net.gen.model.Edith2ConfiglistTemplatePublishReasonRes
import com.lorvodex.net.gen.model.Edith2ConfiglistText2mg2abRes
import com.lorvodex.net.gen.model.Edith2ConfiglistTextStyleTemplatesRes
import com.lorvodex.net.gen.model.Edith2ConfiglistTransitionsIdRes
import com.lorvodex.net.gen.model.Edith2ConfiglistUserResumeRes
import com.lorvodex.net.gen.model.Edith2ConfiglistnotExistFileIds
import com.lorvodex.net.gen.model.Edith2FootprintingResponse
import com.lorvodex.net.gen.model.Edith2ImageTemplateByIdResp
import com.lorvodex.net.gen.model.Edith2ImageTemplateCategoryResp
import com.lorvodex.net.gen.model.Edith2ImageTemplatesResp
import com.lorvodex.net.gen.model.Edith2MainObjectSegAiMainobjectsegMainobjectsegRes
import com.lorvodex.net.gen.model.Edith2MediaAIMomentAiMomentRes
import com.lorvodex.net.gen.model.Edith2MediaAiPhoto3dResponse
import com.lorvodex.net.gen.model.Edith2MediaTemplateRecommendRes
import com.lorvodex.net.gen.model.Edith2PasserMediaAiPassersegRes
import com.lorvodex.net.gen.model.Edith2RecommendRes
import com.lorvodex.net.gen.model.Edith2SingleSpecialEffectResponse
import com.lorvodex.net.gen.model.Edith2SingleVideoAnimationResponse
import com.lorvodex.net.gen.model.Edith2SpecialEffectOfCategory
import com.lorvodex.net.gen.model.Edith2StickerAnimationOfCategoryResponse
import com.lorvodex.net.gen.model.Edith2StickerAnimationResponse
import com.lorvodex.net.gen.model.Edith2SuggestOvertTopicRequest
import com.lorvodex.net.gen.model.Edith2SuggestOvertTopicResponse
import com.lorvodex.net.gen.model.Edith2SystemServiceGenerateCvRes
import com.lorvodex.net.gen.model.Edith2TextAnimationOfCategoryResponse
import com.lorvodex.net.gen.model.Edith2TextAnimationResponse
import com.lorvodex.net.gen.model.Edith2TextAnimationsResponse
import com.lorvodex.net.gen.model.Edith2TransitionCategoryInfoRes
import com.lorvodex.net.gen.model.Edith2VideoAnimations
import com.lorvodex.net.gen.model.Edith2userImageTemplateResp
import com.lorvodex.net.gen.model.JarvisApiSnsV1VideoTemplateReviewTabShowStatusPutRequestBody
import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisBatchGetGoodsInfoRequest
import com.lorvodex.net.gen.model.JarvisBatchGetLabelInfoRequest
import com.lorvodex.net.gen.model.JarvisCapaAuthoringDateRes
import com.lorvodex.net.gen.model.JarvisCapaBatchGetGoodsInfoResponse
import com.lorvodex.net.gen.model.JarvisCapaBatchGetLabelInfoResponse
import com.lorvodex.net.gen.model.JarvisCapaCapaBusinessConfig
import com.lorvodex.net.gen.model.JarvisCapaCapaCommonConfig
import com.lorvodex.net.gen.model.JarvisCapaGenerateOneKeyStyleRequest
import com.lorvodex.net.gen.model.JarvisCapaGenerateOneKeyStyleResponse
import com.lorvodex.net.gen.model.JarvisCapaGetFontStylesResponse
import com.lorvodex.net.gen.model.JarvisCapaGetTitleFontTemplatesResponse
import com.lorvodex.net.gen.model.JarvisCapaMediaTitleFontDto
import com.lorvodex.net.gen.model.JarvisCapaMediaToolConfig
import com.lorvodex.net.gen.model.JarvisCapaMediaVideoFontDto
import com.lorvodex.net.gen.model.JarvisCapaPageSuggestRes
import com.lorvodex.net.gen.model.JarvisCapaPhotoAlbums
import com.lorvodex.net.gen.model.JarvisCapaTemplateRes
import com.lorvodex.net.gen.model.JarvisChangeClientShowReviewStatusResponse
import com.lorvodex.net.gen.model.JarvisMediaCoverCalculateResponse
import com.lorvodex.net.gen.model.JarvisOnlineTemplateTagListModel
import com.lorvodex.net.gen.model.JarvisOnlineTransitionListModel
import com.lorvodex.net.gen.model.JarvisPageLableCategoryRes
import com.lorvodex.net.gen.model.JarvisPageSearchRes
import com.lorvodex.net.gen.model.JarvisReviewTabs
import com.lorvodex.net.gen.model.JarvisUseruserTaxonomy
import com.lorvodex.net.gen.model.JarvisVideoTemplateBannerModel
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * No method returns retrofit2.Call or is a suspend function, so Retrofit can serve these methods
 * only if a CallAdapter.Factory that produces ApiResponse is registered. Without one, Retrofit
 * throws IllegalArgumentException when a method is first used. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path segments the base URL
 * carries. All parameters use non-null Kotlin types, so every declared query key is always sent;
 * callers cannot leave one out by passing null.
 */
interface CapaApi {

    @GET("/api/capa/configlist")
    fun apiCapaConfiglistGet(
        @Query("config") config: String
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistCapaConfigList>, Edith2ConfiglistCapaConfigList>

    /**
     * user_id and pic_file_ids are both plain Strings. The interface imposes no format on
     * pic_file_ids, so joining several ids into one value is up to the caller.
     */
    @GET("/api/capa/goods/ai_detect_picture")
    fun apiCapaGoodsAiDetectPictureGet(
        @Query("user_id") userId: String,
        @Query("pic_file_ids") picFileIds: String
    ): ApiResponse<Edith2BaseResponse<Edith2AIDetectResponse>, Edith2AIDetectResponse>

    /**
     * The path tail matches the sns/v1 segmentation endpoint further down, but the two take
     * different request body types. A body built for one cannot be passed to the other.
     */
    @POST("/api/media/v1/media/ai/mainobjectseg/mainobjectseg")
    fun apiMediaV1MediaAiMainobjectsegMainobjectsegPost(
        @Body edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBody: Edith2ApiMediaV1MediaAiMainobjectsegMainobjectsegPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2MainObjectSegAiMainobjectsegMainobjectsegRes>, Edith2MainObjectSegAiMainobjectsegMainobjectsegRes>

    /**
     * The moment request body is serialized as the POST body, and the reply is decoded as
     * Edith2MediaAIMomentAiMomentRes inside the Edith2 envelope.
     */
    @POST("/api/media/v1/media/ai/moment")
    fun apiMediaV1MediaAiMomentPost(
        @Body edith2ApiMediaV1MediaAiMomentPostRequestBody: Edith2ApiMediaV1MediaAiMomentPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2MediaAIMomentAiMomentRes>, Edith2MediaAIMomentAiMomentRes>

    /**
     * Unlike the segmentation calls around it, the reply is decoded as its own
     * Edith2PasserMediaAiPassersegRes payload type.
     */
    @POST("/api/media/v1/media/ai/passerseg")
    fun apiMediaV1MediaAiPassersegPost(
        @Body edith2ApiMediaV1MediaAiPassersegPostRequestBody: Edith2ApiMediaV1MediaAiPassersegPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2PasserMediaAiPassersegRes>, Edith2PasserMediaAiPassersegRes>

    /**
     * This endpoint sits under /api/sns/capa/servicegw, not under a versioned sns path. Its body
     * type is used by no other method here.
     */
    @POST("/api/sns/capa/servicegw/title_recommend")
    fun apiSnsCapaServicegwTitleRecommendPost(
        @Body edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody: Edith2ApiSnsCapaServicegwTitleRecommendPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistCapaTitleRecommendRes>, Edith2ConfiglistCapaTitleRecommendRes>

    /**
     * Takes no arguments, so Retrofit sends the bare path with no query string.
     */
    @GET("/api/sns/inspiration/2tabconfig")
    fun apiSnsInspiration2tabconfigGet(): ApiResponse<Edith2BaseResponse<Edith2Configlist2tabconfigRes>, Edith2Configlist2tabconfigRes>

    /**
     * Cancel, commit and the ai/check GET share the ai path prefix, but nothing in this interface
     * links them. Passing any identifier from one call's reply to the next is done by the caller.
     */
    @POST("/api/sns/inspiration/ai/async/cancel")
    fun apiSnsInspirationAiAsyncCancelPost(
        @Body edith2ApiSnsInspirationAiAsyncCancelPostRequestBody: Edith2ApiSnsInspirationAiAsyncCancelPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistAiAsyncCancelRes>, Edith2ConfiglistAiAsyncCancelRes>

    /**
     * Commit sends a JSON-style body, whereas ai/check below takes only an async_request_id query
     * String. The caller has to turn whatever commit returns into that String.
     */
    @POST("/api/sns/inspiration/ai/async/commit")
    fun apiSnsInspirationAiAsyncCommitPost(
        @Body edith2ApiSnsInspirationAiAsyncCommitPostRequestBody: Edith2ApiSnsInspirationAiAsyncCommitPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistAiAsyncCommitRes>, Edith2ConfiglistAiAsyncCommitRes>

    /**
     * async_request_id is required by the signature, and Retrofit percent-encodes it into the
     * query.
     */
    @GET("/api/sns/inspiration/ai/check")
    fun apiSnsInspirationAiCheckGet(
        @Query("async_request_id") asyncRequestId: String
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistAiCheckRes>, Edith2ConfiglistAiCheckRes>

    /**
     * Sends six required query parameters in declaration order. BigDecimal values go through
     * Retrofit's string conversion, by default toString(), which keeps the scale: BigDecimal("20")
     * sends page_size=20, but BigDecimal("20.0") sends page_size=20.0. A negative-scale value such
     * as 1E+3 is sent in exponent form. is_position is rendered as true or false.
     */
    @GET("/api/sns/inspiration/ai_template/pages")
    fun apiSnsInspirationAiTemplatePagesGet(
        @Query("ai_template_id") aiTemplateId: BigDecimal,
        @Query("category_id") categoryId: BigDecimal,
        @Query("page_size") pageSize: BigDecimal,
        @Query("is_position") isPosition: Boolean,
        @Query("version") version: BigDecimal,
        @Query("source") source: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistAiTemplatePagesRes>, Edith2ConfiglistAiTemplatePagesRes>

    /**
     * A no-argument GET whose payload is decoded as Edith2ConfiglistAsidesRes.
     */
    @GET("/api/sns/inspiration/asides")
    fun apiSnsInspirationAsidesGet(): ApiResponse<Edith2BaseResponse<Edith2ConfiglistAsidesRes>, Edith2ConfiglistAsidesRes>

    /**
     * effect/cv and generate/cv share the cv suffix but decode into unrelated payload types:
     * Edith2ConfiglistEffectCvRes here, and Edith2SystemServiceGenerateCvRes for generate/cv.
     */
    @POST("/api/sns/inspiration/effect/cv")
    fun apiSnsInspirationEffectCvPost(
        @Body edith2ApiSnsInspirationEffectCvPostRequestBody: Edith2ApiSnsInspirationEffectCvPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistEffectCvRes>, Edith2ConfiglistEffectCvRes>

    @POST("/api/sns/inspiration/generate/cv")
    fun apiSnsInspirationGenerateCvPost(
        @Body edith2ApiSnsInspirationGenerateCvPostRequestBody: Edith2ApiSnsInspirationGenerateCvPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2SystemServiceGenerateCvRes>, Edith2SystemServiceGenerateCvRes>

    /**
     * All three palette parameters are required BigDecimals. Even a first request must send some
     * value for last_palette_id and target_palette_id, because the interface supplies no defaults.
     */
    @GET("/api/sns/inspiration/graffiti_palettes")
    fun apiSnsInspirationGraffitiPalettesGet(
        @Query("last_palette_id") lastPaletteId: BigDecimal,
        @Query("page_size") pageSize: BigDecimal,
        @Query("target_palette_id") targetPaletteId: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistGraffitiPalettesRes>, Edith2ConfiglistGraffitiPalettesRes>

    /**
     * The user is identified only by the user_id query value passed in by the caller; this
     * interface reads no session state.
     */
    @GET("/api/sns/inspiration/image_template/is_recent_publish")
    fun apiSnsInspirationImageTemplateIsRecentPublishGet(
        @Query("user_id") userId: String
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistImageTemplateIsRecentPublishRes>, Edith2ConfiglistImageTemplateIsRecentPublishRes>

    /**
     * scrawl2mg and text2mg2ab each POST their own body type and decode their own payload type,
     * both inside the Edith2 envelope.
     */
    @POST("/api/sns/inspiration/scrawl2mg")
    fun apiSnsInspirationScrawl2mgPost(
        @Body edith2ApiSnsInspirationScrawl2mgPostRequestBody: Edith2ApiSnsInspirationScrawl2mgPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistScrawl2mgRes>, Edith2ConfiglistScrawl2mgRes>

    @POST("/api/sns/inspiration/text2mg2ab")
    fun apiSnsInspirationText2mg2abPost(
        @Body edith2ApiSnsInspirationText2mg2abPostRequestBody: Edith2ApiSnsInspirationText2mg2abPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistText2mg2abRes>, Edith2ConfiglistText2mg2abRes>

    /**
     * This v2 transitions list uses the Edith2 envelope. The v1 note/transitions list uses the
     * Jarvis envelope with a different model, so their payloads cannot share parsing code.
     */
    @GET("/api/sns/inspiration/v2/transitions")
    fun apiSnsInspirationV2TransitionsGet(): ApiResponse<Edith2BaseResponse<Edith2TransitionCategoryInfoRes>, Edith2TransitionCategoryInfoRes>

    /**
     * Location data goes in the POST body rather than the query string, unlike the geo_info
     * queries of the page search endpoints.
     */
    @POST("/api/sns/v1/location/gps")
    fun apiSnsV1LocationGpsPost(
        @Body edith2ApiSnsV1LocationGpsPostRequestBody: Edith2ApiSnsV1LocationGpsPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistGpsRes>, Edith2ConfiglistGpsRes>

    @POST("/api/sns/v1/location/residence")
    fun apiSnsV1LocationResidencePost(): ApiResponse<Edith2BaseResponse<Edith2ConfiglistLocationList>, Edith2ConfiglistLocationList>

    /**
     * This sns/v1 segmentation call takes a different body type from the media/v1 segmentation
     * endpoint above.
     */
    @POST("/api/sns/v1/media/ai/mainobjectseg/mainobjectseg")
    fun apiSnsV1MediaAiMainobjectsegMainobjectsegPost(
        @Body edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBody: Edith2ApiSnsV1MediaAiMainobjectsegMainobjectsegPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2MediaAiPhoto3dResponse>, Edith2MediaAiPhoto3dResponse>

    @POST("/api/sns/v1/media/ai/photo3d")
    fun apiSnsV1MediaAiPhoto3dPost(
        @Body edith2ApiSnsV1MediaAiPhoto3dPostRequestBody: Edith2ApiSnsV1MediaAiPhoto3dPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2MediaAiPhoto3dResponse>, Edith2MediaAiPhoto3dResponse>

    /**
     * Takes no arguments; the tab guide payload is decoded as Edith2ConfiglistTabGuideListRes.
     */
    @GET("/api/sns/v1/media/tab_guide/list")
    fun apiSnsV1MediaTabGuideListGet(): ApiResponse<Edith2BaseResponse<Edith2ConfiglistTabGuideListRes>, Edith2ConfiglistTabGuideListRes>

    @POST("/api/sns/v1/media/template/device_grade")
    fun apiSnsV1MediaTemplateDeviceGradePost(): ApiResponse<Edith2BaseResponse<Edith2ConfiglistTemplateDeviceGradeRes>, Edith2ConfiglistTemplateDeviceGradeRes>

    /**
     * The template moment, publish_reason and recommend endpoints each take their own request body
     * type. None of them is interchangeable with the others.
     */
    @POST("/api/sns/v1/media/template/moment")
    fun apiSnsV1MediaTemplateMomentPost(
        @Body edith2ApiSnsV1MediaTemplateMomentPostRequestBody: Edith2ApiSnsV1MediaTemplateMomentPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistTemplateMomentRes>, Edith2ConfiglistTemplateMomentRes>

    /**
     * The body is serialized by the registered converter, and the reply is decoded as
     * Edith2ConfiglistTemplatePublishReasonRes.
     */
    @POST("/api/sns/v1/media/template/publish_reason")
    fun apiSnsV1MediaTemplatePublishReasonPost(
        @Body edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody: Edith2ApiSnsV1MediaTemplatePublishReasonPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistTemplatePublishReasonRes>, Edith2ConfiglistTemplatePublishReasonRes>

    /**
     * The reply is decoded as Edith2MediaTemplateRecommendRes. That type differs from the
     * Edith2RecommendRes used by the video_template recommend_template endpoints.
     */
    @POST("/api/sns/v1/media/template/recommend")
    fun apiSnsV1MediaTemplateRecommendPost(
        @Body edith2ApiSnsV1MediaTemplateRecommendPostRequestBody: Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2MediaTemplateRecommendRes>, Edith2MediaTemplateRecommendRes>

    /**
     * Uses the Jarvis envelope, while the v2 transitions list and transitions/id use Edith2.
     */
    @GET("/api/sns/v1/note/transitions")
    fun apiSnsV1NoteTransitionsGet(): ApiResponse<JarvisBaseResponse<JarvisOnlineTransitionListModel>, JarvisOnlineTransitionListModel>

    /**
     * id and type are both Strings here. Most other id queries in this interface are BigDecimal,
     * so callers must convert accordingly.
     */
    @GET("/api/sns/v1/note/transitions/id")
    fun apiSnsV1NoteTransitionsIdGet(
        @Query("id") `id`: String,
        @Query("type") type: String
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistTransitionsIdRes>, Edith2ConfiglistTransitionsIdRes>

    /**
     * Pairs with postTagBatchLabel: both POST a Jarvis batch request body to a tag/batch_* path
     * and decode a Jarvis envelope.
     */
    @POST("/api/sns/v1/tag/batch_goods")
    fun apiSnsV1TagBatchGoodsPost(
        @Body jarvisBatchGetGoodsInfoRequest: JarvisBatchGetGoodsInfoRequest
    ): ApiResponse<JarvisBaseResponse<JarvisCapaBatchGetGoodsInfoResponse>, JarvisCapaBatchGetGoodsInfoResponse>

    /**
     * Requires user_id as a query String; the payload is decoded as JarvisCapaAuthoringDateRes.
     */
    @GET("/api/sns/v1/video_template/authoring_data")
    fun apiSnsV1VideoTemplateAuthoringDataGet(
        @Query("user_id") userId: String
    ): ApiResponse<JarvisBaseResponse<JarvisCapaAuthoringDateRes>, JarvisCapaAuthoringDateRes>

    /**
     * This video_template banner uses the Jarvis envelope. The v2 guide template_banner endpoint
     * uses Edith2 and a different model.
     */
    @GET("/api/sns/v1/video_template/banner")
    fun apiSnsV1VideoTemplateBannerGet(): ApiResponse<JarvisBaseResponse<JarvisVideoTemplateBannerModel>, JarvisVideoTemplateBannerModel>

    /**
     * ids is a String here and for batch/special_effect, so the caller decides how several ids are
     * packed into one value.
     */
    @GET("/api/sns/v1/video_template/batch/adjusts")
    fun apiSnsV1VideoTemplateBatchAdjustsGet(
        @Query("ids") ids: String
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistBatchAdjustsRes>, Edith2ConfiglistBatchAdjustsRes>

    /**
     * Same String ids shape as batch/adjusts, but the payload is decoded as
     * Edith2BatchSpecialEffectResponse.
     */
    @GET("/api/sns/v1/video_template/batch/special_effect")
    fun apiSnsV1VideoTemplateBatchSpecialEffectGet(
        @Query("ids") ids: String
    ): ApiResponse<Edith2BaseResponse<Edith2BatchSpecialEffectResponse>, Edith2BatchSpecialEffectResponse>

    /**
     * Here ids is typed as a single BigDecimal, not a String as in the other batch endpoints. Each
     * call can therefore carry only one numeric value.
     */
    @GET("/api/sns/v1/video_template/batch/text_animation")
    fun apiSnsV1VideoTemplateBatchTextAnimationGet(
        @Query("ids") ids: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2TextAnimationsResponse>, Edith2TextAnimationsResponse>

    /**
     * All five parameters are required. frame_rate and channel_num are Ints rendered as plain
     * decimals, while audio_address and the format and type Strings are percent-encoded.
     */
    @GET("/api/sns/v1/video_template/detect_footprinting")
    fun apiSnsV1VideoTemplateDetectFootprintingGet(
        @Query("type") type: String,
        @Query("audio_address") audioAddress: String,
        @Query("audio_format") audioFormat: String,
        @Query("frame_rate") frameRate: Int,
        @Query("channel_num") channelNum: Int
    ): ApiResponse<Edith2BaseResponse<Edith2FootprintingResponse>, Edith2FootprintingResponse>

    /**
     * scene is a BigDecimal here but an Int in getCapaCommonConfig. Both become decimal text, but
     * the BigDecimal keeps any scale it carries. image_file_ids and activity_source are passed as
     * given.
     */
    @GET("/api/sns/v1/video_template/get_online_image_template_categories")
    fun apiSnsV1VideoTemplateGetOnlineImageTemplateCategoriesGet(
        @Query("source") source: BigDecimal,
        @Query("scene") scene: BigDecimal,
        @Query("image_file_ids") imageFileIds: String,
        @Query("activity_source") activitySource: String
    ): ApiResponse<Edith2BaseResponse<Edith2ImageTemplateCategoryResp>, Edith2ImageTemplateCategoryResp>

    /**
     * Takes no arguments; the payload is decoded as Edith2ConfiglistGuideMessageRes.
     */
    @GET("/api/sns/v1/video_template/guide_message")
    fun apiSnsV1VideoTemplateGuideMessageGet(): ApiResponse<Edith2BaseResponse<Edith2ConfiglistGuideMessageRes>, Edith2ConfiglistGuideMessageRes>

    /**
     * Fetches one template by a required BigDecimal image_template_id.
     */
    @GET("/api/sns/v1/video_template/image_template_info")
    fun apiSnsV1VideoTemplateImageTemplateInfoGet(
        @Query("image_template_id") imageTemplateId: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2ImageTemplateByIdResp>, Edith2ImageTemplateByIdResp>

    /**
     * POSTs its body type and decodes Edith2ImageTemplatesResp, distinct from the by-id and
     * category reply types.
     */
    @POST("/api/sns/v1/video_template/image_templates")
    fun apiSnsV1VideoTemplateImageTemplatesPost(
        @Body edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody: Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ImageTemplatesResp>, Edith2ImageTemplatesResp>

    /**
     * activity_source is a String query, also sent by the template category and text style
     * font_styles endpoints.
     */
    @GET("/api/sns/v1/video_template/online_adjusts")
    fun apiSnsV1VideoTemplateOnlineAdjustsGet(
        @Query("activity_source") activitySource: String
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistOnlineAdjustsRes>, Edith2ConfiglistOnlineAdjustsRes>

    /**
     * Decodes Edith2ConfiglistPhotoAlbumsRes. review_success/newest returns JarvisCapaPhotoAlbums
     * instead, under the Jarvis envelope.
     */
    @POST("/api/sns/v1/video_template/photo_albums")
    fun apiSnsV1VideoTemplatePhotoAlbumsPost(
        @Body edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody: Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistPhotoAlbumsRes>, Edith2ConfiglistPhotoAlbumsRes>

    /**
     * The home page and image template recommendation endpoints each POST a dedicated body type
     * under the Edith2 envelope.
     */
    @POST("/api/sns/v1/video_template/recommend/home_page/video_template")
    fun apiSnsV1VideoTemplateRecommendHomePageVideoTemplatePost(
        @Body edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody: Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistRecommendHomePageVideoTemplateRes>, Edith2ConfiglistRecommendHomePageVideoTemplateRes>

    /**
     * The reply is decoded as Edith2ConfiglistRecommendImageTemplateRes.
     */
    @POST("/api/sns/v1/video_template/recommend/image_template")
    fun apiSnsV1VideoTemplateRecommendImageTemplatePost(
        @Body edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody: Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistRecommendImageTemplateRes>, Edith2ConfiglistRecommendImageTemplateRes>

    /**
     * This GET and the recommend_template_v2 POST both decode Edith2RecommendRes. Switching
     * between them changes only how the request is sent: query parameters here, a body there.
     */
    @GET("/api/sns/v1/video_template/recommend_template")
    fun apiSnsV1VideoTemplateRecommendTemplateGet(
        @Query("fragment_count") fragmentCount: BigDecimal,
        @Query("material_type") materialType: BigDecimal,
        @Query("image_file_ids") imageFileIds: String
    ): ApiResponse<Edith2BaseResponse<Edith2RecommendRes>, Edith2RecommendRes>

    /**
     * Same payload type as recommend_template, but all inputs travel in the serialized body.
     */
    @POST("/api/sns/v1/video_template/recommend_template_v2")
    fun apiSnsV1VideoTemplateRecommendTemplateV2Post(
        @Body edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBody: Edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2RecommendRes>, Edith2RecommendRes>

    /**
     * Takes no arguments and uses the Jarvis envelope.
     */
    @GET("/api/sns/v1/video_template/review_success/newest")
    fun apiSnsV1VideoTemplateReviewSuccessNewestGet(): ApiResponse<JarvisBaseResponse<JarvisCapaPhotoAlbums>, JarvisCapaPhotoAlbums>

    /**
     * This is the only PUT in the interface. Its body is serialized like the POST bodies, and the
     * reply uses the Jarvis envelope.
     */
    @PUT("/api/sns/v1/video_template/review_tab/show_status")
    fun apiSnsV1VideoTemplateReviewTabShowStatusPut(
        @Body jarvisApiSnsV1VideoTemplateReviewTabShowStatusPutRequestBody: JarvisApiSnsV1VideoTemplateReviewTabShowStatusPutRequestBody
    ): ApiResponse<JarvisBaseResponse<JarvisChangeClientShowReviewStatusResponse>, JarvisChangeClientShowReviewStatusResponse>

    /**
     * Takes no arguments; the payload is decoded as JarvisReviewTabs.
     */
    @GET("/api/sns/v1/video_template/review_tabs")
    fun apiSnsV1VideoTemplateReviewTabsGet(): ApiResponse<JarvisBaseResponse<JarvisReviewTabs>, JarvisReviewTabs>

    /**
     * Fetches one special effect by a BigDecimal id. The special_effect list below is selected by
     * an Int range_type instead.
     */
    @GET("/api/sns/v1/video_template/single/special_effect")
    fun apiSnsV1VideoTemplateSingleSpecialEffectGet(
        @Query("id") `id`: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2SingleSpecialEffectResponse>, Edith2SingleSpecialEffectResponse>

    /**
     * Fetches one video animation by id; the video_animation endpoint further down returns the
     * list with no arguments.
     */
    @GET("/api/sns/v1/video_template/single/video_animation")
    fun apiSnsV1VideoTemplateSingleVideoAnimationGet(
        @Query("id") `id`: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2SingleVideoAnimationResponse>, Edith2SingleVideoAnimationResponse>

    /**
     * range_type is an Int, sent as a plain decimal.
     */
    @GET("/api/sns/v1/video_template/special_effect")
    fun apiSnsV1VideoTemplateSpecialEffectGet(
        @Query("range_type") rangeType: Int
    ): ApiResponse<Edith2BaseResponse<Edith2SpecialEffectOfCategory>, Edith2SpecialEffectOfCategory>

    /**
     * Fetches a single sticker animation by BigDecimal id; sticker_animations returns the
     * categorized list.
     */
    @GET("/api/sns/v1/video_template/sticker_animation")
    fun apiSnsV1VideoTemplateStickerAnimationGet(
        @Query("id") `id`: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2StickerAnimationResponse>, Edith2StickerAnimationResponse>

    /**
     * Takes no arguments; the payload is decoded as Edith2StickerAnimationOfCategoryResponse.
     */
    @GET("/api/sns/v1/video_template/sticker_animations")
    fun apiSnsV1VideoTemplateStickerAnimationsGet(): ApiResponse<Edith2BaseResponse<Edith2StickerAnimationOfCategoryResponse>, Edith2StickerAnimationOfCategoryResponse>

    /**
     * Takes no arguments and uses the Jarvis envelope with JarvisOnlineTemplateTagListModel.
     */
    @GET("/api/sns/v1/video_template/tags")
    fun apiSnsV1VideoTemplateTagsGet(): ApiResponse<JarvisBaseResponse<JarvisOnlineTemplateTagListModel>, JarvisOnlineTemplateTagListModel>

    /**
     * Fetches a single text animation by id. The list endpoint and batch/text_animation return
     * different payload types.
     */
    @GET("/api/sns/v1/video_template/text_animation")
    fun apiSnsV1VideoTemplateTextAnimationGet(
        @Query("id") `id`: BigDecimal
    ): ApiResponse<Edith2BaseResponse<Edith2TextAnimationResponse>, Edith2TextAnimationResponse>

    /**
     * Takes no arguments; the payload is decoded as Edith2TextAnimationOfCategoryResponse.
     */
    @GET("/api/sns/v1/video_template/text_animations")
    fun apiSnsV1VideoTemplateTextAnimationsGet(): ApiResponse<Edith2BaseResponse<Edith2TextAnimationOfCategoryResponse>, Edith2TextAnimationOfCategoryResponse>

    /**
     * POSTs the user image template body and decodes Edith2userImageTemplateResp.
     */
    @POST("/api/sns/v1/video_template/user_image_template")
    fun apiSnsV1VideoTemplateUserImageTemplatePost(
        @Body edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody: Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2userImageTemplateResp>, Edith2userImageTemplateResp>

    /**
     * POSTs the resume body and decodes Edith2ConfiglistUserResumeRes.
     */
    @POST("/api/sns/v1/video_template/user/resume")
    fun apiSnsV1VideoTemplateUserResumePost(
        @Body edith2ApiSnsV1VideoTemplateUserResumePostRequestBody: Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistUserResumeRes>, Edith2ConfiglistUserResumeRes>

    /**
     * The page size key is camelCase pageSize here, while the other paged endpoints use page_size.
     * Retrofit sends keys exactly as written. page and pageSize are BigDecimals, so
     * BigDecimal("10.0") would go out as pageSize=10.0.
     */
    @GET("/api/sns/v1/video_template/user_template")
    fun apiSnsV1VideoTemplateUserTemplateGet(
        @Query("user_id") userId: String,
        @Query("need_video_type") needVideoType: BigDecimal,
        @Query("page") page: BigDecimal,
        @Query("pageSize") pageSize: BigDecimal
    ): ApiResponse<JarvisBaseResponse<JarvisCapaTemplateRes>, JarvisCapaTemplateRes>

    /**
     * Takes no arguments; the payload is decoded as Edith2VideoAnimations.
     */
    @GET("/api/sns/v1/video_template/video_animation")
    fun apiSnsV1VideoTemplateVideoAnimationGet(): ApiResponse<Edith2BaseResponse<Edith2VideoAnimations>, Edith2VideoAnimations>

    /**
     * Takes no arguments and uses the Edith2 envelope.
     */
    @GET("/api/sns/v2/guide/template_banner")
    fun apiSnsV2GuideTemplateBannerGet(): ApiResponse<Edith2BaseResponse<Edith2ConfiglistTemplateBannerRes>, Edith2ConfiglistTemplateBannerRes>

    /**
     * Fetches one font by BigDecimal id into JarvisCapaMediaVideoFontDto. text_style uses the same
     * id shape but a different model.
     */
    @GET("/api/sns/v2/media/font")
    fun apiSnsV2MediaFontGet(
        @Query("id") `id`: BigDecimal
    ): ApiResponse<JarvisBaseResponse<JarvisCapaMediaVideoFontDto>, JarvisCapaMediaVideoFontDto>

    /**
     * Takes no arguments and uses the Jarvis envelope. text/style/font_styles below requires
     * activity_source and uses Edith2.
     */
    @GET("/api/sns/v2/media/font/styles")
    fun apiSnsV2MediaFontStylesGet(): ApiResponse<JarvisBaseResponse<JarvisCapaGetFontStylesResponse>, JarvisCapaGetFontStylesResponse>

    /**
     * The path uses the text/style segments, unlike the text_style endpoint below, which uses an
     * underscore.
     */
    @GET("/api/sns/v2/media/text/style/font_styles")
    fun apiSnsV2MediaTextStyleFontStylesGet(
        @Query("activity_source") activitySource: String
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistTextStyleTemplatesRes>, Edith2ConfiglistTextStyleTemplatesRes>

    /**
     * Fetches one text style by id into JarvisCapaMediaTitleFontDto.
     */
    @GET("/api/sns/v2/media/text_style")
    fun apiSnsV2MediaTextStyleGet(
        @Query("id") `id`: BigDecimal
    ): ApiResponse<JarvisBaseResponse<JarvisCapaMediaTitleFontDto>, JarvisCapaMediaTitleFontDto>

    /**
     * type is a BigDecimal here; other endpoints pass type as a String.
     */
    @GET("/api/sns/v2/media/text/style/templates")
    fun apiSnsV2MediaTextStyleTemplatesGet(
        @Query("type") type: BigDecimal
    ): ApiResponse<JarvisBaseResponse<JarvisCapaGetTitleFontTemplatesResponse>, JarvisCapaGetTitleFontTemplatesResponse>

    /**
     * POSTs JarvisCapaGenerateOneKeyStyleRequest and decodes
     * JarvisCapaGenerateOneKeyStyleResponse.
     */
    @POST("/api/sns/v2/media/video_models")
    fun apiSnsV2MediaVideoModelsPost(
        @Body jarvisCapaGenerateOneKeyStyleRequest: JarvisCapaGenerateOneKeyStyleRequest
    ): ApiResponse<JarvisBaseResponse<JarvisCapaGenerateOneKeyStyleResponse>, JarvisCapaGenerateOneKeyStyleResponse>

    /**
     * Takes a named request model as its body. The suggest/topics endpoint uses a generated body
     * type with a different reply.
     */
    @POST("/api/sns/v2/recommend/overt/topics")
    fun apiSnsV2RecommendOvertTopicsPost(
        @Body edith2SuggestOvertTopicRequest: Edith2SuggestOvertTopicRequest
    ): ApiResponse<Edith2BaseResponse<Edith2SuggestOvertTopicResponse>, Edith2SuggestOvertTopicResponse>

    /**
     * The reply is decoded as Edith2ConfiglistSuggestTopicsRes.
     */
    @POST("/api/sns/v2/recommend/suggest/topics")
    fun apiSnsV2RecommendSuggestTopicsPost(
        @Body edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody: Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistSuggestTopicsRes>, Edith2ConfiglistSuggestTopicsRes>

    /**
     * The path lies under /api/speechai, outside the sns tree.
     */
    @POST("/api/speechai/caption/rsync/get_caption")
    fun apiSpeechaiCaptionRsyncGetCaptionPost(
        @Body edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody: Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistGetCaptionRes>, Edith2ConfiglistGetCaptionRes>

    /**
     * POSTs its body and decodes Edith2ConfiglistnotExistFileIds inside the Edith2 envelope.
     */
    @POST("/api/uploader/cloudobjectexist")
    fun apiUploaderCloudobjectexistPost(
        @Body edith2ApiUploaderCloudobjectexistPostRequestBody: Edith2ApiUploaderCloudobjectexistPostRequestBody
    ): ApiResponse<Edith2BaseResponse<Edith2ConfiglistnotExistFileIds>, Edith2ConfiglistnotExistFileIds>

    /**
     * Takes no arguments; it is one of three system_service config endpoints, all using the Jarvis
     * envelope.
     */
    @GET("/api/sns/v2/system_service/capa_business_config")
    fun getCapaBusinessConfig(): ApiResponse<JarvisBaseResponse<JarvisCapaCapaBusinessConfig>, JarvisCapaCapaBusinessConfig>

    /**
     * scene is an Int, and note_id is a required String sent percent-encoded.
     */
    @GET("/api/sns/v2/system_service/capa_common_config")
    fun getCapaCommonConfig(
        @Query("scene") scene: Int,
        @Query("note_id") noteId: String
    ): ApiResponse<JarvisBaseResponse<JarvisCapaCapaCommonConfig>, JarvisCapaCapaCommonConfig>

    /**
     * file_id is a String and type is a BigDecimal; both are required.
     */
    @GET("/api/sns/v1/media/cover_calculate")
    fun getMediaCoverCalculate(
        @Query("file_id") fileId: String,
        @Query("type") type: BigDecimal
    ): ApiResponse<JarvisBaseResponse<JarvisMediaCoverCalculateResponse>, JarvisMediaCoverCalculateResponse>

    /**
     * Takes no arguments; the payload is decoded as JarvisCapaMediaToolConfig.
     */
    @GET("/api/sns/v2/system_service/media_tool_config")
    fun getMediaToolConfig(): ApiResponse<JarvisBaseResponse<JarvisCapaMediaToolConfig>, JarvisCapaMediaToolConfig>

    /**
     * Takes no arguments; the payload is decoded as JarvisPageLableCategoryRes.
     */
    @GET("/api/sns/v2/page/lable/category")
    fun getPageMarkCategory(): ApiResponse<JarvisBaseResponse<JarvisPageLableCategoryRes>, JarvisPageLableCategoryRes>

    /**
     * Sends seven required query parameters, in declaration order: keyword, page, page_size,
     * geo_info, type, search_id and region_type. keyword and geo_info are percent-encoded, so
     * callers pass raw text.
     */
    @GET("/api/sns/v6/page/search")
    fun getPageMarkSearch(
        @Query("keyword") keyword: String,
        @Query("page") page: BigDecimal,
        @Query("page_size") pageSize: BigDecimal,
        @Query("geo_info") geoInfo: String,
        @Query("type") type: String,
        @Query("search_id") searchId: String,
        @Query("region_type") regionType: BigDecimal
    ): ApiResponse<JarvisBaseResponse<JarvisPageSearchRes>, JarvisPageSearchRes>

    /**
     * Shares type, geo_info, page, page_size and region_type with page search but has no keyword
     * or search_id. Its query string starts with type because the parameter order differs.
     */
    @GET("/api/sns/v2/page/suggest")
    fun getPageMarkSuggest(
        @Query("type") type: String,
        @Query("geo_info") geoInfo: String,
        @Query("page") page: BigDecimal,
        @Query("page_size") pageSize: BigDecimal,
        @Query("region_type") regionType: BigDecimal
    ): ApiResponse<JarvisBaseResponse<JarvisCapaPageSuggestRes>, JarvisCapaPageSuggestRes>

    /**
     * The path uses the camelCase segment getUserTaxonomy. The call takes no arguments.
     */
    @GET("/api/sns/v1/user/getUserTaxonomy")
    fun getUserTaxonomy(): ApiResponse<JarvisBaseResponse<JarvisUseruserTaxonomy>, JarvisUseruserTaxonomy>

    /**
     * POSTs JarvisBatchGetLabelInfoRequest and decodes JarvisCapaBatchGetLabelInfoResponse inside
     * the Jarvis envelope.
     */
    @POST("/api/sns/v1/tag/batch_label")
    fun postTagBatchLabel(
        @Body jarvisBatchGetLabelInfoRequest: JarvisBatchGetLabelInfoRequest
    ): ApiResponse<JarvisBaseResponse<JarvisCapaBatchGetLabelInfoResponse>, JarvisCapaBatchGetLabelInfoResponse>

}
