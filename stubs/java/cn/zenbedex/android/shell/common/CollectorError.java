// Stand-in for the device-fingerprint SDK (cn.zenbedex.android, renamed; not served) that
// cn.zenbedex.android.core.DeviceInfoCollector calls: only the members it uses. Nothing is collected
// or sent here; every value is inert.
package cn.zenbedex.android.shell.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The errors of the last collection, by type. */
public class CollectorError {
    public enum TYPE { ERROR_SHORT_INTERVAL, ERROR_PROFILE_DELAY, ERROR_ALWAYS_DEMOTION, ERROR_PROFILE_FAILED, ERROR_JSONERROR }

    private static final Map<TYPE, String> errors = new LinkedHashMap<>();

    public static synchronized void addError(TYPE type, String msg) {
        errors.put(type, msg);
    }

    public static void addError(TYPE type, JSONObject msg) {
        addError(type, String.valueOf(msg));
    }

    public static synchronized void remove(TYPE type) {
        errors.remove(type);
    }

    public static synchronized String getErrorCode() {
        return errors.isEmpty() ? "" : String.valueOf(errors.keySet().iterator().next().ordinal());
    }

    public static synchronized String getErrorMsg() {
        return errors.isEmpty() ? "" : errors.values().iterator().next();
    }

    public static JSONObject catchErr(Throwable t) {
        JSONObject o = new JSONObject();
        try {
            o.put("error", String.valueOf(t));
        } catch (JSONException ignored) {
        }
        return o;
    }
}
