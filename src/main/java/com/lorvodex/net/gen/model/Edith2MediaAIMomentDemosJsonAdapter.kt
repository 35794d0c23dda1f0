package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * AI相册模板列表
 *
 */
class Edith2MediaAIMomentDemosJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentDemos>() {
    private lateinit var options: JsonReader.Options

    /**
     * Shared by demo_id and demo_json_infos, which are both required Strings.
     */
    private lateinit var stringAdapter: JsonAdapter<String>

    private lateinit var arrayOfEdith2MediaAIMomentMaterialListAdapter: JsonAdapter<Array<Edith2MediaAIMomentMaterialList>>

    private lateinit var edith2MediaAIMomentDemoDisplayinfoAdapter: JsonAdapter<Edith2MediaAIMomentDemoDisplayinfo>

    /**
     * Nullable only for demo_expired_time, the one field that defaults to null. All other fields
     * are required.
     */
    private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAIMomentDemos>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentDemos)"
}
