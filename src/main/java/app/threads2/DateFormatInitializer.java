/*
 * Zero-argument factory whose shared instance creates a new SimpleDateFormat on each call, with a
 * pattern that uses dashes and an underscore instead of spaces or colons.
 */
package app.threads2;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

public final class DateFormatInitializer extends Lambda implements Function0 {
    public static final DateFormatInitializer INSTANCE = new DateFormatInitializer();

    public DateFormatInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
    }
}
