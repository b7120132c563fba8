package app.travel

/**
 * The kinds of notification the digital card shows; NotificationChannelSpec gives each its channel,
 * notification id, timeout and vibration.
 */
enum class ThemeState {
    GENERAL_STATUS,
    TRIP_RESULT,
    ERROR,
    APP_MESSAGE,
    USER_REMINDER
}
