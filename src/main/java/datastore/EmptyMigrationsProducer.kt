/*
 * A migration producer that ignores the context and always returns an empty list.
 */
package datastore

import android.content.Context

internal val EmptyMigrationsProducer: Function1<Context, List<Nothing>> = { emptyList() }
