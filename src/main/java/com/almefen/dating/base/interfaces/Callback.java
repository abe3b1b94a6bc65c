/*
 * Result callback where onSuccess is required and onFail does nothing unless overridden.
 */
package com.almefen.dating.base.interfaces;

public abstract class Callback<T> {
    public abstract void onSuccess(T data);

    public void onFail(int code, Throwable throwable){

    }
}
