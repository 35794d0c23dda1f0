/*
 * Supplies a Fresco factory whose pipeline getter wraps the base factory's pipeline in
 * XYImagePipelineProxy, so callers receive the proxy while the base pipeline does the work.
 */
package com.meltezo.bitmap_utils.proxy

import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import java.util.HashSet

public class XYImagePipelineFactory(config: ImagePipelineConfig) :
    ImagePipelineFactory(config) {

    /**
     * Builds a new proxy on each call, passing null and empty base arguments that the proxy's
     * overrides do not read.
     */
    override fun getImagePipeline(): XYImagePipelineProxy {
        val source = super.getImagePipeline()
       return XYImagePipelineProxy(
            source,
            null,
            HashSet(0),
            HashSet(0),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
