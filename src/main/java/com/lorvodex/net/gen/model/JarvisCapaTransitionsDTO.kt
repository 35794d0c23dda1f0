/*
 * Transition effect entry with resource URL, MD5, durations and flags; every field is nullable and
 * defaults to null.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaTransitionsDTO(
    val id: Int?=null,
    val name: String?=null,
    val iconUrl: String?=null,
    val resourceUrl: String?=null,
    val resourceMd5: String?=null,
    val duration: Int?=null,
    val rmmsId: Int?=null,
    val costDuration: Boolean?=null,
    val ability: Int?=null,
)
