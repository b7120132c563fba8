/*
 * Settings screen for password options: it inflates the preference XML, gives each entry a click
 * handler that opens a recovery screen or a card-password screen, and shows or hides the
 * card-password entry from card status in the activity-scoped view model. onCreatePreferences runs
 * before onViewCreated, so the preferences already exist when the observer first looks them up. A
 * screen-view analytics event is logged on every resume.
 */
package com.quadero.app.settings.passwordsmanagement

import analytics.AnalyticsLogger
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadero.app.R
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import dagger.hilt.android.AndroidEntryPoint
import extensions.resolveColor
import javax.inject.Inject
import nfc.NfcUtils
import app.prefs.SharedPrefsHolder
import app.resource.ResourceStatus

@AndroidEntryPoint
class PasswordsManagementPreferenceFragment : Hilt_PasswordsManagementPreferenceFragment() {

    @Inject
    lateinit var nfcUtils: NfcUtils

    @Inject
    lateinit var userAppInfo: SharedPrefsHolder

    /**
     * activityViewModels gives every fragment in the same activity one shared instance, so the
     * collected card status survives this fragment's recreation.
     */
    private val passwordsManagementViewModel: PasswordsManagementViewModel by activityViewModels()

    private fun observeViewModel() {
        // viewLifecycleOwner removes the observer when the view is destroyed; on re-observe,
        // LiveData delivers the latest status again.
        passwordsManagementViewModel.selbeRenStatus.observe(viewLifecycleOwner) { selbeRenStatus ->
            if (selbeRenStatus.status == ResourceStatus.SUCCESS) {
                // The lookup is null-safe, so a key missing from the XML is silently skipped.
                findPreference<Preference>(getString(R.string.preferences_sube_card_password_key))?.apply {
                    // Shown for users with a card, or without one but registered
                    isVisible = when (val cardStatus = selbeRenStatus.data) {
                        is PhysicalSelbeRenStatus.NoCard -> cardStatus.registered
                        is PhysicalSelbeRenStatus.WithCard -> true
                        else -> false
                    }
                }
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.passwords_management_preferences, rootKey)

        findPreference<Preference>(getString(R.string.preferences_password_nssa_key))?.apply {
            // Returning true marks the click as handled.
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                findNavController().navigate(
                    PasswordsManagementPreferenceFragmentDirections.actionPasswordManagementPreferencesFragmentToNssaPasswordRecoveryFragment()
                )
                true
            }
        }

        findPreference<Preference>(getString(R.string.preferences_sube_card_password_key))?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // The deep link is resolved against the nav graph; a graph without a matching
                // destination makes navigate throw IllegalArgumentException.
                findNavController().navigate(
                    Uri.parse("android-app://mysube/change_sube_password_fragment")
                )
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, including the return from either navigated screen, so one visit can
        // log several screen views.
        AnalyticsLogger.logEvent(bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to this::class.java.simpleName,
            FirebaseAnalytics.Param.SCREEN_CLASS to this::class.java.simpleName,
        ), FirebaseAnalytics.Event.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background comes from a theme attribute, so it follows the active theme.
        view.setBackgroundColor(view.resolveColor(R.attr.settings_root_background))
        // Observation starts here because viewLifecycleOwner is only available once the view
        // exists.
        observeViewModel()
    }
}
