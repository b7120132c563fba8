/*
 * Collects AutoCloseable resources, either anonymously in a set or under string keys in a map, and
 * keeps both in insertion order. Constructors can seed it with a coroutine scope, stored under a
 * fixed job key, and with extra closeables. While the closed flag is set, new additions are closed
 * at once instead of being stored.
 */
package viewmodel2

import coroutines.CoroutineScope

class CloseableRegistry {
    private val keyedCloseables: MutableMap<String, AutoCloseable?> = LinkedHashMap()
    /**
     * Because this is a set, adding the same closeable twice keeps only one entry.
     */
    private val closeables: MutableSet<AutoCloseable?> = LinkedHashSet()

    @Volatile
    private var closed = false

    constructor()

    constructor(coroutineScope: CoroutineScope) {
        addKeyedCloseable(JOB_KEY, CloseableCoroutineScope(coroutineScope.coroutineContext))
    }

    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    constructor(coroutineScope: CoroutineScope, vararg closeables: AutoCloseable) {
        addKeyedCloseable(JOB_KEY, CloseableCoroutineScope(coroutineScope.coroutineContext))
        this.closeables.addAll(closeables)
    }

    /**
     * Monitor that guards writes to both collections.
     */
    val lock = LockProvider()

    fun addCloseable(closeable: AutoCloseable) {
        // Already closed: the closeable is closed right away instead of being stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    fun addKeyedCloseable(key:String, closeable: AutoCloseable?) {
        // Already closed: the closeable is closed right away instead of being stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }
        val oldCloseable: AutoCloseable?
        synchronized(lock) { oldCloseable = keyedCloseables.put(key, closeable) }
        // The closeable replaced under the same key is closed.
        closeQuietly(oldCloseable)
    }

    companion object {
        private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

        /**
         * A null closeable is ignored. Any exception thrown by close is rethrown wrapped in a
         * RuntimeException.
         */
        private fun closeQuietly(closeable: AutoCloseable?) {
            try {
                if (closeable != null) {
                    closeable.close()
                }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
