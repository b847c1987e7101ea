/*
 * Wraps a ResultCallback so that anything the delegate's onSuccess throws is printed and handed to
 * the delegate's onError. Without a delegate both methods do nothing. Exceptions thrown from the
 * delegate's onError itself propagate.
 */
package com.brilator.module.ui.upload;

public class SafeCallback<T> implements ResultCallback<T> {
    private ResultCallback delegate;

    public SafeCallback(ResultCallback delegate) {
        this.delegate = delegate;
    }

    public SafeCallback() {
    }

    @Override
    public void onSuccess(T result) {
        if (delegate == null) {
            return;
        }
        try {
            delegate.onSuccess(result);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        if (delegate == null) {
            return;
        }
        e.printStackTrace();
        delegate.onError(e);
    }
}
