/*
 * Builds a coroutine from a two-argument suspend function without intercepting it, and gives
 * continuations an interception helper. If the function is itself a BaseContinuationImpl, its
 * create builds the coroutine. Otherwise an anonymous continuation calls the function on its first
 * resume and passes the final result through on the second. The continuation class depends on
 * whether the completion's context is empty.
 */
@file:JvmName("CoroutineIntrinsicsCompat")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Creates a coroutine that runs [function] with [receiver] and reports to [completion],
 * without intercepting it.
 */
fun createCoroutine(receiver: Continuation<*>?, completion: Continuation<*>, function: Function2<Any?, Continuation<Any?>, Any?>): Continuation<Unit> {

    return if (function is BaseContinuationImpl) (function as BaseContinuationImpl).create(receiver, completion)
    else {
        val context: CoroutineContext = completion.context
        // RestrictedContinuationImpl is only for EmptyCoroutineContext, so any other context needs
        // ContinuationImpl, which carries that context.
        if (context == EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    if (label == 0) {
                        label = 1
                        // Rethrows any exception the start was resumed with, before the function
                        // runs.
                        result.getOrThrow()
                        // If the function suspends, it later resumes this continuation, which then
                        // takes the label 1 branch.
                        function(receiver, this)
                    } else {
                        // resumed with the final result of the function
                        result.getOrThrow()
                    }
            }
        }
        else object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            /**
             * Same two-step state machine as the restricted variant, but with the completion's
             * context kept.
             */
            override fun invokeSuspend(result: Result<Any?>): Any? =
                if (label == 0) {
                    label = 1
                    result.getOrThrow()
                    function(receiver, this)
                } else {
                    // resumed with the final result of the function
                    result.getOrThrow()
                }
        }
    }

}

/**
 * Asks a ContinuationImpl for its intercepted form; any other continuation is returned as it is.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this
