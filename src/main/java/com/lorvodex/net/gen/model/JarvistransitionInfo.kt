package com.lorvodex.net.gen.model

/**
 * @param id: Int?
 * @param name: String?
 * @param resourceUrl: String?
 * @param resourceMd5: String?
 * @param iconUrl: String?
 * @param duration: Int?
 * @param orderIdx: Int?
 * @param rmmsId: Int?
 * @param costDuration: Boolean?
 * @param ability: Int?
 */
public data class JarvistransitionInfo(
  public val id: Int? = null,
  public val name: String? = null,
  public val resourceUrl: String? = null,
  public val resourceMd5: String? = null,
  public val iconUrl: String? = null,
  public val duration: Int? = null,
  public val orderIdx: Int? = null,
  public val rmmsId: Int? = null,
  public val costDuration: Boolean? = null,
  public val ability: Int? = null,
)
