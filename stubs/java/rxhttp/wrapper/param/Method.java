// Stands in for rxhttp.wrapper.param.Method of RxHttp (com.ljx.rxhttp, not served): the HTTP methods.
package rxhttp.wrapper.param;

public enum Method {
    GET, HEAD, POST, PUT, PATCH, DELETE;

    public boolean hasBody() {
        return this != GET && this != HEAD;
    }
}
