/*
 * Holds Moshi setup for NoteProductReview on GenericBase: its ten JSON names and nullable adapters
 * for each kind of field value. The OptIn permits Moshi's experimental reified adapter() calls.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

/**
 * JSON adapter for [NoteProductReview].
 */
@Suppress("all")
class NoteProductReviewJsonAdapter(
    moshi: Moshi
) : GenericBase<NoteProductReview>() {
    /**
     * Options.of encodes the names once, so JsonReader.selectName can return each name's position,
     * from 0 for title to 9 for link.
     */
    private var options: Options = Options.of("title", "itemId", "mainItemId", "packageId",
    "image", "rating", "ratingDesc", "ratingIcons", "selectedDesc", "link")

    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter()

    private var nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter()

    private var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter()

    @Volatile
    private var constructorRef: Constructor<NoteProductReview>? = null

    public override fun toString(): String {
        return HashUtils.describe(39, "GeneratedJsonAdapter(NoteProductReview)")
    }

}
