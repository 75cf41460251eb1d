package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server: one decoded request (its params as the
 * app's postEncryptForm param wrote them, and the caller found from the session it carried).
 */
public class Call {
    private final StubServer server;
    private final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    Db.Account caller;

    Call(StubServer server, String path) {
        this.server = server;
        this.path = path;
    }

    public StubServer server() {
        return server;
    }

    public Db db() {
        return server.db();
    }

    public String path() {
        return path;
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    /** The param, or ApiError(Db.ERR_PARAM) when missing. */
    public String param(String name) {
        String v = params.get(name);
        if (v == null) throw new ApiError(Db.ERR_PARAM, "missing parameter " + name);
        return v;
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name) {
        return (int) longParam(name);
    }

    public int intParam(String name, int def) {
        return (int) longParam(name, def);
    }

    public long longParam(String name) {
        String v = param(name).trim();
        try {
            return v.contains(".") ? (long) Double.parseDouble(v) : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiError(Db.ERR_PARAM, "bad parameter " + name + "=" + v);
        }
    }

    public long longParam(String name, long def) {
        return has(name) ? longParam(name) : def;
    }

    /** The logged-in caller; ApiError(Db.ERR_SESSION) when the request carried no valid session. */
    public Db.Account me() {
        if (caller == null) throw new ApiError(Db.ERR_SESSION, "not logged in");
        return caller;
    }

    public Db.Account meOrNull() {
        return caller;
    }
}
