// Stands in for rxhttp.wrapper.param.FormParam of RxHttp (com.ljx.rxhttp, not served): a request whose
// fields are sent as an application/x-www-form-urlencoded body.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FormParam extends AbstractParam<FormParam> {

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }
}
