/*
 * Converts Edith2ConfiglistCapaConfigList to and from a JSON object with ten snake_case keys. The
 * constructor resolves seven adapters from the Moshi instance, one per distinct field type, so the
 * four Boolean flags share one adapter. Nested objects and arrays are handled entirely by their
 * own adapters. fromJson maps each key through the options table to a local and builds the object
 * once the closing brace is read. toJson writes all ten keys in that same order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class Edith2ConfiglistCapaConfigListJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistCapaConfigList>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson must
   * stay in step with it; for example, inserting a key before tab_type would shift tab_type from 2
   * to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plus_default_tab", "show_tabs",
      "tab_type", "poi_type_list", "popup_frequency", "enable_intelligent_template",
      "enable_image_cluster", "album_unauthorized", "enable_template_local",
      "plus_btn_show_tab_config")

  /**
   * Only plus_default_tab uses this String adapter, and a JSON null there yields a null
   * plusDefaultTab.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "plusDefaultTab")

  private val nullableArrayOfEdith2CapaTabDtoAdapter: JsonAdapter<Array<Edith2CapaTabDto>?> =
      moshi.adapter<Array<Edith2CapaTabDto>?>(Types.arrayOf(Edith2CapaTabDto::class.java),
      emptySet(), "showTabs")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null; a value such
   * as 2.5 for tab_type is still rejected as not an int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "tabType")

  private val nullableArrayOfEdith2ConfiglistPoiTypeAdapter:
      JsonAdapter<Array<Edith2ConfiglistPoiType>?> =
      moshi.adapter<Array<Edith2ConfiglistPoiType>?>(
      Types.arrayOf(Edith2ConfiglistPoiType::class.java), emptySet(), "poiTypeList")

  private val nullableEdith2ConfiglistPopupFrequencyAdapter:
      JsonAdapter<Edith2ConfiglistPopupFrequency?> =
      moshi.adapter<Edith2ConfiglistPopupFrequency?>(Edith2ConfiglistPopupFrequency::class.java,
      emptySet(), "popupFrequency")

  /**
   * One Boolean adapter serves all four flags; the enableIntelligentTemplate label is just the
   * first of them.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
      "enableIntelligentTemplate")

  private val nullableEdith2ConfiglistPlusBtnShowTabConfigAdapter:
      JsonAdapter<Edith2ConfiglistPlusBtnShowTabConfig?> =
      moshi.adapter<Edith2ConfiglistPlusBtnShowTabConfig?>(
      Edith2ConfiglistPlusBtnShowTabConfig::class.java, emptySet(), "plusBtnShowTabConfig")

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistCapaConfigList>? = null

  /**
   * 52 = 21 for the prefix + 30 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Edith2ConfiglistCapaConfigList").append(')') }

  override fun fromJson(reader: JsonReader): Edith2ConfiglistCapaConfigList {
    var plusDefaultTab: String? = null
    var showTabs: Array<Edith2CapaTabDto>? = null
    var tabType: Int? = null
    var poiTypeList: Array<Edith2ConfiglistPoiType>? = null
    var popupFrequency: Edith2ConfiglistPopupFrequency? = null
    var enableIntelligentTemplate: Boolean? = null
    var enableImageCluster: Boolean? = null
    var albumUnauthorized: Boolean? = null
    var enableTemplateLocal: Boolean? = null
    var plusBtnShowTabConfig: Edith2ConfiglistPlusBtnShowTabConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> plusDefaultTab = stringAdapter.fromJson(reader)
        1 -> showTabs = nullableArrayOfEdith2CapaTabDtoAdapter.fromJson(reader)
        2 -> tabType = nullableIntAdapter.fromJson(reader)
        3 -> poiTypeList = nullableArrayOfEdith2ConfiglistPoiTypeAdapter.fromJson(reader)
        4 -> popupFrequency = nullableEdith2ConfiglistPopupFrequencyAdapter.fromJson(reader)
        5 -> enableIntelligentTemplate = nullableBooleanAdapter.fromJson(reader)
        6 -> enableImageCluster = nullableBooleanAdapter.fromJson(reader)
        7 -> albumUnauthorized = nullableBooleanAdapter.fromJson(reader)
        8 -> enableTemplateLocal = nullableBooleanAdapter.fromJson(reader)
        9 -> plusBtnShowTabConfig =
            nullableEdith2ConfiglistPlusBtnShowTabConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName has to run first;
          // skipValue then discards the whole value, including nested objects and arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys leave their locals null, the same as the constructor defaults, and a key seen
    // twice keeps its last value.
    return Edith2ConfiglistCapaConfigList(
        plusDefaultTab = plusDefaultTab,
        showTabs = showTabs,
        tabType = tabType,
        poiTypeList = poiTypeList,
        popupFrequency = popupFrequency,
        enableIntelligentTemplate = enableIntelligentTemplate,
        enableImageCluster = enableImageCluster,
        albumUnauthorized = albumUnauthorized,
        enableTemplateLocal = enableTemplateLocal,
        plusBtnShowTabConfig = plusBtnShowTabConfig
    )
  }

  override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistCapaConfigList?) {
    // fromJson never returns null and toJson refuses it, so a nullable config needs this adapter
    // wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in options order regardless of input order, and null fields keep their key only
    // when the writer serializes nulls.
    writer.beginObject()
    writer.name("plus_default_tab")
    stringAdapter.toJson(writer, value_.plusDefaultTab)
    writer.name("show_tabs")
    nullableArrayOfEdith2CapaTabDtoAdapter.toJson(writer, value_.showTabs)
    writer.name("tab_type")
    nullableIntAdapter.toJson(writer, value_.tabType)
    writer.name("poi_type_list")
    nullableArrayOfEdith2ConfiglistPoiTypeAdapter.toJson(writer, value_.poiTypeList)
    writer.name("popup_frequency")
    nullableEdith2ConfiglistPopupFrequencyAdapter.toJson(writer, value_.popupFrequency)
    writer.name("enable_intelligent_template")
    nullableBooleanAdapter.toJson(writer, value_.enableIntelligentTemplate)
    writer.name("enable_image_cluster")
    nullableBooleanAdapter.toJson(writer, value_.enableImageCluster)
    writer.name("album_unauthorized")
    nullableBooleanAdapter.toJson(writer, value_.albumUnauthorized)
    writer.name("enable_template_local")
    nullableBooleanAdapter.toJson(writer, value_.enableTemplateLocal)
    writer.name("plus_btn_show_tab_config")
    nullableEdith2ConfiglistPlusBtnShowTabConfigAdapter.toJson(writer, value_.plusBtnShowTabConfig)
    writer.endObject()
  }
}
