/*
 * Concrete RequestBuilder whose call sends the shared headers, path and parameters through
 * ApiService's form POST method. The base class holds all of that state.
 */
package com.quararen.renovace2.request;

import com.quararen.renovace2.network.RetrofitConfigurator;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/** POST with the parameters as a form; the app's client re-sends the form as signed JSON. */
public class PostRequestBuilder extends RequestBuilder {
    public PostRequestBuilder(Class<? extends RetrofitConfigurator> config) {
        super(config);
    }

    @Override
    protected Observable<ResponseBody> call() {
        return service().postForm(headers, getUrl(), params);
    }
}
