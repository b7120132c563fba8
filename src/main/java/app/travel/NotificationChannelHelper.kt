package app.travel

import android.app.NotificationManager
import android.os.Build
import app.notifications.ChannelDefaults
import app.notifications.NotificationChannels

object NotificationChannelHelper {
    @JvmStatic
    fun createChannel(
        notificationManager: NotificationManager,
        channelId: String, channelName: String, channelDescription: String,
        notificationId: Int
    ) {
        // Channels exist only from Android O, so on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelApiCheck.run()
            val channel = NotificationChannels.create(notificationId, channelId, channelName)
            channel.description = channelDescription
            ChannelDefaults.configure(channel)
            // Re-creating an existing id keeps settings the user changed; only name and
            // description update.
            notificationManager.createNotificationChannel(channel)
        }
    }

}
