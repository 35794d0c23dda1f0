/*
 * Prepares JSON reading for Edith2TextAnimationOfCategoryResponse. Its only name-table entry is
 * text_animation_categories, while the Kotlin property is called textAnimationOfCategory. The
 * category-array adapter comes from Moshi at construction.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import app.hash.HashUtils

public class Edith2TextAnimationOfCategoryResponseJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2TextAnimationOfCategoryResponse>() { 
        private var options:Options;
        private var nullableArrayOfEdith2TextAnimationCategoryAdapter:JsonAdapter<Array<Edith2TextAnimationCategory>>;
        @Volatile
        private var constructorRef:Constructor<Edith2TextAnimationOfCategoryResponse>? = null;
     init{
        // A one-entry table, so index 0 is the only name a reader can match against it.
        this.options = Options.of("text_animation_categories")
        this.nullableArrayOfEdith2TextAnimationCategoryAdapter = moshi.adapter()
    }
    override fun toString(): String{
            // The 59 is the label's length: 21 prefix characters, 37 of type name and one
            // parenthesis.
            return HashUtils.buildString(59, "GeneratedJsonAdapter(Edith2TextAnimationOfCategoryResponse)")
    }
}
