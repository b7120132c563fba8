/*
 * Factory functions that build app-wide helpers from a Context. Each call creates a new instance,
 * so the caller must keep a single database.
 */
package com.quadero.app.di

import android.content.Context

import androidx.room.Room

import com.quadero.app.common.data.SubeDataBase
import com.quadero.app.common.notifications.Notifications

import app.version.SnackbarHelper
import app.version.SystemUtils

object Modules {

    fun providesSystemUtils(
        appContext: Context,
    ) =
        SystemUtils(appContext)

    fun providesNotifications(
        context: Context
    ) = Notifications(context)

    fun provideDb(
        appContext: Context
    ): SubeDataBase = Room.databaseBuilder(
        appContext,
        SubeDataBase::class.java,
        "sube_db"
    )
        .fallbackToDestructiveMigration()
        .build()

    fun providesUiUtils(appContext: Context) =
        SnackbarHelper(appContext)
}
