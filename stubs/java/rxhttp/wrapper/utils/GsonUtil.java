// Stands in for rxhttp.wrapper.utils.GsonUtil of RxHttp (com.ljx.rxhttp, not served): the shared Gson
// and null-on-failure JSON reading.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public static Gson buildGson() {
        return GSON;
    }

    /** The JSON read as {@code type}, or null if it is empty or does not parse. */
    public static <T> T getObject(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
