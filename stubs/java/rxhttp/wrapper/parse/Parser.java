// Stands in for rxhttp.wrapper.parse.Parser of RxHttp (com.ljx.rxhttp, not served): turns an OkHttp
// Response into a value.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
