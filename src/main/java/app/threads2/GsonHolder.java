/*
 * Hands out shared Gson instances through lazy holders: the default and pretty-printing ones are
 * built on the first getter call and reused afterwards, with Kotlin's lazy synchronizing that
 * first build.
 */
package app.threads2;

import com.google.gson.Gson;

import kotlin.Lazy;

public final class GsonHolder {

  public static final Lazy GSON = kotlin.LazyKt.lazy(DefaultGsonInitializer.INSTANCE);

  public static final Lazy PRETTY_GSON = kotlin.LazyKt.lazy(PrettyGsonInitializer.INSTANCE);


  static {
    kotlin.LazyKt.lazy(ExposeGsonInitializer.INSTANCE);
    kotlin.LazyKt.lazy(PrettyExposeGsonInitializer.INSTANCE);
  }


  public static Gson getGson() {
    return (Gson) GSON.getValue();
  }

  public static Gson getPrettyGson() {
    return (Gson) PRETTY_GSON.getValue();
  }

}
