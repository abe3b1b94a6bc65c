/*
 * Three named result kinds, passed to ResponseCallback.getType, which does not read the value.
 */
package com.quararen.renovace2;

public enum ResultType {
    Result,
    Bean,
    Direct
}
