/*
 * A fluent request builder. A static factory wraps a Param for the URL, chained add and addHeader
 * calls fill it, and an as* method or execute sends it through HttpSender with a parser. A
 * relative URL gets its domain prefixed only at getUrl, asParser or execute. The type parameter R
 * is the concrete subclass, so chained calls keep NoBodyParam or FormParam as their static type.
 */
package rxhttp.wrapper.param;

import android.graphics.Bitmap;

import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.rxhttp.PostEncryptFormParam;
import com.solvotix.common.component.rxhttp.ResponseParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import rxhttp.HttpSender;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.BitmapParser;
import rxhttp.wrapper.parse.DownloadParser;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

/**
 * The app's request entry points (rxhttp-compiler generates this class from the app's annotations):
 * get/postForm, postEncryptForm from PostEncryptFormParam's @Param, asResponse/asResponseList from
 * ResponseParser's @Parser, the default domain DomainConfig.apiDomain (@DefaultDomain) and
 * setDomainToLogDomainIfAbsent for DomainConfig.logDomain (@Domain). Requests run on the io
 * scheduler unless subscribeOnCurrent() is called.
 */
@SuppressWarnings("unchecked")
public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> {
    protected final P param;
    /**
     * True by default, so asParser subscribes on Schedulers.io(). execute ignores this flag and
     * always runs on the calling thread.
     */
    private boolean subscribeOnIo = true;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static void init(OkHttpClient okHttpClient) {
        HttpSender.init(okHttpClient);
    }

    public static NoBodyParam get(String url, Object... formatArgs) {
        return new NoBodyParam(Param.get(format(url, formatArgs)));
    }

    public static FormParam postForm(String url, Object... formatArgs) {
        return new FormParam(Param.postForm(format(url, formatArgs)));
    }

    public static FormParam postEncryptForm(String url, Object... formatArgs) {
        return new FormParam(new PostEncryptFormParam(format(url, formatArgs)));
    }

    private static String format(String url, Object... formatArgs) {
        // With no args the URL is kept as it is, so a literal % survives. With args it goes
        // through String.format: "user/%d" with 7 becomes "user/7".
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public P getParam() {
        return param;
    }

    public String getUrl() {
        // Side effect: the api domain is written into the param here. A later
        // setDomainToLogDomainIfAbsent then finds an absolute URL and does nothing.
        addDefaultDomainIfAbsent();
        return param.getUrl();
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    /**
     * Lets a caller add a field conditionally without breaking the chain. false skips the field
     * entirely rather than adding a null.
     */
    public R add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            param.add(key, value);
        }
        return (R) this;
    }

    public R addAll(Map<String, ?> map) {
        param.addAll(map);
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return (R) this;
    }

    public R setConverterEnabled(boolean enabled) {
        param.setConverterEnabled(enabled);
        return (R) this;
    }

    public R subscribeOnCurrent() {
        subscribeOnIo = false;
        return (R) this;
    }

    /**
     * Must be called before getUrl, asParser or execute. Those methods prefix the api domain
     * first, which makes this call a no-op.
     */
    public R setDomainToLogDomainIfAbsent() {
        return setDomainIfAbsent(DomainConfig.logDomain);
    }

    private R setDomainIfAbsent(String domain) {
        String url = param.getSimpleUrl();
        // Any URL beginning with "http" counts as absolute, including https. Every other URL, with
        // or without a leading slash, gets the domain.
        if (!url.startsWith("http")) {
            param.setUrl(join(domain, url));
        }
        return (R) this;
    }

    private void addDefaultDomainIfAbsent() {
        setDomainIfAbsent(DomainConfig.apiDomain);
    }

    private static String join(String domain, String path) {
        // Drops one trailing slash from the domain and adds a slash if the path lacks one. So "d/"
        // with "p" and "d" with "/p" both give "d/p".
        if (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        return path.startsWith("/") ? domain + path : domain + "/" + path;
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        // The domain is fixed here, before HttpSender builds the Observable. After
        // subscribeOnCurrent, the work stays on whichever thread subscribes.
        addDefaultDomainIfAbsent();
        Observable<T> observable = HttpSender.syncFrom(param, parser);
        return subscribeOnIo ? observable.subscribeOn(Schedulers.io()) : observable;
    }

    public <T> T execute(Parser<T> parser) throws IOException {
        addDefaultDomainIfAbsent();
        return HttpSender.execute(param, parser);
    }

    public <T> Observable<T> asObject(Class<T> type) {
        return asParser(SimpleParser.get(type));
    }

    public Observable<String> asString() {
        return asObject(String.class);
    }

    public Observable<Bitmap> asBitmap() {
        return asParser(new BitmapParser());
    }

    public Observable<String> asDownload(String destPath) {
        return asParser(new DownloadParser(destPath));
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        // ParameterizedTypeImpl represents List<T> at run time, which erasure would otherwise
        // lose, so ResponseParser can parse a list of T.
        Type listType = ParameterizedTypeImpl.get(List.class, type);
        return asParser(new ResponseParser<List<T>>(listType));
    }

    /** A request whose fields go into the query string (get). */
    public static class NoBodyParam extends RxHttp<rxhttp.wrapper.param.NoBodyParam, NoBodyParam> {
        public NoBodyParam(rxhttp.wrapper.param.NoBodyParam param) {
            super(param);
        }
    }

    /** A form POST (postForm, postEncryptForm). */
    public static class FormParam extends RxHttp<rxhttp.wrapper.param.FormParam, FormParam> {
        public FormParam(rxhttp.wrapper.param.FormParam param) {
            super(param);
        }
    }
}
