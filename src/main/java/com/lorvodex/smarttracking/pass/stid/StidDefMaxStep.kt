package com.lorvodex.smarttracking.pass.stid

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by their snake_case keys. A key absent from the JSON leaves its step at 0.
 */
@Keep
class StidDefMaxStep {

    /** Search Id 步长配置 */
    @SerializedName("st_search_id_max_step")
    var stSearchIdMaxStep: Int = 0

    /** goods id 步长配置 */
    @SerializedName("st_goods_id_max_step")
    var stGoodsIdMaxStep: Int = 0

    /** 广告 id 步长配置 */
    @SerializedName("st_ad_id_max_step")
    var stAdIdMaxStep: Int = 0

    /** Reco id 步长配置 */
    @SerializedName("st_reco_id_max_step")
    var stRecoIdMaxStep: Int = 0
}
