/*
 * Prebuilt options for the keys "nm", "mm" and "hd", matched as indexes 0, 1 and 2.
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonKeys {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

}
