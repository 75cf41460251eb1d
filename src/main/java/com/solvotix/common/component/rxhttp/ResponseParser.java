/*
 * Turns a response body into the requested type. The body is decrypted first when it does not look
 * like JSON, then read as the code/msg/data envelope. A String target gets special handling, a
 * nonzero code becomes a ParseException, and missing data is replaced by an empty value of the
 * target type when one can be made.
 */
package com.solvotix.common.component.rxhttp;

import com.solvotix.common.component.encrypt.DesUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Reads the backend's answer {"code":0,"msg":"..","data":..}: gives data (msg for a String with no
 * data, the JSON text of data for a String, an empty value for other missing data), or throws ParseException(code, msg) when code is not
 * 0. With the converter on, an encrypted body (not starting with '{' or '[') is decrypted first.
 */
@Parser(name = "Response", wrappers = {List.class})
public class ResponseParser<T> extends AbstractParser<T> {

    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    public static <T> ResponseParser<T> get(Class<T> type) {
        return new ResponseParser<>(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        String body = getResult(response).trim();
        // A request with no Param tag is treated as having the converter enabled.
        Param<?> param = response.request().tag(Param.class);
        if ((param == null || param.isConverterEnabled()) && !body.isEmpty()
                && body.charAt(0) != '{' && body.charAt(0) != '[') {
            try {
                body = DesUtil.decrypt(body);
            } catch (Exception e) {
                // A body that fails to decrypt is reported as code "-1", like any other unreadable
                // answer.
                throw new ParseException("-1", "undecryptable answer", response);
            }
        }
        // For a String target, data may be any JSON. A primitive gives its own text, and an object
        // or array gives its JSON text. Null data or a nonzero code falls through to the general
        // path below.
        if (mType == String.class) {
            // a String answer is the JSON text of data (a string's own value), or msg when there is no data
            Answer<com.google.gson.JsonElement> text = GsonUtil.getObject(body, ParameterizedTypeImpl.get(Answer.class, com.google.gson.JsonElement.class));
            if (text != null && text.code == 0 && text.data != null && !text.data.isJsonNull()) {
                return (T) (text.data.isJsonPrimitive() ? text.data.getAsString() : text.data.toString());
            }
        }
        // Example for List<User>: the envelope is read as Answer<List<User>>, and a body Gson
        // cannot read gives null, which is rejected next.
        Answer<T> answer = GsonUtil.getObject(body, ParameterizedTypeImpl.get(Answer.class, mType));
        if (answer == null) {
            throw new ParseException("-1", "unreadable answer", response);
        }
        if (answer.code != 0) {
            throw new ParseException(String.valueOf(answer.code), answer.msg, response);
        }
        T data = answer.data;
        if (data == null) {
            // The class behind mType, used to pick an empty default: List<User> gives List, String
            // gives String, and any other kind of Type gives Object.
            Class<?> raw = mType instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) mType).getRawType() : mType instanceof Class ? (Class<?>) mType : Object.class;
            if (raw == String.class) {
                data = (T) (answer.msg == null ? "" : answer.msg);
            } else if (Collection.class.isAssignableFrom(raw) && raw.isAssignableFrom(ArrayList.class)) {
                data = (T) new ArrayList<>();
            } else {
                // Any other type is read from an empty JSON object, which gives an instance with
                // default field values where Gson can build one.
                data = GsonUtil.getObject("{}", mType);
            }
        }
        // Reached only when no empty default could be built.
        if (data == null) {
            throw new ParseException("-1", "answer has no data", response);
        }
        return data;
    }

    /** The envelope of every answer. */
    static class Answer<T> {
        int code;
        String msg;
        T data;
    }
}
