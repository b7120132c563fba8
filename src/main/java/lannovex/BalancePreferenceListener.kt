package lannovex

import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.SwitchPreferenceCompat
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment

/**
 * The balance notification's switch: the change is kept (the reminder reads it after each trip and
 * on each state update); the balance below which it reminds is the list next to it.
 */
class BalancePreferenceListener(
    val switchPreference: SwitchPreferenceCompat,
    val fragment: DigitalPreferencesFragment
) : OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean = newValue is Boolean
}
