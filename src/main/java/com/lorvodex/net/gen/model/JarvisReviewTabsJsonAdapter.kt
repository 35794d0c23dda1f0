/*
 * Keeps the state of a GenericBase for JarvisReviewTabs: one JSON key name, a slot for an adapter
 * of nullable review tab arrays, and a cached constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class JarvisReviewTabsJsonAdapter(
  moshi: Moshi
) : GenericBase<JarvisReviewTabs>() {
  /**
   * The single key, review_tabs, sits at index 0.
   */
  private var options: Options = Options.of("review_tabs")

  private var nullableArrayOfJarvisReviewTabAdapter: GenericBase<Array<JarvisReviewTab>?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisReviewTabs>? = null

  override fun toString(): String = HashUtils.build(38, "GeneratedJsonAdapter(JarvisReviewTabs)")
}
