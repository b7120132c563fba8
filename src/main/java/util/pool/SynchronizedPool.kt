/*
 * Guards the pool's acquire and release with one private lock so threads cannot interleave their
 * array and size updates.
 */
package util.pool

internal class SynchronizedPool<T : Any>(poolSize: Int) : SimplePool<T>(poolSize) {

    private val lock= Any()

    override fun acquire(): T? {
        synchronized(lock){
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock){
            return super.release(instance)
        }
    }
}
