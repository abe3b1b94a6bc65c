/*
 * Generic Retrofit interface in which every method takes the relative URL as an encoded path
 * segment and returns the raw ResponseBody as an RxJava Observable, leaving parsing to the caller.
 * Each method also passes a headers map as the value of the single header named by
 * Renovace.HEADER.
 */
package com.quararen.renovace2;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Form POST: params are sent as url-encoded fields in the request body.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> postForm(@Header(Renovace.HEADER) Map<String, Object> headers, @Path(value = "url", encoded = true) String url, @FieldMap Map<String, Object> params);

    /**
     * params are appended as query parameters.
     */
    @GET("{url}")
    Observable<ResponseBody> getRequest(@Header(Renovace.HEADER) Map<String, Object> headers, @Path(value = "url", encoded = true) String url, @QueryMap Map<String, Object> params);

    /**
     * url is marked encoded here, so any slash in it is left unescaped.
     */
    @DELETE("{url}")
    Observable<ResponseBody> deleteRequest(@Header(Renovace.HEADER) Map<String, Object> headers, @Path(value = "url", encoded = true) String url, @QueryMap Map<String, Object> params);

    /**
     * Sends the caller-built RequestBody as it is, so the caller chooses the content type.
     */
    @POST("{url}")
    Observable<ResponseBody> postRequest(@Header(Renovace.HEADER) Map<String, Object> headers, @Path(value = "url", encoded = true) String url, @Body RequestBody body);

    /**
     * PUT sends params as query parameters, not as a body.
     */
    @PUT("{url}")
    Observable<ResponseBody> putRequest(@Header(Renovace.HEADER) Map<String, Object> headers, @Path(value = "url", encoded = true) String url, @QueryMap Map<String, Object> params);


}
