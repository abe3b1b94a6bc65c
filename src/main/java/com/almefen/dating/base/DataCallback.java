/*
 * A caller must handle success; failures are ignored unless onFailed is overridden.
 */
package com.almefen.dating.base;

/**
 * Result of an asynchronous job: the data on success, a message on failure.
 */
public interface DataCallback<Data> {

    void onSuccess(Data data);

    default void onFailed(String msg) {
    }
}
