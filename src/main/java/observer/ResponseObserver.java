package observer;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * A plain disposable observer for requests whose callers handle onNext, onError and onComplete
 * themselves.
 */
public abstract class ResponseObserver<T> extends DisposableObserver<T> {
}
