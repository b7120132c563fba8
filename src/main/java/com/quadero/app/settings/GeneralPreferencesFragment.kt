/*
 * Builds the general settings screen from XML and, when NFC is available, ties the app icon switch
 * to the enabled state of the MainActivityAlias component. The switch's initial check comes from
 * PackageManager's current setting for that component. Each toggle writes the opposite setting
 * back without killing the app. The view background is painted light gray once the view exists.
 */
package com.quadero.app.settings

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.quadero.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nfc.NfcUtils

@AndroidEntryPoint
class GeneralPreferencesFragment : Hilt_GeneralPreferencesFragment() {

    @Inject
    lateinit var nfcUtils: NfcUtils

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.general_preferences, rootKey)
        // Change app icon settings
        findPreference<SwitchPreferenceCompat>(
            getString(R.string.setting_app_icon_key)
        )?.let {

            // Without NFC, the switch keeps its XML visibility and gets no listener.
            if (nfcUtils.isNfcAvailable()) {
                it.isVisible = true
                val packageManager = requireContext().packageManager
                val componentName = ComponentName(
                    requireContext().packageName,
                    requireContext().packageName + ".MainActivityAlias"
                )
                val componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName)
                // DEFAULT means the manifest declaration applies, so it counts as checked, just
                // like ENABLED.
                it.isChecked =
                    componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                            componentEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT

                // The listener runs before the new value is stored, so isChecked still holds the
                // old state: turning a checked switch off disables the alias, and turning an
                // unchecked one on enables it.
                it.onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, _ ->
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            if (it.isChecked) PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                            else PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                        // Returning true lets the switch save the new state.
                        true
                    }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.lightGray))
    }
}
