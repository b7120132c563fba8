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

        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.action = "OPEN_NOTIFICATION"
        notificationIntent.putExtra("identifyFeature", message.data.identifyFeature)

        // Request code 0 plus FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent. Each one replaces the identifyFeature extra that earlier notifications
        // will open with.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flags)

        // A missing notification or body reaches the user as the text "null".
        uiTools.showNotification(
            context = context,
            moduleTag = ModuleTag.APP_MESSAGE,
            message = message.notification?.body.toString(),
            drawPush = true,
            pendingIntent = pendingIntent
        )

    }
}
