package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistDemosJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ConfiglistDemos>() {

    private lateinit var options: Options
    private var stringAdapter: JsonAdapter<String>? = null
    private var arrayOfEdith2ConfiglistMaterialListAdapter:
            JsonAdapter<Array<Edith2ConfiglistMaterialList>>? = null
    private var edith2ConfiglistDemoDisplayinfoAdapter:
            JsonAdapter<Edith2ConfiglistDemoDisplayinfo>? = null
    /**
     * This one nullable BigDecimal adapter field matches the type of both demoExpiredTime and
     * outputDemoType.
     */
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistDemos>? = null

    override fun toString(): String {
        // Capacity 43 equals the text length: 21 for the prefix, 21 for the class name, 1 for the
        // bracket.
        return HashUtils.buildWithCapacity(43 , "GeneratedJsonAdapter(Edith2ConfiglistDemos)")
    }
}
