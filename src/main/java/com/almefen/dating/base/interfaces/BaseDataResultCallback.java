/*
 * Base response callback that adds two hooks, one for business alerts and one for the common
 * response wrapper. Both are empty here, so subclasses override only what they need.
 */
package com.almefen.dating.base.interfaces;

import androidx.lifecycle.LifecycleOwner;

import com.quararen.renovace2.ResponseCallback;
import com.almefen.dating.base.BaseBean;

public abstract class BaseDataResultCallback<R> extends ResponseCallback<R> {

    public BaseDataResultCallback() {
    }

    public BaseDataResultCallback(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    //异常业务提示
    public void onAlert(BaseBean.AlertBean alertBean) {
    }

    //公共字段拦截
    public void onResult(BaseBean baseBean) {

    }
}
