/*
 * Parses a point value from Lottie JSON, scaling it by the given factor; arrays and objects go to
 * r_2.b, and a bare number starts an inline point.
 */
package app.lottie.parse;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import app.lottie.parse.k0;
import app.lottie.parse.r_2;

import java.io.IOException;

public final class PointValueParser implements k0 {

    public static final PointValueParser INSTANCE = new PointValueParser();

    @Override
    public final Object a(JsonReader reader, float scale) throws IOException {
        JsonReader.Token type = reader.peek();
        if (type == JsonReader.Token.BEGIN_ARRAY) {
            return r_2.b(reader, scale);
        } else if (type == JsonReader.Token.BEGIN_OBJECT) {
            return r_2.b(reader, scale);
        } else if (type == JsonReader.Token.NUMBER) {
            // Java evaluates arguments left to right, so the first p() result is x and the second
            // is y; with scale 2, results 3 and 4 give (6, 8).
            PointF point = new PointF((float) reader.p() * scale, (float) reader.p() * scale);
            while (reader.n()) {
                reader.C();
            }
            return point;
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + type);
        }
    }
}
