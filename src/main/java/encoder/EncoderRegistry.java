/*
 * Keeps the encoder tables and the null-field flag that JsonEncoder passes to each new
 * JsonValueWriter. The constructor preloads value encoders for String, Boolean and Date.
 * registerEncoder adds object encoders. Each put is paired with a remove from the other table, so
 * a class sits in at most one table at a time.
 */
package encoder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class EncoderRegistry implements t3.b_2 {

    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;
    /**
     * When true, a named field whose value is null is left out together with its name, not written
     * as null.
     */
    public boolean ignoreNullValues = false;

    public static final class DateEncoder implements s3.e_2 {

        public static final SimpleDateFormat formatter;

        static {
            // The 'Z' suffix is literal text, so the formatter is pinned to UTC below for that
            // suffix to hold; for example, the Date at epoch 0 formats as
            // 1970-01-01T00:00:00.000Z.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatter = simpleDateFormat;
        }

        @Override
        public final void encode(Object obj, Object valueEncoderContext) throws IOException {
            ((s3.f_2) valueEncoderContext).add(formatter.format((Date) obj));
        }
    }

    public EncoderRegistry() {
        valueEncoders.put(String.class, StringEncoder.INSTANCE);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    /**
     * Returns this so registrations can be chained.
     */
    @Override
    public final t3.b_2 registerEncoder(Class cls, s3.c_2 objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
