/*
 * Lets results of different kinds share one list; callers branch on getType, TYPE_USER (0) or
 * TYPE_ROOM (1).
 */
package com.ralnonor.base.bean;

public interface SearchBeanInterface {

    int TYPE_USER = 0;

    int TYPE_ROOM = 1;

    int getType();

}
