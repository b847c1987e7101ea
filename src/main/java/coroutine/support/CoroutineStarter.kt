/*
 * Starts coroutines through their interceptor in cancellable mode. If starting throws, the given
 * completion is failed with that exception and the exception is then rethrown to the caller, so
 * both sides see the error.
 */
package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@InternalCoroutinesApi
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    try {
        // Intercepting first lets the context's dispatcher decide where the body runs instead of
        // running it on the calling thread.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeAndRethrow(fatalCompletion, e)
    }
}

@InternalCoroutinesApi
fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine is created around completion, so completion receives the block's eventual
        // result; onCancellation is passed on unchanged, and null means no handler.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // Can be thrown from createCoroutineUnintercepted before block starts execution
        resumeAndRethrow(completion, e)
    }
}

/** Fails [completion] with [e] and then rethrows [e] to the caller. */
private fun resumeAndRethrow(completion: Continuation<*>, e: Throwable) {
    // Completion is failed before the throw, so anything waiting on it is not left hanging when
    // the exception unwinds the caller.
    completion.resumeWith(Result.failure(e))
    throw e
}
