/*
 * Sets up JSON handling for Edith2TextAnimationResponse. It uses a one-name table holding
 * text_animation and a single animation adapter from Moshi, both created once per adapter
 * instance. toString returns a fixed label.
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

public class Edith2TextAnimationResponseJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2TextAnimationResponse>() { 
        private var options:Options;
        private var nullableEdith2TextAnimationAdapter:JsonAdapter<Edith2TextAnimation>;
        @Volatile
        private var constructorRef:Constructor<Edith2TextAnimationResponse>? = null;
     init{
        this.options = Options.of("text_animation")
        this.nullableEdith2TextAnimationAdapter = moshi.adapter()
    }
    override fun toString(): String{
            return HashUtils.buildString(49, "GeneratedJsonAdapter(Edith2TextAnimationResponse)")
    }
}
