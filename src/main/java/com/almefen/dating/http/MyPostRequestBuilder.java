/*
 * Wraps the library's POST builder with chainable addParam and setUrl, plus a request method.
 * request sends the call, maps the response through ResponseMapper using the type the callback
 * asks for, and delivers the outcome on the Android main thread. Server beans are split into
 * success, alert and error. Thrown failures are split into network, API and generic errors before
 * reaching the callback. The returned Disposable lets the caller cancel the call.
 */
package com.almefen.dating.http;

import com.quararen.renovace2.ApiException;
import com.quararen.renovace2.ResponseMapper;
import com.quararen.renovace2.ResultCode;
import com.quararen.renovace2.ResultType;
import com.quararen.renovace2.network.RetrofitConfigurator;
import com.quararen.renovace2.request.PostRequestBuilder;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class MyPostRequestBuilder extends PostRequestBuilder {

    public MyPostRequestBuilder(Class<? extends RetrofitConfigurator> clazz) {
        super(clazz);
    }

    public MyPostRequestBuilder addParam(String key, Object value) {
        super.putParam(key, value);
        return this;
    }

    /**
     * A null callback does not stop the request; it is still sent and its result is discarded.
     */
    public <R> Disposable request(final DataResultCallback<R> resultCallback) {
        Type type;

        if (resultCallback != null) {
            resultCallback.setCurrentApi(getUrl());
            bindLifecycle(resultCallback.getLifecycleOwner());
            // When the callback gives no type, the body is delivered as a raw ResponseBody and the
            // result type is set to Direct.
            type = resultCallback.getType(resultType);
            if (type == null) {
                type = ResponseBody.class;
                resultType = ResultType.Direct;
            }
        } else {
            type = ResponseBody.class;
            resultType = ResultType.Direct;
            Logger.attention("MyPostRequestBuilder", "request -> 传入callback为空 currentApi = " + getUrl());
        }

        // Because of observeOn, the success and error consumers both run on the Android main
        // thread.
        return buildObservable().map(new ResponseMapper<>(type, ResultType.Direct))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<R>>() {
                    @Override
                    public void accept(BaseBean<R> bean) throws Exception {
                        if (resultCallback != null) {
                            if (bean != null) {
                                if (bean.isSuccess()) {
                                    resultCallback.onSuccess(bean.getData());
                                } else if (bean.isAlert()) {
                                    resultCallback.onAlert(bean.getAlert());
                                } else {
                                    resultCallback.onError(bean.getCode(), new ApiException(bean.getCode(),bean.getMessage()));
                                }
                            }
                            else{
                                // A missing bean counts as a parse failure and is reported with
                                // ResultCode.PENDING.
                                resultCallback.onError(ResultCode.PENDING,new ApiException(ResultCode.PENDING,"parse error"));
                            }

                            // For JS-API callbacks, onResult receives the bean as well, after the
                            // earlier callback and even when the bean is null.
                            if (resultCallback.isJsApi){
                                resultCallback.onResult(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (resultCallback != null) {
                            String message = throwable.getMessage();
                            // A message containing "timeout", "failed to connect to" or "Unable to
                            // resolve host" is treated as a network failure and reported with code
                            // NETWORK_ERROR.
                            if (message != null && (message.contains("timeout") || message.contains("failed to connect to") || message.contains("Unable to resolve host"))) {
                                Logger.wtf("MyPostRequestBuilder", "request", "捕获网络异常错误信息：message = " + throwable.getMessage());
                                // Only when AppConfig.isService is set does the user see the raw
                                // exception text; otherwise a generic network-error message is
                                // shown.
                                String showMessage = AppConfig.isService ? throwable.getMessage() : "网络异常";
                                resultCallback.onError(ResultCode.NETWORK_ERROR, new ApiException(ResultCode.TOKEN_INVALID,showMessage));
                            }else if (throwable instanceof ApiException) {
                                // An ApiException passes through with its own code. Every other
                                // throwable becomes TOKEN_INVALID carrying its message.
                                resultCallback.onError(((ApiException) throwable).getCode(), throwable);
                            } else {
                                resultCallback.onError(ResultCode.TOKEN_INVALID, new ApiException(ResultCode.TOKEN_INVALID,throwable.getMessage()));
                            }
                        }
                    }
                });
    }

    public MyPostRequestBuilder setUrl(String url) {
        super.url(url);
        return this;
    }
}
