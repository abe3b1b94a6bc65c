/*
 * RxJava mapping step that turns an HTTP response body into the requested type.
 */
package com.quararen.renovace2;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Parses a response body with Renovace's Gson into the given type; a ResponseBody type passes the body through. */
public class ResponseMapper<T> implements Function<ResponseBody, T> {
    private final Type type;

    public ResponseMapper(Type type, ResultType resultType) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T apply(ResponseBody body) throws Exception {
        // Identity check: only exactly ResponseBody passes through, unread and unclosed, and the
        // caller then owns closing it.
        if (type == ResponseBody.class) {
            return (T) body;
        }
        try {
            return Renovace.getGson().fromJson(body.charStream(), type);
        } finally {
            body.close();
        }
    }
}
