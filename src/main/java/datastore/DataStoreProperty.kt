/*
 * A property delegate that builds a store once per delegate instance, on first read. It uses the
 * file name, serializer, migrations and scope given to its constructor, then returns that same
 * cached store on every later read.
 */
package datastore

import Pf.J_2
import android.content.Context
import androidx.datastore.dataStoreFile
import filesystem.m_2
import p2.i_2
import r2.h_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreProperty(
    private val name: String,
    private val serializer: q2.a_2<t2.f_2>,
    private val migrationsProducer: (Context) -> List<p2.d_2<t2.f_2>>,
    private val scope: J_2
) : ReadOnlyProperty<Context, i_2<t2.f_2>> {
    private val lock = Any()

    @Volatile
    private var cachedStore: t2.d_2? = null

    /**
     * Gets the instance of the DataStore.
     *
     * @param thisRef must be an instance of [Context]
     * @param property not used
     */
    override operator fun getValue(thisRef: Context, property: KProperty<*>): i_2<t2.f_2> {
        // Double-checked locking: the volatile read skips the lock once the store exists, and the
        // recheck inside the lock keeps two threads from building two stores.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // The application context is used so the cached store keeps no reference to the
                // calling activity.
                val applicationContext = thisRef.applicationContext
                val migrations = migrationsProducer(applicationContext)
                cachedStore = t2.d_2(
                    t2.d_2(
                        p2.m_2(
                            h_2(m_2.a, t2.e_2 { applicationContext.dataStoreFile(name) }),
                            listOf(p2.e_2(migrations, null)),
                            serializer,
                            scope
                        )
                    )
                )
            }
            checkNotNull(cachedStore)
        }
    }
}
