/*
 * Preference listener that treats the new value as a Boolean, shows or hides the linked list
 * preference to match it, and sets the changed preference's summary to a string chosen by that
 * value.
 */
package lannovex

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import com.quadero.app.R
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment

class PreferenceChangeListener(
    val listPreference: ListPreference?,
    val fragment: DigitalPreferencesFragment
) : OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // The cast throws if the preference delivers anything other than a Boolean.
        val isChecked = newValue as Boolean
        listPreference?.isVisible = isChecked
        val message = if (isChecked) R.string.sesion_iniciada else R.string.sesion_apagada
        preference.summary = fragment.getString(message)
        // Returning true lets the preference keep the new value.
        return true
    }
}
