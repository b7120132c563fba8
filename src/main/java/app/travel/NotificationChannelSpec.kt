/*
 * Describes how each kind of notification is shown: its channel id and title, the notification id
 * it posts under, an auto-dismiss timeout in seconds and an optional vibration pattern.
 * forReminderType maps each ThemeState to a fixed spec. TripNotifier reads these specs to build,
 * cancel and vibrate notifications.
 */
package app.travel

data class NotificationChannelSpec(
    val channelId: String,
    val channelName: String,
    val notificationId: Int,
    val lightTimeout: Int,
    val vibrate: Boolean,
    val vibratePattern: LongArray?
) {
    /**
     * Named companion, so callers write
     * NotificationChannelSpec.ChannelSpecFactory.forReminderType.
     */
    companion object ChannelSpecFactory {
        fun forReminderType(type: ThemeState): NotificationChannelSpec =
            when (type) {
                // A timeout of 0 means no auto-dismiss, because TripNotifier sets a timeout only
                // when it is positive.
                ThemeState.GENERAL_STATUS -> NotificationChannelSpec(
                    "SUBE_DIGITAL_STATUS_CHANNEL",
                    "SUBE Digital",
                    1,
                    0,
                    false,
                    null
                )
                // TRIP_RESULT and ERROR share this channel and notification id 2, so either one
                // replaces the other on screen. They differ in timeout (60 s against 240 s) and in
                // vibration pattern.
                ThemeState.TRIP_RESULT -> NotificationChannelSpec(
                    "SUBE_DIGITAL_TRIP_RESULT_CHANNEL",
                    "SUBE Digital - Tu viaje",
                    2,
                    60,
                    true,
                    longArrayOf(250)
                )
                ThemeState.ERROR -> NotificationChannelSpec(
                    "SUBE_DIGITAL_TRIP_RESULT_CHANNEL",
                    "SUBE Digital - Tu viaje",
                    2,
                    240,
                    true,
                    longArrayOf(1000, 1000)
                )
                ThemeState.APP_MESSAGE -> NotificationChannelSpec(
                    "SUBE_DIGITAL_APP_MESSAGES_CHANNEL",
                    "SUBE Digital - Mensaje de la App",
                    3,
                    0,
                    false,
                    null
                )
                ThemeState.USER_REMINDER -> NotificationChannelSpec(
                    "SUBE_DIGITAL_USER_REMINDER_CHANNEL",
                    "SUBE Digital - Recordatorio",
                    4,
                    0,
                    false,
                    null
                )
            }
    }
}
