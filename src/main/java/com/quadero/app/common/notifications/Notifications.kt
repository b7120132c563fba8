/*
 * Turns cloud messages into system notifications and clears them. createNotification passes the
 * message text to TripNotifier as an APP_MESSAGE alert. A tap intent opens MainActivity and
 * carries the message's identifyFeature. clearNotifications goes through NotificationHelper's
 * manager to cancel either one notification or all of them.
 */
package com.quadero.app.common.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.telvania.nssacommons.notifications.NssaCloudMessage
import com.quadero.app.MainActivity

import notifications.NotificationHelper
import app.travel.ThemeState as NotificationType
import app.travel.TripNotifier

class Notifications(private val context: Context) {

    private val uiTools = TripNotifier

    /**
     * Request code 0 and an identical intent mean every call yields the same PendingIntent.
     * FLAG_UPDATE_CURRENT replaces its extras with the newest identifyFeature, and FLAG_IMMUTABLE
     * stops other apps from altering it.
     */
    private fun getContentIntent(identifyFeature: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            this.action = Intent.ACTION_MAIN
            this.putExtra("identifyFeature", identifyFeature)
        }

        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * A null id cancels all of this app's notifications. Any other id cancels only the
     * notification posted with that id and no tag.
     */
    fun clearNotifications(notificationId: Int?) = NotificationHelper(context).manager.let {
        if (notificationId == null) {
            it.cancelAll()
        } else {
            it.cancel(null, notificationId)
        }
    }

    fun createNotification(
        message: NssaCloudMessage
    ) {
        // Tapping the notification opens MainActivity with action MAIN and the message's
        // identifyFeature, which MainActivity.onNewIntent handles.
        uiTools.showNotification(
            context = context,
            reminderType = NotificationType.APP_MESSAGE,
            stringText = message.body?.text?.toString() ?: "",
            alert = true,
            pendingIntent = getContentIntent(message.payload?.identifyFeature ?: "")
        )
    }

    companion object {
        const val ATS_STATUS_CHANNEL = "ATS_STATUS_CHANNEL"
    }
}
