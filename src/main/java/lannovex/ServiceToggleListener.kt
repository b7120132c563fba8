/*
 * Switch listener that stops the service when the switch is being turned off. Otherwise it shows a
 * dialog that handles starting the service.
 */
package lannovex

import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.SwitchPreferenceCompat
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment
import com.quadero.subedigital.status.data.service.SubeDigitalService

class ServiceToggleListener(
    val switchPreference: SwitchPreferenceCompat,
    val fragment: DigitalPreferencesFragment
) : OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Change listeners run before the new value is stored, so the switch still reads checked
        // here when the user is turning it off.
        if (switchPreference.isChecked) {
            SubeDigitalService.ServiceLauncher.stop(fragment.requireContext())
        } else StartingServiceDialog().apply {
            digitalPreferencesViewModel = fragment.viewModel
        }.show(fragment.childFragmentManager, "starting_service_dialog_fragment")
        return true
    }
}
