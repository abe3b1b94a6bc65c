/*
 * Unchecked exception that carries an integer code alongside its message; the no-argument
 * constructor is private, so outside callers must supply a code.
 */
package com.quararen.renovace2;

public class ApiException extends RuntimeException {
    private int code;

    private ApiException() {
    }

    public int getCode() {
        return code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }


}
