/*
 * Wraps the library's GET builder with chainable addParam and setUrl, plus a request method.
 * request runs the call and routes the parsed response to a DataResultCallback on the Android main
 * thread. It takes the response type from the callback and maps the body through ResponseMapper.
 * Each result is then sorted into success, alert or error, and each failure into a network, API or
 * generic error. The returned Disposable can cancel the call.
 */
package com.almefen.dating.http;

import com.quararen.renovace2.ApiException;
import com.quararen.renovace2.ResponseMapper;
import com.quararen.renovace2.ResultCode;
import com.quararen.renovace2.ResultType;
import com.quararen.renovace2.network.RetrofitConfigurator;
import com.quararen.renovace2.request.GetRequestBuidler;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class MyGetRequestBuilder extends GetRequestBuidler {

    public MyGetRequestBuilder(Class<? extends RetrofitConfigurator> clazz) {
        super(clazz);
    }

    public MyGetRequestBuilder addParam(String key, Object value) {
        super.putParam(key, value);
        return this;
    }

    /**
     * Also accepts a null callback: the request is still sent, but both consumers drop the
     * outcome.
     */
    public <R> Disposable request(final DataResultCallback<R> resultCallback) {
        Type type;

        if (resultCallback != null) {
            resultCallback.setCurrentApi(getUrl());
            bindLifecycle(resultCallback.getLifecycleOwner());
            // If the callback yields no type, the raw ResponseBody is requested and the result
            // type is switched to Direct.
            type = resultCallback.getType(resultType);
            if (type == null) {
                type = ResponseBody.class;
                resultType = ResultType.Direct;
            }
        } else {
            type = ResponseBody.class;
            resultType = ResultType.Direct;
            Logger.attention("MyGetRequestBuilder", "request -> 传入callback为空 currentApi = " + getUrl());
        }

        // observeOn makes every callback below run on the Android main thread.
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
                                // A null bean is reported as ResultCode.PENDING with the message
                                // "parse error".
                                resultCallback.onError(ResultCode.PENDING,new ApiException(ResultCode.PENDING,"parse error"));
                            }

                            // JS-API callbacks also receive the raw bean, after the onSuccess,
                            // onAlert or onError call, including when the bean is null.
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
                            // Transport failures are recognised by substrings of the exception
                            // message (timeout, connect failure, unresolved host) and reported
                            // with code NETWORK_ERROR.
                            if (message != null && (message.contains("timeout") || message.contains("failed to connect to") || message.contains("Unable to resolve host"))) {
                                Logger.wtf("MyGetRequestBuilder", "request", "捕获网络异常错误信息：message = " + throwable.getMessage());
                                // The raw exception message is shown only when AppConfig.isService
                                // is set; otherwise the generic network-error text is used.
                                String showMessage = AppConfig.isService ? throwable.getMessage() : "网络异常";
                                resultCallback.onError(ResultCode.NETWORK_ERROR, new ApiException(ResultCode.TOKEN_INVALID,showMessage));
                            }else if (throwable instanceof ApiException) {
                                // An ApiException keeps its own code. Any other throwable is
                                // reported as TOKEN_INVALID with its message.
                                resultCallback.onError(((ApiException) throwable).getCode(), throwable);
                            } else {
                                resultCallback.onError(ResultCode.TOKEN_INVALID, new ApiException(ResultCode.TOKEN_INVALID,throwable.getMessage()));
                            }
                        }
                    }
                });
    }

    public MyGetRequestBuilder setUrl(String url) {
        super.url(url);
        return this;
    }
}
