// Stand-in for RxHttp 2.6's GsonUtil: one Gson without HTML escaping, whose String fields take any JSON value
// (an object or array is kept as its JSON text).
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class GsonUtil {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    JsonToken t = in.peek();
                    if (t == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    if (t == JsonToken.BEGIN_OBJECT || t == JsonToken.BEGIN_ARRAY) return JsonParser.parseReader(in).toString();
                    if (t == JsonToken.BOOLEAN) return String.valueOf(in.nextBoolean());
                    return in.nextString();
                }
            }).create();

    public static <T> T getObject(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
