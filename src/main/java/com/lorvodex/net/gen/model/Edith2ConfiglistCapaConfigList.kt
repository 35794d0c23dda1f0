/*
 * Ten nullable settings; only plusDefaultTab has no default and must be passed. As a data class,
 * equals and hashCode compare showTabs and poiTypeList by array identity, not by contents.
 */
package com.lorvodex.net.gen.model

public data class Edith2ConfiglistCapaConfigList(
  public val plusDefaultTab: String?,
  /**
   * 展示的tab配置，有序
   *
   */
  public val showTabs: Array<Edith2CapaTabDto>? = null,
  public val tabType: Int? = null,
  /**
   * poi type list
   *
   */
  public val poiTypeList: Array<Edith2ConfiglistPoiType>? = null,
  /**
   * 弹窗频控
   *
   */
  public val popupFrequency: Edith2ConfiglistPopupFrequency? = null,
  /**
   * 是否开启智能模板
   *
   */
  public val enableIntelligentTemplate: Boolean? = null,
  /**
   * 是否聚合相册
   *
   */
  public val enableImageCluster: Boolean? = null,
  /**
   * 是否允许bbs相册未授权
   *
   */
  public val albumUnauthorized: Boolean? = null,
  /**
   * 是否开启本地模板能力
   *
   */
  public val enableTemplateLocal: Boolean? = null,
  public val plusBtnShowTabConfig: Edith2ConfiglistPlusBtnShowTabConfig? = null
)
