package com.lorvodex.net.gen.model

import app.base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import java.lang.reflect.Constructor
import app.hash.HashUtils

public class Edith2TextAnimationOfCategoryResponseJsonAdapter(moshi: AdapterProvider) :
    GenericBase<Edith2TextAnimationOfCategoryResponse>() { 
        private var options:JsonOptions;
        private var nullableArrayOfEdith2TextAnimationCategoryAdapter:GenericBase<Array<Edith2TextAnimationCategory>>;
        @Volatile
        private var constructorRef:Constructor<Edith2TextAnimationOfCategoryResponse>? = null;
     init{
        // The snake_case key differs from the property name textAnimationOfCategory. Renaming the
        // property leaves this key unchanged.
        this.options = JsonOptions.of("text_animation_categories")
        this.nullableArrayOfEdith2TextAnimationCategoryAdapter = moshi.adapter()
    }
    override fun toString(): String{
            // 59 is the length of the string: 21 + 37 + 1.
            return HashUtils.buildString(59, "GeneratedJsonAdapter(Edith2TextAnimationOfCategoryResponse)")
    }
}
