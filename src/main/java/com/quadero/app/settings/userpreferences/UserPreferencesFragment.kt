/*
 * Builds the settings screen from a preferences XML resource and wires each entry's click to a
 * navigation call. Most entries navigate through the action factories of
 * UserPreferencesFragmentDirections, and one uses a deep link request. Entries are looked up by
 * keys read from string resources, so an entry missing from the XML gets no listener. Once the
 * view exists, a LiveData from the activity-scoped view model toggles the visibility of the main
 * card selection entry for as long as the view lives.
 */
package com.quadero.app.settings.userpreferences

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserPreferencesFragment : Hilt_UserPreferencesFragment() {

    /**
     * Scoped to the host activity, so this fragment shares the same view model instance with other
     * fragments of that activity.
     */
    private val userPreferencesViewModel: UserPreferencesViewModel by activityViewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before any findPreference call below, since those calls search the hierarchy
        // this line inflates.
        setPreferencesFromResource(R.xml.preferences, rootKey)

        val userProfile = findPreference<Preference>(getString(R.string.user_profile))
        userProfile?.setOnPreferenceClickListener {
            findNavController().navigate(UserPreferencesFragmentDirections.actionPreferencesFragmentToUserProfileFragment())
            // Returning true marks the click as handled.
            true
        }

        val updatePassword = findPreference<Preference>(getString(R.string.update_password))
        updatePassword?.setOnPreferenceClickListener(this::navigateToPasswordManagement)

        val cards = findPreference<Preference>(getString(R.string.cards_list_title))
        cards?.setOnPreferenceClickListener(this::navigateToCardsManagement)

        val creditCard = findPreference<Preference>(getString(R.string.cards_add))
        creditCard?.setOnPreferenceClickListener {
            // Opens the pay card management screen of the charge module through its deep link
            val uri = Uri.parse("android-app://subecharge/buy_charge_paycard_manage_fragment")
            val request = NavDeepLinkRequest(uri, null, null)
            findNavController().navigate(request)
            true
        }

        val mainCardSelection = findPreference<Preference>(getString(R.string.main_card_selection_title))
        mainCardSelection?.setOnPreferenceClickListener {
            // Passes processEnabled as true, which the directions class stores in the argument
            // bundle.
            findNavController().navigate(
                UserPreferencesFragmentDirections.actionUserPreferencesFragmentToMainCardSelectionFragment(
                    true
                )
            )
            true
        }

        val preferencesDeleteAccount = findPreference<Preference>(getString(R.string.preferences_delete_account))
        preferencesDeleteAccount?.setOnPreferenceClickListener {
            findNavController().navigate(UserPreferencesFragmentDirections.actionPreferencesFragmentToAccountDeletionWebBrowserFragment())
            true
        }
    }

    /**
     * Has the click listener's signature so it can be passed as a method reference; the preference
     * argument is not read.
     */
    private fun navigateToCardsManagement(preference: Preference): Boolean {
        findNavController().navigate(UserPreferencesFragmentDirections.actionPreferencesFragmentToCardsManagementFragment())
        return true
    }

    private fun navigateToPasswordManagement(preference: Preference): Boolean {
        findNavController().navigate(UserPreferencesFragmentDirections.actionPreferencesFragmentToPasswordManagementPreferencesFragment())
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )

        // The main card selection entry is only shown when the condition holds
        userPreferencesViewModel.mainCardSelectionCondition.observe(viewLifecycleOwner) { mainCardSelection ->
            val mainCardSelectionPreference = findPreference<Preference>(getString(R.string.main_card_selection_title))
            // The entry is visible only when data is exactly true, so both null and false hide it;
            // each new emission looks the entry up again and re-applies its visibility.
            mainCardSelectionPreference?.isVisible = mainCardSelection.data == true
        }
    }
}
