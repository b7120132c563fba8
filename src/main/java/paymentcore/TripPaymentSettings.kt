package paymentcore

import android.content.SharedPreferences
import com.quadero.subedigital.R
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage

/**
 * The digital card's settings that a payment at a validator reads.
 */
class TripPaymentSettings(private val subeDigitalUserInfo: SubeDigitalDataStorage) {

    val preferences: SharedPreferences get() = subeDigitalUserInfo.preferences

    /** The settings' open-station switch: the phone pays with its screen locked. */
    val isLockAllowed: Boolean
        get() = preferences.getBoolean(subeDigitalUserInfo.context.getString(R.string.key_open_station_enabled), false)
}
