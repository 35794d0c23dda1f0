/*
 * Factory for a Gson that indents its output and handles only fields annotated with Expose; each
 * invoke call returns a new instance.
 */
package app.threads2;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PrettyExposeGsonInitializer extends Lambda implements Function0 {
  public static final PrettyExposeGsonInitializer INSTANCE = new PrettyExposeGsonInitializer();

  public PrettyExposeGsonInitializer() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation().create();
  }

}
