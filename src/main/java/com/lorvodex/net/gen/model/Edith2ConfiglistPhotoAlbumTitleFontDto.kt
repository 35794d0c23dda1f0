/*
 * Immutable photo album title font record: identifiers and numeric codes held as BigDecimal,
 * resource references paired with md5 strings, and an array of font styles, every field nullable
 * and null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistPhotoAlbumTitleFontDto(
	val id: BigDecimal? = null,
	val realId: BigDecimal? = null,
	val name: String? = null,
	val icon: String? = null,
	val textPackage: String? = null,
	val md5: String? = null,
	val frameAnimationResource: String? = null,
	val frameMd5: String? = null,
	val jsonInfo: String? = null,
	val fontStyles: Array<Edith2FontStyleDto>? = null,
	val sourcePackageUrl: String? = null,
	val sourcePackageMd5: String? = null,
	val processorType: BigDecimal? = null,
	val type: BigDecimal? = null
)
