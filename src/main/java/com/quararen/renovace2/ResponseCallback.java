/*
 * Base callback for one request, optionally tied to a LifecycleOwner held through a weak reference
 * so the owner can still be collected. Subclasses must implement onSuccess, while onStart and
 * onError do nothing by default. getType reports the type found for the subclass and falls back to
 * ResponseBody.
 */
package com.quararen.renovace2;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

import com.quararen.renovace2.util.TypeUtil;

import okhttp3.ResponseBody;

public abstract class ResponseCallback<T> {

    private WeakReference<LifecycleOwner> lifecycleOwner;

    public ResponseCallback() {

    }

    public ResponseCallback(LifecycleOwner owner) {
        this.lifecycleOwner = new WeakReference<>(owner);
    }

    /**
     * Returns null when built without an owner or after the owner has been collected.
     */
    public LifecycleOwner getLifecycleOwner() {
        if (lifecycleOwner != null) {
            return lifecycleOwner.get();
        }
        return null;
    }

    
    /**
     * The type parameter is not read; the result depends only on what TypeUtil finds for this
     * subclass, and ResponseBody is used when it finds nothing.
     */
    public Type getType(ResultType type) {
        Type resultType = TypeUtil.getSuperclassTypeArgument(this.getClass());
        if (resultType == null) {
            return ResponseBody.class;
        }
        return resultType;
    }

    public void onStart() {

    }


    public abstract void onSuccess(T data);

    public void onError(int errCode, Throwable throwable) {


    }


}
