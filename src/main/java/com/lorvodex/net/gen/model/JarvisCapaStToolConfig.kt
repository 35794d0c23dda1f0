/*
 * Pairs a license with model test resources; both arguments must be passed, though either may be
 * null.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaStToolConfig(
        val license: JarvisCapaLicense?,
        val modelTestResources: Array<JarvisCapaModelTestResource>?,

)
