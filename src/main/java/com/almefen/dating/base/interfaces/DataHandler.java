/*
 * Request outcome contract: data on success, a bare alert signal, or a failure message.
 */
package com.almefen.dating.base.interfaces;

public interface DataHandler<Data> {

    void onSuccess(Data data);

    void onAlert();

    void onFailed(String msg);

}
