package app.collage4;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets Gson keep an element's payload and style, both abstract: each is written with its fields
 * plus "type", the simple name of its subclass, and read back as that subclass.
 */
public final class CollageJsonTypes implements TypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> base = type.getRawType();
        if (base != ElementPayload.class && base != OverlayElement.class) {
            return null;
        }
        TypeAdapter<JsonElement> trees = gson.getAdapter(JsonElement.class);
        TypeAdapterFactory self = this;
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                TypeAdapter<Object> sub = (TypeAdapter<Object>) gson.getDelegateAdapter(self, TypeToken.get(value.getClass()));
                JsonObject obj = sub.toJsonTree(value).getAsJsonObject();
                obj.addProperty("type", value.getClass().getSimpleName());
                trees.write(out, obj);
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                JsonElement tree = trees.read(in);
                if (tree == null || tree.isJsonNull()) {
                    return null;
                }
                JsonElement name = tree.getAsJsonObject().get("type");
                for (Class<?> sub : base.getDeclaredClasses()) {
                    if (name != null && base.isAssignableFrom(sub) && sub.getSimpleName().equals(name.getAsString())) {
                        return gson.getDelegateAdapter(self, TypeToken.get(sub)).fromJsonTree(tree);
                    }
                }
                throw new JsonParseException("unknown " + base.getSimpleName() + " type " + name);
            }
        };
    }
}
