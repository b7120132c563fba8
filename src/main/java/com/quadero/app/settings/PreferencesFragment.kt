/*
 * Builds the settings screen from an XML preference resource and makes six of its entries open
 * other screens when tapped. Each entry is looked up by a string resource key. If an entry is not
 * in the inflated hierarchy, the safe call leaves it without a listener instead of failing. Five
 * entries navigate through action ids from PreferencesFragmentDirections. The pay card entry uses
 * a URI deep link instead. After the view exists, onViewCreated sets the screen's background
 * colour.
 */
package com.quadero.app.settings

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat.getColor
import androidx.core.net.toUri

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment

import androidx.preference.Preference

import com.quadero.app.R

import dagger.hilt.android.AndroidEntryPoint

import digitalsube.DigitalSubeUtils

import javax.inject.Inject

import nfc.NfcUtils

/**
 * Hilt fills the two lateinit fields by injection; reading either one before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class PreferencesFragment : Hilt_PreferencesFragment() {
    @Inject
    lateinit var nfcUtils: NfcUtils

    @Inject
    lateinit var digitalSubeUtils: DigitalSubeUtils

    /**
     * The resource must be inflated first, because findPreference only searches the hierarchy set
     * here; a non-null rootKey inflates just the sub-screen with that key.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        val userProfilePref =
            findPreference<Preference>(getString(R.string.user_profile_preference_key))
        // Each click resolves the NavController at tap time, so it uses whatever controller
        // currently hosts this fragment.
        userProfilePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            NavHostFragment.findNavController(this@PreferencesFragment).navigate(PreferencesFragmentDirections.actionPreferencesFragmentToUserProfileFragment())
            // Returning true tells the preference framework the click is handled, so no further
            // default handling such as a fragment or intent on the preference runs.
            return@OnPreferenceClickListener true
        }

        val passwordManagePref =
            findPreference<Preference>(getString(R.string.password_management_preference_key))
        passwordManagePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            NavHostFragment.findNavController(this@PreferencesFragment).navigate(PreferencesFragmentDirections.actionPreferencesFragmentToPasswordManagementPreferencesFragment())
            return@OnPreferenceClickListener true
        }

        val cardsManagePref =
            findPreference<Preference>(getString(R.string.cards_management_preference_key))
        cardsManagePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            NavHostFragment.findNavController(this@PreferencesFragment).navigate(PreferencesFragmentDirections.actionPreferencesFragmentToCardsManagementFragment())
            return@OnPreferenceClickListener true
        }

        val paycardsManagePref =
            findPreference<Preference>(getString(R.string.payment_management_preference_key))
        paycardsManagePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            // The pay card screen lives in another navigation graph, so it is reached by deep link
            val request =
                NavDeepLinkRequest.Builder
                    .fromUri("android-app://subecharge/buy_charge_paycard_manage_fragment".toUri())
                    .build()
            // The NavController matches the request URI against the deep links its graph declares;
            // if no destination matches, navigate throws IllegalArgumentException.
            NavHostFragment.findNavController(this@PreferencesFragment).navigate(request)
            return@OnPreferenceClickListener true
        }

        val digitalSubePref =
            findPreference<Preference>(getString(R.string.digital_sube_preference_key))
        digitalSubePref?.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            NavHostFragment.findNavController(this@PreferencesFragment).navigate(PreferencesFragmentDirections.actionPreferencesFragmentToPreferencesFragmentDigital())
            return@OnPreferenceClickListener true
        }

        val generalPrefs =
            findPreference<Preference>(getString(R.string.general_preferences_preference_key))
        generalPrefs?.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            NavHostFragment.findNavController(this@PreferencesFragment).navigate(PreferencesFragmentDirections.actionPreferencesFragmentToGeneralPreferencesFragment())
            return@OnPreferenceClickListener true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so the view it colours is the fully created list
        // view.
        view.setBackgroundColor(
            getColor(
                requireContext(),
                R.color.backgroundGray
            )
        )
    }
}
