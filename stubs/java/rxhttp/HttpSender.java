// Stands in for rxhttp.HttpSender of RxHttp (com.ljx.rxhttp, not served): holds the OkHttpClient and
// runs a Param's request as an Observable (or at once, for execute).
package rxhttp;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.Parser;

public final class HttpSender {
    private static OkHttpClient okHttpClient;

    private HttpSender() {
    }

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public static <T> T execute(Param<?> param, Parser<T> parser) throws java.io.IOException {
        try (Response response = getOkHttpClient().newCall(param.buildRequest()).execute()) {
            return parser.onParse(response);
        }
    }

    /** A cold Observable: each subscription sends the request once and emits the parsed value. */
    public static <T> Observable<T> syncFrom(Param<?> param, Parser<T> parser) {
        return Observable.create(emitter -> {
            T value;
            try {
                Call call = getOkHttpClient().newCall(param.buildRequest());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    value = parser.onParse(response);
                }
            } catch (Throwable e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(value);
            emitter.onComplete();
        });
    }
}
