/*
 * A one-method callback that hands a single value of type T to its handler.
 */
package com.zaltabex.libbasecoreui.listener;

public interface OnBaseClick<T> {
    void onClick(T param);
}
