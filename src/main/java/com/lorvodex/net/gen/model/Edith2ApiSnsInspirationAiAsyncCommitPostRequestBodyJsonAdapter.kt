/*
 * Prepares the six-name table for the commit body from the supplied Moshi. It also builds one
 * nullable adapter per distinct field type: string, BigDecimal, media array and Int.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsInspirationAiAsyncCommitPostRequestBodyJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ApiSnsInspirationAiAsyncCommitPostRequestBody>() {
  /**
   * Indexes 0 to 5 match the property order, from asyncRequestId to source.
   */
  private val options: Options = Options.of("asyncRequestId", "aiId", "cvOriginMedias",
      "operationType", "draftId", "source")

  /**
   * Only one string adapter is declared, although asyncRequestId and draftId are both String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
      "asyncRequestId").nullSafe()

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "aiId").nullSafe()

  private val nullableArrayOfApiSnsInspirationAiAsyncCommitCvOriginMediasAdapter:
      JsonAdapter<Array<ApiSnsInspirationAiAsyncCommitCvOriginMedias>?> =
      moshi.adapter<Array<ApiSnsInspirationAiAsyncCommitCvOriginMedias>>(Array<ApiSnsInspirationAiAsyncCommitCvOriginMedias>::class.java, emptySet(),
      "cvOriginMedias").nullSafe()

  /**
   * Int::class.java is the primitive int class. nullSafe wraps its adapter so a JSON null yields
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "operationType").nullSafe()

  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsInspirationAiAsyncCommitPostRequestBody>? =
      null

  override fun toString(): String = buildString(73) {
    append("GeneratedJsonAdapter(Edith2ApiSnsInspirationAiAsyncCommitPostRequestBody)")
  }
}
