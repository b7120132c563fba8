package notifications

import android.app.NotificationManager
import android.content.Context

/** The system's notification manager, for clearing what the app has posted. */
class NotificationHelper(context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val manager: NotificationManager get() = notificationManager
}
