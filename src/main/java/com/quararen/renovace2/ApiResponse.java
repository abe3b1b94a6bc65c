/*
 * Serializable response wrapper with a code, a typed payload, an extra string and a message,
 * exposed only through getters.
 */
package com.quararen.renovace2;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    private int code = 0;
    private T data;
    private String extra;
    private String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads ResultCode.SUCCESS at call time because that field is a mutable static; a code left at
     * its default 0 counts as success while SUCCESS stays 0.
     */
    public boolean isSuccess() {
        return ResultCode.SUCCESS == code;
    }

}
