// Stands in for rxhttp.wrapper.parse.SimpleParser of RxHttp (com.ljx.rxhttp, not served): reads the
// whole JSON body as the given type (a String type gets the body text as it is).
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

public class SimpleParser<T> extends AbstractParser<T> {

    protected SimpleParser() {
        super();
    }

    public SimpleParser(Type type) {
        super(type);
    }

    public static <T> SimpleParser<T> get(Class<T> type) {
        return new SimpleParser<>(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        if (mType == String.class) {
            return (T) getResult(response);
        }
        return convert(response, mType);
    }
}
