// Stands in for rxhttp.wrapper.param.AbstractParam of RxHttp (com.ljx.rxhttp, not served): the common
// state of a Param and its conversion to an OkHttp Request (tagged with the Param, so that a parser
// can read its settings).
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AbstractParam<P extends Param<P>> implements Param<P> {
    private String url;
    private final Method method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private boolean assemblyEnabled = true;
    private boolean converterEnabled = true;

    public AbstractParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    private P self() {
        return (P) this;
    }

    @Override
    public P add(String key, Object value) {
        params.put(key, value == null ? "" : value);
        return self();
    }

    @Override
    public P addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return self();
    }

    @Override
    public P addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    @Override
    public P setUrl(String url) {
        this.url = url;
        return self();
    }

    @Override
    public String getSimpleUrl() {
        return url;
    }

    @Override
    public String getUrl() {
        return getHttpUrl().toString();
    }

    public HttpUrl getHttpUrl() {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (method.hasBody() || params.isEmpty()) {
            return httpUrl;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    @Override
    public Method getMethod() {
        return method;
    }

    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public P setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return self();
    }

    @Override
    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    @Override
    public P setConverterEnabled(boolean enabled) {
        converterEnabled = enabled;
        return self();
    }

    @Override
    public boolean isConverterEnabled() {
        return converterEnabled;
    }

    /** The body sent for methods that have one; null otherwise. */
    public RequestBody getRequestBody() {
        return null;
    }

    @Override
    public Request buildRequest() {
        RequestBody body = method.hasBody() ? getRequestBody() : null;
        if (method.hasBody() && body == null) {
            body = RequestBody.create(null, new byte[0]);
        }
        return new Request.Builder()
                .url(getHttpUrl())
                .headers(headers.build())
                .method(method.name(), body)
                .tag(Param.class, this)
                .build();
    }
}
