/*
 * Callback that receives either the result of type T or the exception that ended the operation.
 */
package com.brilator.module.ui.upload;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
