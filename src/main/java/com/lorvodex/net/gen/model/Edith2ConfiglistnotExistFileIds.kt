/*
 * Wraps a required but nullable string array; data-class equals and hashCode compare an Array by
 * identity, not contents.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistnotExistFileIds (

    val notExistFileIds: Array<String>?

)
