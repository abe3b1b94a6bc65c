/*
 * Each constant pairs whether to intercept with the boolean result to return, covering all four
 * combinations.
 */
package com.almefen.dating.enumeration.web;

public enum EWebOverrideType {
    //是否拦截，以及返回值
    INTERCEPT_TRUE,INTERCEPT_FALSE,UN_INTERCEPT_TRUE,UN_INTERCEPT_FALSE
}
