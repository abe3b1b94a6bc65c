/*
 * Read-only envelope: the fields have no setters, and each subclass judges success from them in
 * isSuccess.
 */
package com.quararen.renovace2;

/** The response envelope: a code, the data and a message; subclasses say what counts as success. */
public abstract class d_2<T> {
    private int code;
    private T data;
    private String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public abstract boolean isSuccess();
}
