// Stands in for rxhttp.wrapper.parse.AbstractParser of RxHttp (com.ljx.rxhttp, not served): a Parser
// that knows its result Type (given, or read from an anonymous subclass's type argument) and reads a
// successful response's JSON body into it with Gson.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

public abstract class AbstractParser<T> implements Parser<T> {
    protected Type mType;

    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    protected AbstractParser(Type type) {
        mType = type;
    }

    /** The body text of a successful (2xx) response. */
    protected static String getResult(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }

    /**
     * This stub always reads with GsonUtil's one Gson; RxHttp's AbstractParser goes through the
     * request's converter, which is only Gson by default.
     */
    protected <R> R convert(Response response, Type type) throws IOException {
        String result = getResult(response);
        R value = GsonUtil.getObject(result, type);
        if (value == null) {
            throw new ParseException("-1", "unparsable body", response);
        }
        return value;
    }
}
