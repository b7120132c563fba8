package balance

import android.content.Context
import android.content.SharedPreferences
import app.travel.TripNotifier
import com.quadero.subedigital.R

/**
 * After a trip, the balance reminder for the balance left on the token: its threshold is the
 * settings' balance, when the balance notification is on.
 */
fun notifyAvailableBalance(availableBalance: Int, preferences: SharedPreferences, context: Context) {
    val threshold = if (preferences.getBoolean(context.getString(2131951687), false)) {
        preferences.getString(context.getString(R.string.status__key_balance), "0")?.toInt()
    } else null
    TripNotifier.notifyReminderIfNeeded(availableBalance, threshold, context)
}
