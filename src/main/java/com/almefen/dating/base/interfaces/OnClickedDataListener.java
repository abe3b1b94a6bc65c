/*
 * Click listener that receives the clicked item's data.
 */
package com.almefen.dating.base.interfaces;

public interface OnClickedDataListener<T> {
    void onClick(T t);
}
