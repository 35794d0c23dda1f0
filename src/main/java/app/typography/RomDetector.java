/*
 * Sorts the running device into an integer ROM type, first by Android version and then by
 * manufacturer and brand names in a fixed priority order. The first branch that matches wins, so a
 * device that fits several groups gets the earliest type.
 */
package app.typography;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import util.CollectionUtils;

public final class RomDetector {

  /**
   * Name-to-code table for the values getRomType returns; the method itself returns literals and
   * does not read this map.
   */
  public static final Map<String, Integer> romTypes = kotlin.collections.MapsKt.mapOf(
      new Pair<String, Integer>("", 0),
      new Pair<String, Integer>("HONOR", 1),
      new Pair<String, Integer>("", 2),
      new Pair<String, Integer>("OPPO", 3),
      new Pair<String, Integer>("VIVO", 4),
      new Pair<String, Integer>("ABOVE_Q", 5),
      new Pair<String, Integer>("BELOW_Q", 6)
  );

  public static int getRomType() {
    // Devices below Android 10 (Q) skip every name check and get 6.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Lower-casing with Locale.ENGLISH keeps these comparisons the same under locales with other
      // case rules.
      final String subject = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
      int romType = 0;
      if ((Intrinsics.areEqual(subject, "") || Intrinsics.areEqual(Build.BRAND.toLowerCase(Locale.ENGLISH), ""))) {
        romType = 0;
      } else if ((Intrinsics.areEqual(subject, "honor") || Intrinsics.areEqual(Build.BRAND.toLowerCase(Locale.ENGLISH), "honor"))) {
        romType = 1;
      } else if (CollectionUtils.matchesBrand("") || CollectionUtils.matchesBrand("meitu") || CollectionUtils.matchesBrand("redmi")) {
        romType = 2;
      } else if (CollectionUtils.matchesBrand("oppo")
          || CollectionUtils.matchesBrand("realme")
          || CollectionUtils.matchesBrand("oneplus")) {
        romType = 3;
      } else if (Intrinsics.areEqual(subject, "vivo") || Intrinsics.areEqual(Build.BRAND.toLowerCase(Locale.ENGLISH), "vivo")) {
        romType = 4;
      } else {
        // An Android 10+ device that matches none of the listed names falls back to 5.
        romType = 5;
      }

      return romType;
    } else {
      return 6;
    }
  }
}
