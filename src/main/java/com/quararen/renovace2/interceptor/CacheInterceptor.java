/*
 * OkHttp interceptor that passes each request on unchanged and returns the response as it comes.
 */
package com.quararen.renovace2.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Cache hook of the client; no request sets a CachePolicy, so requests go to the network as they are. */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
