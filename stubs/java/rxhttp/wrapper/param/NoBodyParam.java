// Stands in for rxhttp.wrapper.param.NoBodyParam of RxHttp (com.ljx.rxhttp, not served): a GET/HEAD
// request whose fields go into the query string.
package rxhttp.wrapper.param;

public class NoBodyParam extends AbstractParam<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }
}
