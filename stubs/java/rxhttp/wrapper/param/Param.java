// Stands in for rxhttp.wrapper.param.Param of RxHttp (com.ljx.rxhttp, not served): a request being
// built (URL, method, fields, headers) that turns into an OkHttp Request; with the static factories.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.Request;

public interface Param<P extends Param<P>> {

    /**
     * This stub has only the GET and form-POST factories; RxHttp's Param has more, such as one for
     * JSON-body requests.
     */
    static NoBodyParam get(String url) {
        return new NoBodyParam(url, Method.GET);
    }

    static FormParam postForm(String url) {
        return new FormParam(url, Method.POST);
    }

    P add(String key, Object value);

    P addAll(Map<String, ?> map);

    P addHeader(String key, String value);

    P setUrl(String url);

    /** The URL as given (a relative path until the domain is put in front). */
    String getSimpleUrl();

    /** The full URL of the request (with the query string for methods without a body). */
    String getUrl();

    Method getMethod();

    /** The fields added so far, in order. */
    Map<String, Object> getParams();

    P setAssemblyEnabled(boolean enabled);

    boolean isAssemblyEnabled();

    P setConverterEnabled(boolean enabled);

    boolean isConverterEnabled();

    Request buildRequest();
}
