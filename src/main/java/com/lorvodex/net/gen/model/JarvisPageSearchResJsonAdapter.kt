/*
 * Maps JarvisPageSearchRes to and from a JSON object holding five optional arrays: locations,
 * users, and three lists of goods. The three goods lists share one array adapter. Two of them use
 * snake_case JSON names, goods_order and goods_seller, which differ from their camelCase property
 * names. fromJson matches keys through options, skips any it does not know, and builds the result
 * from five nullable locals. toJson writes the same five JSON names in the same order, so a read
 * followed by a write keeps the snake_case spelling.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisPageSearchResJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisPageSearchRes>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisPageSearchRes?>? = null

    private var nullableArrayOfJarvisLocationDescInfoAdapter: JsonAdapter<Array<JarvisLocationDescInfo>?>
    private var nullableArrayOfJarvisCapaUserInfoAdapter: JsonAdapter<Array<JarvisCapaUserInfo>?>
    private var nullableArrayOfJarvisCapaGoodInfoAdapter: JsonAdapter<Array<JarvisCapaGoodInfo>?>

    init {
        // Matching is exact. A body that sends goodsOrder or goodsSeller in camelCase matches
        // nothing and is skipped, which leaves those properties null.
        options = JsonReader.Options.of(
            "locations",
            "users",
            "goods",
            "goods_order",
            "goods_seller"
        )

        nullableArrayOfJarvisLocationDescInfoAdapter = moshi.adapter<Array<JarvisLocationDescInfo>?>(
            Types.arrayOf(JarvisLocationDescInfo::class.java),
            emptySet(),
            "locations"
        ).nullSafe()
        nullableArrayOfJarvisCapaUserInfoAdapter = moshi.adapter<Array<JarvisCapaUserInfo>?>(
            Types.arrayOf(JarvisCapaUserInfo::class.java),
            emptySet(),
            "users"
        ).nullSafe()
        // This one adapter serves goods, goods_order and goods_seller, because all three hold
        // JarvisCapaGoodInfo elements. The "goods" label only marks lookup errors.
        nullableArrayOfJarvisCapaGoodInfoAdapter = moshi.adapter<Array<JarvisCapaGoodInfo>?>(
            Types.arrayOf(JarvisCapaGoodInfo::class.java),
            emptySet(),
            "goods"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(41, "GeneratedJsonAdapter(JarvisPageSearchRes)")

    override fun fromJson(reader: JsonReader): JarvisPageSearchRes {
        var locations: Array<JarvisLocationDescInfo>? = null
        var users: Array<JarvisCapaUserInfo>? = null
        var goods: Array<JarvisCapaGoodInfo>? = null
        var goodsOrder: Array<JarvisCapaGoodInfo>? = null
        var goodsSeller: Array<JarvisCapaGoodInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"goods_order":[{}], "goodsOrder":[{}]} matches goods_order at
                // position 3 and fills goodsOrder. The camelCase key returns -1 and is skipped.
                0 -> locations = nullableArrayOfJarvisLocationDescInfoAdapter.fromJson(reader)
                1 -> users = nullableArrayOfJarvisCapaUserInfoAdapter.fromJson(reader)
                2 -> goods = nullableArrayOfJarvisCapaGoodInfoAdapter.fromJson(reader)
                // Positions 3 and 4 map the snake_case names onto the goodsOrder and goodsSeller
                // properties.
                3 -> goodsOrder = nullableArrayOfJarvisCapaGoodInfoAdapter.fromJson(reader)
                4 -> goodsSeller = nullableArrayOfJarvisCapaGoodInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, and nested values under them, are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any array that was not present in the JSON is passed as null, not as an empty array.
        return JarvisPageSearchRes(
            locations = locations,
            users = users,
            goods = goods,
            goodsOrder = goodsOrder,
            goodsSeller = goodsSeller
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisPageSearchRes?) {
        // A null result is refused. A nullSafe() wrapper is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        nullableArrayOfJarvisLocationDescInfoAdapter.toJson(writer, value.locations)
        writer.name("users")
        nullableArrayOfJarvisCapaUserInfoAdapter.toJson(writer, value.users)
        writer.name("goods")
        nullableArrayOfJarvisCapaGoodInfoAdapter.toJson(writer, value.goods)
        // The property goodsOrder is written under its snake_case JSON name so that it matches
        // what fromJson expects.
        writer.name("goods_order")
        nullableArrayOfJarvisCapaGoodInfoAdapter.toJson(writer, value.goodsOrder)
        writer.name("goods_seller")
        nullableArrayOfJarvisCapaGoodInfoAdapter.toJson(writer, value.goodsSeller)
        writer.endObject()
    }
}
