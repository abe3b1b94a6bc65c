/*
 * Fills a Retrofit builder with an OkHttp client, a base URL, a Gson converter and an RxJava call
 * adapter, while subclasses supply the base URL and client tweaks. configure builds the client,
 * then chooses a base URL, then adds converters and call adapters. In createOkHttpClient the order
 * matters: HeaderInterceptor is added before any interceptors from configureClient and
 * CacheInterceptor after them, while logging runs as a network interceptor.
 */
package com.quararen.renovace2.network;

import android.text.TextUtils;

import com.quararen.renovace2.Renovace;
import com.quararen.renovace2.cachepolicy.CacheFactory;
import com.quararen.renovace2.interceptor.CacheInterceptor;
import com.quararen.renovace2.interceptor.HeaderInterceptor;
import com.quararen.renovace2.interceptor.LoggingInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitProvider implements RetrofitConfigurator {

    @Override
    public void configure(Retrofit.Builder retrofitBuild) {
        retrofitBuild.client(createOkHttpClient());
        // A non-empty getBaseUrl takes precedence. getBaseHttpUrl is consulted only when
        // getBaseUrl is null or empty.
        if (!TextUtils.isEmpty(getBaseUrl())) {
            retrofitBuild.baseUrl(getBaseUrl());
        } else if (getBaseHttpUrl() != null) {
            retrofitBuild.baseUrl(getBaseHttpUrl());
        } else {
            throw new RuntimeException("you mast override method getBaseUrl or getBaseHttpUrl");
        }

        addConverters(retrofitBuild);
        addCallAdapters(retrofitBuild);
    }

    /**
     * Factories are added in list order, and Retrofit tries them in that order, so the first
     * factory able to handle a return type wins.
     */
    private void addCallAdapters(Retrofit.Builder builder) {
        List<CallAdapter.Factory> factories = createCallAdapterFactories();
        if (factories != null) {
            for (CallAdapter.Factory factory: factories) {
                builder.addCallAdapterFactory(factory);
            }
        }
    }

    /**
     * A null list adds no converters, just as in addCallAdapters.
     */
    private void addConverters(Retrofit.Builder builder) {
        List<Converter.Factory> factories = createConverterFactories();
        if (factories != null) {
            for (Converter.Factory factory: factories) {
                builder.addConverterFactory(factory);
            }
        }
    }

    /**
     * Subclasses can override this to move the cache. The default is an http-cache folder under
     * the app's external cache directory.
     */
    protected String getHttpCacheDir() {
        return Renovace.getContext().getExternalCacheDir() + "/http-cache";
    }

    public OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor());
        builder.addNetworkInterceptor(new LoggingInterceptor());
        // Default connect timeout, set before configureClient so a subclass can replace it; a
        // request can override it through renovace_connectTimeOut in HeaderInterceptor.
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
        configureClient(builder);
        // Because it is added after configureClient, it runs after HeaderInterceptor and any
        // subclass interceptors, and it sees the request with renovace_header already expanded.
        builder.addInterceptor(new CacheInterceptor());

        builder.cache(CacheFactory.createCache(getHttpCacheDir()));
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    public abstract void configureClient(OkHttpClient.Builder builder);

    protected abstract String getBaseUrl();


    /**
     * The default parses getBaseUrl with HttpUrl.get, which throws IllegalArgumentException for a
     * malformed URL.
     */
    protected HttpUrl getBaseHttpUrl() {
        return HttpUrl.get(getBaseUrl());
    }

    /**
     * Overriding replaces the whole default list, and returning null adds no call adapters.
     */
    protected List<CallAdapter.Factory> createCallAdapterFactories() {
        List<CallAdapter.Factory> factories = new ArrayList<>();
        factories.add(new RxThreadCallAdapterFactory());
        return factories;
    }

    protected List<Converter.Factory> createConverterFactories() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(GsonConverterFactory.create(Renovace.getGson()));
        return factories;
    }
}
