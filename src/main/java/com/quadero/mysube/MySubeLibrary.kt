/*
 * Holds the two DAOs process-wide; init must run before either property is read, or lateinit
 * access throws.
 */
package com.quadero.mysube

import com.quadero.mysube.data.local.RemoteKeyDao
import com.quadero.mysube.data.local.TransactionDao

object MySubeLibrary {

    lateinit var transactionDao: TransactionDao
    lateinit var remoteKeyDao: RemoteKeyDao
    fun init(transactionDao: TransactionDao, remoteKeyDao: RemoteKeyDao) {
        this.transactionDao = transactionDao
        this.remoteKeyDao = remoteKeyDao
    }
}
