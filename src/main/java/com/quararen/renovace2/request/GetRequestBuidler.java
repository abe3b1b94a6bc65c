/*
 * Concrete RequestBuilder whose call sends the shared headers, path and parameters through
 * ApiService's GET method. The base class holds all of that state.
 */
package com.quararen.renovace2.request;

import com.quararen.renovace2.network.RetrofitConfigurator;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/** GET with the parameters as the query. */
public class GetRequestBuidler extends RequestBuilder {
    public GetRequestBuidler(Class<? extends RetrofitConfigurator> config) {
        super(config);
    }

    @Override
    protected Observable<ResponseBody> call() {
        return service().getRequest(headers, getUrl(), params);
    }
}
