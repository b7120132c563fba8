/*
 * Wraps a DeferredJob as a FutureAdapter future through a DeferredFutureResolver.
 */
package app.futures

import concurrent.FutureAdapter
import deferred.DeferredJob
import resolvers.DeferredFutureResolver

fun <T> DeferredJob<T>.toListenableFuture(): FutureAdapter.AdapterFuture<T> {
    return FutureAdapter.getFuture(DeferredFutureResolver(this))
}
