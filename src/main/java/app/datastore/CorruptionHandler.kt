package app.datastore

import androidx.datastore.core.CorruptionException

// Holds the factory that produces replacement data when stored data is corrupt.
class CorruptionHandler<T>(@JvmField val produceNewData: (CorruptionException) -> T)
