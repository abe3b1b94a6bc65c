/*
 * Static setup and lookup point for the networking layer. init stores the application context and
 * creates an empty interceptor list. It also drops any cached Retrofit for the given configurator,
 * sets the debug flag in DebugLog and installs ErrorHandler as the global RxJava error handler.
 * Services come from RetrofitManager, which builds one Retrofit per configurator class on the
 * first request for it.
 */
package com.quararen.renovace2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quararen.renovace2.network.RetrofitConfigurator;
import com.quararen.renovace2.util.DebugLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("unchecked")
public class Renovace {

    /**
     * Header name shared with the ApiService annotations; it is package-private, so only this
     * package uses it.
     */
    static final String HEADER = "renovace_header";

    private static Context appContext;
    private static Gson gson;

    /**
     * Null until init runs, so getInterceptors returns null before then.
     */
    private static List<ResultInterceptor> interceptors;

    /**
     * Drops the Retrofit built for this configurator, so the next request builds it with the
     * current base URL.
     */
    public static void registerConfig(Class<? extends RetrofitConfigurator> config) {
        RetrofitManager.serviceHolders.remove(config.getCanonicalName());
    }

    public static <T> T getService(Class<? extends RetrofitConfigurator> config, Class<T> clz) {
        return RetrofitManager.getHolder(config).getService(clz);
    }


    public static Context getContext() {
        return appContext;
    }

    /**
     * Created on the first call and reused after that.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public synchronized static List<ResultInterceptor> getInterceptors() {
        return interceptors;
    }


    public static void init(@NonNull Context context, Class<? extends RetrofitConfigurator> config, boolean isDebug) {
        // Keeping the application context rather than the argument avoids holding on to a
        // shorter-lived context such as an Activity.
        appContext = context.getApplicationContext();
        // Copy-on-write lets callers iterate the list while others add interceptors.
        interceptors = new CopyOnWriteArrayList<>();
        registerConfig(config);
        DebugLog.debugEnabled = isDebug;
        // Replaces any global RxJava error handler set earlier.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new ErrorHandler());

    }


}
