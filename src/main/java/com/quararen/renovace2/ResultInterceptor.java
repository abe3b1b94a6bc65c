/*
 * Hook that receives a result code and message; callers decide what the boolean return means.
 */
package com.quararen.renovace2;

public interface ResultInterceptor {

    boolean intercept(int code, String message);
}
