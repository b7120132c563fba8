/*
 * Keeps a started Android service in the foreground with an ongoing notification and runs a
 * polling loop on the IO dispatcher. ServiceLauncher starts it only when a default-preference
 * switch is on, and stops it whatever the switch says. onCreate posts the notification and then
 * launches PollingLoop with this service. runStatusSync sends pending transactions and then runs
 * StatusUpdateLambda inside the data repository's IO context.
 */
package com.quadero.subedigital.status.data.service

import app.logging.Logger2
import app.status.BaseStatusService
import app.status.PollingLoop
import app.status.StatusUpdateLambda
import app.travel.NotificationChannelSpec
import app.travel.ThemeState
import app.user3.EncryptedUserPrefs
import com.quadero.subedigital.R
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import pendingtransaction.PendingTransactionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import draviTra.DraviTraRepository

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import androidx.navigation.NavDeepLinkBuilder

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder

import androidx.preference.PreferenceManager

/**
 * SUBE Digital status service.
 *
 * Runs in the foreground with a status notification, sends pending transactions
 * and refreshes the SUBE Digital data.
 */
class SubeDigitalService : BaseStatusService() {
    /**
     * None of these four is assigned in this class. runStatusSync reads both repositories, so they
     * must be set before it runs, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var subeDigitalDataRepository: DraviTraRepository
    lateinit var transactionRepository: PendingTransactionRepository
    lateinit var subeDigitalUserInfo: SubeDigitalDataStorage
    lateinit var userInfo: EncryptedUserPrefs

    var startCount = ZERO_VALUE
    /**
     * This is the default title that onCreate shows. The titleResId parameter of showNotification
     * shadows this field.
     */
    var titleResId = R.string.sube_digital_app_is_running
    /**
     * Starts true and is cleared only in onDestroy.
     */
    var running = true

    companion object {
        internal const val ZERO_VALUE = 0
    }

    object ServiceLauncher {
        fun start(context: Context) {
            // Starts only when the digital settings' status-service switch is on; a missing key
            // counts as off.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.sube_digital_is_selected), false)
            ) {
                Logger2.verbose("Starting SUBE Digital Service")
                context.startService(Intent(context, SubeDigitalService::class.java))
            }
        }

        /**
         * Unlike start, this does not check the preference, so it ends a running service even when
         * the switch is still on.
         */
        fun stop(context: Context) {
            Logger2.verbose("Stopping SUBE Digital Service")
            context.stopService(Intent(context, SubeDigitalService::class.java))
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger2.verbose("SUBE Digital Service: onCreate")
        // The notification is posted before the loop is launched, so the service is already in the
        // foreground when work begins.
        showNotification(titleResId)
        // The loop syncs every 10 s while the service runs or transactions are pending.
        CoroutineScope(Dispatchers.IO).launch {
            PollingLoop(this@SubeDigitalService)(this)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.verbose("SUBE Digital Service: onStartCommand")
        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // again with a null intent. That is why intent is nullable and not read.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind, so the service runs only through startService.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        Logger2.verbose("SUBE Digital Service: onDestroy")
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        Logger2.verbose("SUBE Digital Service: onTimeout")
        // The system calls onTimeout when a time-limited foreground service type runs out. Here
        // the service responds by stopping itself.
        stopSelf()
    }

    fun showNotification(titleResId: Int) {
        val text = getString(titleResId)
        val themeState = ThemeState.GENERAL_STATUS
        val channelSpec = NotificationChannelSpec.forReminderType(themeState)
        val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.sube_digital_filled)
        val builder = NotificationCompat.Builder(this, channelSpec.channelId)
        val title = channelSpec.channelName
        builder.setContentTitle(title)
        builder.setTicker(title)
        builder.setContentText(text)
        builder.setSmallIcon(R.drawable.sube_digital_filled)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setWhen(0L)
        // Posting again under the same id updates the notification silently instead of alerting
        // again.
        builder.setOnlyAlertOnce(true)
        val deepLinkBuilder = NavDeepLinkBuilder(this)
        // Navigation graph opened from the notification
        deepLinkBuilder.setGraph(2131755012)
        deepLinkBuilder.setDestination(R.id.action_share)
        builder.setContentIntent(deepLinkBuilder.createPendingIntent())
        builder.setOngoing(true)
        // decodeResource returns null when the drawable cannot be decoded into a bitmap, and then
        // no large icon is set. Otherwise the icon is scaled to 128 by 128 pixels without
        // filtering.
        if (largeIcon != null) {
            builder.setLargeIcon(Bitmap.createScaledBitmap(largeIcon, 128, 128, false))
        }
        // This cancels any untagged notification already posted under the same id, so calling
        // again replaces it rather than adding one. Both lookups use the same themeState, so they
        // give the same id.
        NotificationManagerCompat.from(this).cancel(
            null,
            NotificationChannelSpec.forReminderType(themeState).notificationId
        )
        val notificationId = channelSpec.notificationId
        val builtNotification = builder.build()
        // From API 29 the start names the foreground type (the one the manifest declares); older
        // releases use the two-argument startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, builtNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
            return
        }
        startForeground(notificationId, builtNotification)
    }

    suspend fun runStatusSync() {
        transactionRepository.trySendPendingTransactions()
        // The status update runs only after the send attempt has returned.
        subeDigitalDataRepository.runInIoContext {
            StatusUpdateLambda(this@SubeDigitalService)()
        }
    }
}
