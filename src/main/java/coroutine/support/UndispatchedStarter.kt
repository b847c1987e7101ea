/*
 * Runs a suspending block at once on the calling thread instead of dispatching it.
 * startCoroutineUndispatched reports the outcome to a completion continuation. undispatchedResult
 * returns the outcome straight to the ScopeCoroutine's caller. Both rely on internal
 * kotlinx.coroutines members, which the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

@InternalCoroutinesApi
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>): Unit {
    // Every later resume goes to the continuation returned by the debug probe, not to completion
    // directly.
    val wrapped = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The completion context's thread-local elements are installed only for the synchronous
        // part of the block and restored in finally, even when it throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, wrapped)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension fails the completion instead of propagating to the
        // caller; the return stops it from also being resumed with a result.
        wrapped.resumeWithException(e)
        return
    }

    // A block that suspended resumes the completion itself later, so only a value returned
    // immediately is delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        wrapped.resume(result as T)
    }
}

/**
 * Runs [block] in this coroutine without dispatching and returns its result,
 * or [COROUTINE_SUSPENDED] if it has not completed yet.
 */
internal fun <T, R> ScopeCoroutine<in T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception lets it travel the same completion path as a normal value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Records the result as this coroutine's final state; the result can't be delivered yet while
    // children are still running.
    val state = makeCompletingOnce(result)
    // Waiting children are reported as suspended, so the caller gets the value later through
    // normal resumption.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    // Strips any internal state boxing so the caller sees the plain returned value.
    return state.unboxState()
}
