/*
 * Registers a notification channel with the given id, name, description and importance on Android
 * O (API 26) and newer. On older versions the call does nothing, since those releases have no
 * channels.
 */
package app.travel

import android.app.NotificationManager
import android.os.Build
import android.app.NotificationChannel

object NotificationChannelHelper {
    @JvmStatic
    fun createChannel(
        manager: NotificationManager,
        channelId: String, channelName: String, channelDescription: String,
        importance: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            manager.createNotificationChannel(channel)
        }
    }

}
