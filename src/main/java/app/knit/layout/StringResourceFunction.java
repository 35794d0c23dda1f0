/*
 * Wraps an activity as a one-argument function that turns a string resource ID into its text
 * through Context.getString.
 */
package app.knit.layout;

import android.content.Context;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Adapter function ref: (Int) -> String */
public final class StringResourceFunction extends FunctionReferenceImpl
    implements Function1 {
  public StringResourceFunction(KnitEditorActivity activity) {
    super(1, activity, Context.class, "getString", "getString(I)Ljava/lang/String;", 0);
  }

  @Override
  public final Object invoke(Object resId) {
    // Throws ClassCastException if the argument is not a Number.
    int intValue = ((Number) resId).intValue();
    return ((Context) this.receiver).getString(intValue);
  }
}
