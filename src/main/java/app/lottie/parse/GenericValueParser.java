/*
 * Stateless k0 implementation that hands the reader and scale to r_2.b and returns its result
 * unchanged.
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

import app.lottie.parse.k0;
import app.lottie.parse.r_2;

import java.io.IOException;

public final class GenericValueParser implements k0 {

    /**
     * A single shared instance, since the parser holds no state.
     */
    public static final GenericValueParser INSTANCE = new GenericValueParser();

    @Override
    public final Object a(JsonReader reader, float scale) throws IOException {
        return r_2.b(reader, scale);
    }

}
