/*
 * Delegates to OkHttp's HttpLoggingInterceptor and routes each log line to DebugLog.logInfo.
 */
package com.quararen.renovace2.interceptor;

import com.quararen.renovace2.util.DebugLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {


    private HttpLoggingInterceptor loggingInterceptor
            = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            DebugLog.logInfo(message);
        }
    });

    public LoggingInterceptor() {
        // The level is fixed at construction: BODY logs headers and bodies, NONE logs nothing.
        // Changing DebugLog.debugEnabled later does not affect an existing instance.
        loggingInterceptor.setLevel(DebugLog.debugEnabled? HttpLoggingInterceptor.Level.BODY: HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return loggingInterceptor.intercept(chain);
    }
}
