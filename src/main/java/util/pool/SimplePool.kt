/*
 * Keeps up to a fixed number of released objects in a stack-like array, so acquire returns the
 * most recently released one, or null when empty.
 */
package util.pool

/**
 * {@link Pools.SimplePool} class of Google's runtime library
 */
internal open class SimplePool<T : Any> : Pool<T> {

    private val elements: Array<Any?>

    private var size: Int = 0

    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxPoolSize)
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements.get(lastPooledIndex) as T
            elements[lastPooledIndex] = null
            --size
            return instance
        }
        return null
    }

    /**
     * Releasing an object already held throws, checked by identity; a full pool refuses the object
     * and returns false, leaving the caller to drop it.
     */
    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < elements.size) {
            elements[size] = instance
            ++size
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                return true
            }
        }
        return false
    }
}
