/*
 * Chains Fresco postprocessors into one, running them in list order so that each step reads the
 * bitmap the previous step produced. Instances come only from from(), which returns null for a
 * null or empty list and returns the single element of a one-item list unwrapped, so every
 * instance holds at least two steps.
 */
package com.meltezo.bitmap_utils.processor

import android.graphics.Bitmap
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.MultiCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.request.Postprocessor
import java.util.LinkedList

class MultiPostprocessor private constructor(postprocessors: List<Postprocessor>) :
    Postprocessor {
    private val mPostprocessors: List<Postprocessor>

    init {
        // Copies the list, so later changes to the caller's list do not alter the chain.
        mPostprocessors = LinkedList(postprocessors)
    }

    override fun getName(): String {
        val nameBuilder = StringBuilder()
        for (postprocessor in mPostprocessors) {
            if (nameBuilder.length > 0) {
                nameBuilder.append(",")
            }
            nameBuilder.append(postprocessor.name)
        }
        // For steps named a and b this yields "MultiPostProcessor (a,b)".
        nameBuilder.insert(0, "MultiPostProcessor (")
        nameBuilder.append(")")
        return nameBuilder.toString()
    }

    override fun getPostprocessorCacheKey(): CacheKey {
        val keyList: MutableList<CacheKey> = LinkedList()
        for (postprocessor in mPostprocessors) {
            // each key is put at the front of the list
            keyList.add(0, postprocessor.postprocessorCacheKey!!)
        }
        return MultiCacheKey(keyList)
    }

    override fun process(
        sourceBitmap: Bitmap,
        bitmapFactory: PlatformBitmapFactory
    ): CloseableReference<Bitmap> {
        var result: CloseableReference<Bitmap>? = null
        try {
            var previousResult: CloseableReference<Bitmap>? = null
            for (postprocessor in mPostprocessors) {
                //source is sourceBitmap else the previous result
                val source = if (previousResult == null) sourceBitmap else previousResult.get()
                result = postprocessor.process(source, bitmapFactory)
                // The step just run has already read previousResult, so that bitmap can be
                // released here and only the newest result stays open.
                CloseableReference.closeSafely(previousResult)
                //shares the same reference as result
                previousResult = result
            }
            //clone  refCount +1
            return result!!.clone()
        } finally {
            // Drops the loop's own reference. The clone returned above keeps the last bitmap alive
            // for the caller, who owns it and must close it.
            CloseableReference.closeSafely(result)
        }
    }

    companion object {
        fun from(postprocessors: List<Postprocessor>?): Postprocessor? {
            return if (postprocessors == null) {
                null
            } else {
                when (postprocessors.size) {
                    0 -> null
                    1 -> postprocessors[0]
                    else -> MultiPostprocessor(postprocessors)
                }
            }
        }
    }
}
