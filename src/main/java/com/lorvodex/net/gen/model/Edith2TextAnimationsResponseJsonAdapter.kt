/*
 * Prepares JSON handling for Edith2TextAnimationsResponse. It uses a one-name table,
 * text_animations, and an animation-array adapter fetched from Moshi in init. The constructor slot
 * starts empty.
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

public class Edith2TextAnimationsResponseJsonAdapter(moshi: Moshi) :
    GenericBase<Edith2TextAnimationsResponse>() { 
        private var options:Options;
        private var nullableArrayOfEdith2TextAnimationAdapter:JsonAdapter<Array<Edith2TextAnimation>>;
        @Volatile
        private var constructorRef:Constructor<Edith2TextAnimationsResponse>? = null;
     init{
        // The plural text_animations here differs from text_animation in the single-animation
        // response adapter; keep the two apart when editing.
        this.options = Options.of("text_animations")
        this.nullableArrayOfEdith2TextAnimationAdapter = moshi.adapter()
    }
    override fun toString(): String{
            // The 50 equals the label's length in characters.
            return HashUtils.buildString(50, "GeneratedJsonAdapter(Edith2TextAnimationsResponse)")
    }
}
