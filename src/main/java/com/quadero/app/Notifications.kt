/*
 * Turns a cloud message into a system notification. It builds an intent for MainActivity, wraps it
 * in a PendingIntent keyed by the message's feature, and passes it to UiTools with the
 * notification body. If the body is missing, an empty string is shown.
 */
package com.quadero.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.telvania.nssacommons.notifications.NssaCloudMessage

import ui.ModuleTag
import ui.UiTools

class Notifications(private val context: Context) {

    private val uiTools: UiTools = UiTools

    fun createNotification(message: NssaCloudMessage){

        // Only the action and the identifyFeature extra are put on this intent, so that is all
        // MainActivity receives from a tap.
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.action = "OPEN_NOTIFICATION"
        notificationIntent.putExtra("identifyFeature", message.data.identifyFeature)

        // The request code follows the feature, so notifications for different features keep
        // separate PendingIntents and each opens with its own identifyFeature extra.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val requestCode = message.data.identifyFeature.hashCode()
        // With FLAG_UPDATE_CURRENT, a later message for the same feature updates the extras of the
        // existing PendingIntent instead of adding another.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, notificationIntent, flags)

        uiTools.showNotification(
            context = context,
            moduleTag = ModuleTag.APP_MESSAGE,
            message = message.notification?.body ?: "",
            drawPush = true,
            pendingIntent = pendingIntent
        )

    }
}
