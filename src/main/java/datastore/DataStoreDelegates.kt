package datastore

import Pf.K_2
import Pf.O0_2
import Pf.Z_2

/**
 * Creates a property delegate that keeps one [p2.i_2] instance per application context, with no
 * migrations and its own coroutine scope.
 *
 * @param name The name used for the store.
 * @param corruptionHandler The handler passed on to the store.
 */
fun create(
    name: String,
    corruptionHandler: q2.a_2<t2.f_2>,
): DataStoreProperty =
    DataStoreProperty(
        name = name,
        serializer = corruptionHandler,
        migrationsProducer = EmptyMigrationsProducer,
        scope = K_2.a(Z_2.b + O0_2.a())
    )
