// Stands in for rxhttp.wrapper.exception.HttpStatusCodeException of RxHttp (com.ljx.rxhttp, not
// served): a response whose HTTP status is not 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super(response.message());
        statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
