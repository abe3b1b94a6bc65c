/*
 * Collects a request's config class, path, headers, parameters and optional lifecycle owner.
 * Subclasses choose the HTTP method in call, and buildObservable wraps that call so the owner's
 * destruction cuts it off. The setters are protected, so only subclasses and this package fill the
 * builder. Everything must be set before buildObservable, which reads the fields once.
 */
package com.quararen.renovace2.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quararen.renovace2.ApiService;
import com.quararen.renovace2.Renovace;
import com.quararen.renovace2.ResultType;
import com.quararen.renovace2.network.RetrofitConfigurator;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/** What GET and POST builders share: the service's config, the path, the parameters and the owner whose end stops the call. */
public abstract class RequestBuilder {
    private final Class<? extends RetrofitConfigurator> config;
    private String url;
    private LifecycleOwner owner;
    protected final Map<String, Object> params = new HashMap<>();
    protected final Map<String, Object> headers = new HashMap<>();
    protected ResultType resultType = ResultType.Bean;

    protected RequestBuilder(Class<? extends RetrofitConfigurator> config) {
        this.config = config;
    }

    protected void url(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    protected void putParam(String key, Object value) {
        params.put(key, value);
    }

    protected void bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    protected ApiService service() {
        // Asks Renovace for the ApiService built for this config class on every call.
        return Renovace.getService(config, ApiService.class);
    }

    protected abstract Observable<ResponseBody> call();

    /** The call, ended without a result when the bound owner is destroyed; raw, so a mapper can give it any result type. */
    @SuppressWarnings("rawtypes")
    protected Observable buildObservable() {
        Observable<ResponseBody> observable = call();
        // Copied to a final local, so the lambdas capture the owner as it was at build time.
        final LifecycleOwner owner = this.owner;
        if (owner == null) {
            return observable;
        }
        // takeUntil completes the call without a value once the inner observable emits. The
        // observer is added only when takeUntil subscribes.
        return observable.takeUntil(Observable.create(emitter -> owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only ON_DESTROY ends the call; other lifecycle events are ignored.
                emitter.onNext(event);
            }
        })));
    }
}
