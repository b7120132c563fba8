/*
 * Exposes the shared empty PersistentHashMap through a getter read on each access.
 */
package log.format

import w0.PersistentHashMap

object CoreDefaults {

    val EMPTY: w0.PersistentHashMap<*, *>
        get() = PersistentHashMap.EMPTY
}
