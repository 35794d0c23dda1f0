package com.lorvodex.net.gen.model

/**
 *
 * @property redOfficialVerified 是否红V
 * @property redOfficialVerifyType 认证类型
 * @property showRedOfficialVerifyIcon 是否展示认证icon
 * @property registerTime 注册时间
 * @property bindPhone 是否绑定手机号
 * @property onboardingPages 新手引导流程页序号
 */
data class Edith2LoginResponse(
    val bannerImage: String? = null,
    val blocked: Boolean? = null,
    val collected: Int? = null,
    val desc: String? = null,
    val fans: Int? = null,
    val follows: Int? = null,
    val gender: Int? = null,
    val imageb: String? = null,
    val images: String? = null,
    val liked: Int? = null,
    val location: String? = null,
    val ndiscovery: Int? = null,
    val needShowTagGuide: Boolean? = null,
    val needVerifyId: Boolean? = null,
    val nickname: String? = null,
    val officialRecommendInfo: String? = null,
    val recommendInfo: String? = null,
    val redId: String? = null,
    val redIdCanEdit: Boolean? = null,
    val redOfficialVerified: Boolean? = null,
    val redOfficialVerifyType: Int? = null,
    val showRedOfficialVerifyIcon: Boolean? = null,
    val registerTime: String? = null,
    val appFirstTime: String? = null,
    val score: Int? = null,
    val session: String? = null,
    val secureSession: String? = null,
    val devicePassword: String? = null,
    val shareLink: String? = null,
    val type: String? = null,
    val userExists: Boolean? = null,
    val userToken: String? = null,
    val userid: String? = null,
    val level: Edith2Level? = null,
    val bindPhone: Boolean? = null,
    val onboardingPages: Array<Int>? = null,
    val birthday: String? = null,
    val progressBar: Int? = null,
    val rearInterest: Boolean? = null,
    val onboardingStyle: String? = null,
    val onboardingFlowType: Int? = null,
    val phoneNumber: String? = null,
    val video2tabExp: Int? = null,
    val shopAs3tab: Int? = null,
    val loginExpMap: Edith2UserInfoLoginExpMap? = null
)
