/*
 * Builds the POST body of postEncryptForm requests. When assembly is on, SignUtil first adds the
 * common fields and the signature. With the global encrypt flag other than 1 the usual form body
 * is sent. Otherwise every field, signature included, is turned to a string, written as one JSON
 * object and DES-encrypted into a two-field form.
 */
package com.solvotix.common.component.rxhttp;

import com.solvotix.common.component.encrypt.DesUtil;
import com.solvotix.common.component.util.JavaGlobalConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * The form POST behind RxHttp.postEncryptForm: the common fields and signature are added (unless
 * assembly is off), and while the encryption flag is on the fields travel as one DES-encrypted JSON
 * object: {@code encrypt=1&data=DesUtil.encrypt(json)}.
 */
@Param(methodName = "postEncryptForm")
public class PostEncryptFormParam extends FormParam {

    public PostEncryptFormParam(String url) {
        super(url, Method.POST);
    }

    @Override
    public RequestBody getRequestBody() {
        // The signature is computed before encryption, so it travels inside the encrypted JSON.
        if (isAssemblyEnabled()) {
            SignUtil.addSignRequestParams(this);
        }
        // Only the value 1 turns encryption on; any other value sends the plain form.
        if (JavaGlobalConfig.getInstance().getEncrypt() != 1) {
            return super.getRequestBody();
        }
        // LinkedHashMap keeps the fields in insertion order in the JSON; String.valueOf turns a
        // null value into "null".
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            fields.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        try {
            return new FormBody.Builder()
                    .add("encrypt", "1")
                    .add("data", DesUtil.encrypt(GsonUtil.toJson(fields)))
                    .build();
        } catch (Exception e) {
            // Encryption failure aborts the request with an unchecked exception that wraps the
            // cause.
            throw new IllegalStateException("encrypt failed", e);
        }
    }
}
