/*
 * Streams Java values as JSON through Android's JsonWriter. It implements both context interfaces
 * that encoders are handed: add calls with a field descriptor write a name and a value, and bare
 * add calls write a value alone. writeValue picks the encoding by runtime type in a fixed order:
 * null, Number, arrays, Collection, Map, exact-class object encoder, exact-class value encoder,
 * Enum, and finally the fallback. Map entries and fields from object encoders go through
 * writeNamedValue, which writes the name and then recurses into writeValue, so nesting follows the
 * value's structure.
 */
package encoder;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements s3.d, s3.f_2 {

    /**
     * Looked up with obj.getClass(), so only exact classes match; a subclass of a registered class
     * does not.
     */
    public final Map<Class<?>, s3.c_2<?>> objectEncoders;
    public final Map<Class<?>, s3.e_2<?>> valueEncoders;
    public final s3.c_2<Object> fallbackEncoder;
    public final JsonWriter writer;
    public final boolean ignoreNullValues;
    /**
     * Starts true; checkActive throws once it is false, so every guarded write requires it to stay
     * true.
     */
    public boolean atRoot = true;

    /**
     * Writes the name and then the raw long. The null check in writeNamedValue is skipped because
     * a primitive cannot be null.
     */
    @Override
    public final s3.d add(s3.b_2 fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.a;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(value);
        return this;
    }

    /**
     * Goes through writeNamedValue so the ignoreNullValues rule applies to object fields.
     */
    @Override
    public final s3.d add(s3.b_2 fieldDescriptor, Object obj) throws IOException {
        return writeNamedValue(obj, fieldDescriptor.a);
    }

    /**
     * Entry point for StringEncoder and DateEncoder, which write a single JSON string.
     */
    @Override
    public final s3.f_2 add(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final s3.f_2 add(boolean bool) throws IOException {
        checkActive();
        this.writer.value(bool);
        return this;
    }

    /**
     * Keeps the registry's maps by reference, so encoders registered later are still visible to
     * this writer.
     */
    public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, FallbackEncoder fallbackEncoder, boolean z) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = z;
    }

    public final JsonValueWriter writeValue(Object obj) throws IOException {
        // One index shared by whichever array branch runs; only one branch runs per call.
        int i = 0;
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        // Number is checked before arrays and tables, so a boxed number is never looked up in the
        // encoder maps.
        if (obj instanceof Number) {
            this.writer.value((Number) obj);
            return this;
        }
        boolean z = obj.getClass().isArray();
        JsonWriter jsonWriter = this.writer;
        if (z) {
            // Byte arrays are written as a single Base64 string rather than a JSON array.
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                checkActive();
                // Flag 2 is Base64.NO_WRAP, giving one line with no newlines; for example, bytes
                // {1, 2, 3} become "AQID".
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] iArr = (int[]) obj;
                int length = iArr.length;
                while (i < length) {
                    jsonWriter.value(iArr[i]);
                    i++;
                }
            } else if (obj instanceof long[]) {
                long[] jArr = (long[]) obj;
                int length2 = jArr.length;
                while (i < length2) {
                    long j = jArr[i];
                    checkActive();
                    jsonWriter.value(j);
                    i++;
                }
            } else if (obj instanceof double[]) {
                double[] dArr = (double[]) obj;
                int length3 = dArr.length;
                while (i < length3) {
                    jsonWriter.value(dArr[i]);
                    i++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] zArr = (boolean[]) obj;
                int length4 = zArr.length;
                while (i < length4) {
                    jsonWriter.value(zArr[i]);
                    i++;
                }
            } else if (obj instanceof Number[]) {
                Number[] numberArr = (Number[]) obj;
                int length5 = numberArr.length;
                while (i < length5) {
                    writeValue(numberArr[i]);
                    i++;
                }
            } else {
                // Any other reference array recurses per element, so nested arrays, maps and
                // objects nest in the JSON.
                Object[] objArr = (Object[]) obj;
                int length6 = objArr.length;
                while (i < length6) {
                    writeValue(objArr[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Elements are written in the collection's iteration order.
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                writeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        // Each entry becomes a field named by its key; the cast to String is what enforces String
        // keys.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    writeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls = obj.getClass();
        // Object encoders are wrapped in begin/endObject and write their fields back through this
        // writer's add methods.
        s3.c_2 objectEncoder = this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class<?> cls2 = obj.getClass();
        // Value encoders get no wrapper and must write exactly one value.
        s3.e_2 valueEncoder = this.valueEncoders.get(cls2);
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        // Enums are checked after both tables, so a registered encoder wins over the plain name();
        // with none, for example, an enum constant RED is written as "RED".
        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            checkActive();
            jsonWriter.value(name);
            return this;
        }
        // With FallbackEncoder the exception is thrown after beginObject, so no endObject is
        // written.
        jsonWriter.beginObject();
        this.fallbackEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * With ignoreNullValues false, a null value is written as "name": null; with it true, nothing
     * at all is written for that field.
     */
    public final JsonValueWriter writeNamedValue(Object obj, String str) throws IOException {
        boolean z = this.ignoreNullValues;
        JsonWriter jsonWriter = this.writer;
        JsonValueWriter jsonValueWriter = this;
        // With ignoreNullValues set, a null field is left out together with its name.
        if (z) {
            if (obj == null) {
                return jsonValueWriter;
            }
            jsonValueWriter.checkActive();
            jsonWriter.name(str);
            return jsonValueWriter.writeValue(obj);
        }
        jsonValueWriter.checkActive();
        jsonWriter.name(str);
        return jsonValueWriter.writeValue(obj);
    }

    /**
     * Guards writes against a context that is no longer the active one, throwing
     * IllegalStateException.
     */
    public final void checkActive() throws IOException {
        if (!this.atRoot) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
