/*
 * Declares the app's Room database, which holds eleven entity tables at schema version 6 and hands
 * out one abstract DAO accessor per data area. Room generates the implementation at build time.
 * Modules.provideDb is what instantiates it, and callers get their DAOs from that instance. Any
 * change to the entity list or to an entity's fields needs a version change. Modules sets
 * destructive fallback, so the tables are dropped and rebuilt when no migration is given.
 */
package com.quadero.app.common.data

import androidx.room.Database
import androidx.room.RoomDatabase

import map.point.Point

import com.quadero.mysube.data.local.RemoteKeyDao
import com.quadero.mysube.data.local.TransactionDao
import com.quadero.mysube.data.model.RemoteKey
import com.quadero.mysube.data.model.Transaction
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import com.quadero.subecharge.db.model.UserActivity
import com.quadero.subedigital.movements.domain.model.LastMovement
import com.quadero.subedigital.movements.domain.model.LineBranchesDetail
import com.quadero.subedigital.movements.domain.model.LineBranchesInfo
import com.quadero.subedigital.movements.domain.model.LocalLastMovement
import com.quadero.subedigital.trippayment.data.model.UDTransaction

import app.storage3.UserActivityDao
import app.storage3.PaymentCardDao
import app.storage3.SelbeRenDao

import app.movements.data.LastMovementDao
import app.movements.data.LineBranchesDao

import trippayment.PendingTransactionDao
import app.data.points.PointDao

/**
 * Version 6 is compared with the version stored on the device. A mismatch without a migration
 * makes Room wipe and recreate every table listed here.
 */
@Database(
    entities = [
        Point::class,
        Transaction::class,
        RemoteKey::class,
        SelbeRen::class,
        PaymentCard::class,
        UserActivity::class,
        LastMovement::class,
        LineBranchesInfo::class,
        LineBranchesDetail::class,
        UDTransaction::class,
        LocalLastMovement::class
    ],
    version = 6
)
/**
 * Abstract so that Room can generate the concrete class. Each accessor returns a DAO bound to this
 * database instance.
 */
abstract class SubeDataBase : RoomDatabase() {

    abstract fun pointDao(): PointDao

    abstract fun transactionDao(): TransactionDao

    abstract fun remoteKeyDao(): RemoteKeyDao

    abstract fun selbeRenDao(): SelbeRenDao

    abstract fun paymentCardDao(): PaymentCardDao

    abstract fun activityDao(): UserActivityDao

    /**
     * Returns the DAO for the LastMovement table despite the accessor's name.
     */
    abstract fun lastTripDao(): LastMovementDao

    /**
     * Returns the DAO for the LineBranches tables.
     */
    abstract fun linesDao(): LineBranchesDao

    abstract fun pendingTransactionsDao(): PendingTransactionDao
}
