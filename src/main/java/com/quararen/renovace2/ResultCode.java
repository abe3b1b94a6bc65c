/*
 * Shared integer status codes; the fields are static but not final, so they can be reassigned at
 * run time.
 */
package com.quararen.renovace2;

public class ResultCode {

    public static int SUCCESS = 0;
    public static int PENDING = 1;

    public static int NETWORK_ERROR = -2;

    public static int TOKEN_INVALID = -3;

}
