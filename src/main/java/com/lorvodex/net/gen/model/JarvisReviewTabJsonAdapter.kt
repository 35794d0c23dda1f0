/*
 * Keeps the state of a GenericBase for JarvisReviewTab: eleven JSON key names, one nullable
 * adapter slot per value type and a cached constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisReviewTabJsonAdapter(
  moshi: Moshi
) : GenericBase<JarvisReviewTab>() {
  /**
   * Options.of fixes each key's index by its place in this list, so a name lookup gives 0 for
   * photo_album and 10 for is_ack, and reordering the list shifts every index.
   */
  private var options: Options = Options.of("photo_album", "image_template_info",
      "template_type", "photo_album_id", "review_id", "review_status", "image_album_id",
      "message", "icon_url", "title", "is_ack")

  private var nullableJarvisCapaPhotoAlbumsAdapter: GenericBase<JarvisCapaPhotoAlbums?>? = null

  private var nullableJarvisImageTemplateInfoAdapter: GenericBase<JarvisImageTemplateInfo?>? =
      null

  private var nullableIntAdapter: GenericBase<Int?>? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableBooleanAdapter: GenericBase<Boolean?>? = null

  /**
   * Marked volatile, so a constructor stored here by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<JarvisReviewTab>? = null

  override fun toString(): String = HashUtils.build(37, "GeneratedJsonAdapter(JarvisReviewTab)")
}
