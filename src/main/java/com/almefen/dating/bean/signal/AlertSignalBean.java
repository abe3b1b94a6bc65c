/*
 * IM signal whose payload is a BaseBean.AlertBean; type, desc and expire come from ImSignalBean,
 * and toString appends those parent fields after the payload.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

import com.almefen.dating.base.BaseBean;

public class AlertSignalBean extends ImSignalBean {

    private BaseBean.AlertBean data;

    public BaseBean.AlertBean getData() {
        return data;
    }

    public void setData(BaseBean.AlertBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "\nAlertSignalBean{" + "\n" +
                "data=" + data +
                '}' + " \n" + super.toString();
    }
}
