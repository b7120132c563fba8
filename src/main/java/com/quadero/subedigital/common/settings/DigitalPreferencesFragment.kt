/*
 * Builds the SUBE settings screen from XML and attaches listener objects to its switches. It also
 * opens a confirm dialog, then the card-return dialog, from a preference click. After the view
 * exists, it observes the view model's card state to enable or disable the balance-history switch,
 * and shows view-model errors through the injected helper.
 */
package com.quadero.subedigital.common.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.quadero.subedigital.R
import com.quadero.subedigital.common.data.model.SubeDigitalData
import lannovex.BalancePreferenceListener
import lannovex.BaseDigitalPreferencesFragment
import lannovex.ConfirmDialogConfig
import lannovex.DigitalPreferencesDialog
import lannovex.DigitalPreferencesViewModel
import lannovex.PreferenceChangeListener
import lannovex.ServiceToggleListener
import javax.inject.Inject
import extensions.resolveColor
import app.version.SnackbarHelper as UiUtils

class DigitalPreferencesFragment : BaseDigitalPreferencesFragment() {

    /**
     * Scoped to this fragment; the return dialog receives this same instance.
     */
    val viewModel: DigitalPreferencesViewModel by viewModels()
    /**
     * Kept as a field because onCreatePreferences looks it up and the observer in onViewCreated
     * toggles it; it stays null if the XML lacks the key.
     */
    private var switchPreference: SwitchPreferenceCompat? = null

    @Inject
    lateinit var uiUtils: UiUtils

    // Acción de confirmación: muestra el diálogo de devolución de tarjeta
    fun returningCardDialogAction(): () -> Unit = {
        val dialog = DigitalPreferencesDialog()
        dialog.digitalPreferencesViewModel = viewModel
        dialog.show(childFragmentManager, "returning_card_dialog_fragment")
    }

    // Acción de cancelación: no hace nada
    fun noAction(): () -> Unit = {}

    /**
     * Preferences must be loaded from XML before any findPreference call returns them.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.digital_preferences, rootKey)

        val switchPreferenceOpenEnabled = findPreference<SwitchPreferenceCompat>(
            getString(R.string.key_open_station_enabled)
        )
        val listPreference = findPreference<ListPreference>(
            getString(R.string.status__key_balance)
        )

        // At creation, the balance list is shown only while the open-station switch is on, and the
        // summary text matches the switch state.
        switchPreferenceOpenEnabled?.let {
            listPreference?.isVisible = it.isChecked
            val summaryId = if (it.isChecked) {
                R.string.fragment_settings_toggle_summary_enabled
            } else {
                R.string.fragment_settings_toggle_summary_disabled
            }
            it.summary = getString(summaryId)
        }

        switchPreferenceOpenEnabled?.let {
            val listener = PreferenceChangeListener(listPreference, this)
            it.onPreferenceChangeListener = listener
        }

        val switchPreferenceServiceEnabled = findPreference<SwitchPreferenceCompat>(
            getString(R.string.service_enabled_subekey)
        )

        switchPreferenceServiceEnabled?.let {
            val listener = ServiceToggleListener(it, this)
            it.onPreferenceChangeListener = listener
        }

        switchPreference = findPreference(getString(R.string.history_show_subekey))

        switchPreference?.let {
            val listener = BalancePreferenceListener(it, this)
            it.onPreferenceChangeListener = listener
        }

        // Confirming opens the return dialog bound to the view model, cancelling does nothing, and
        // returning true marks the click as handled.
        findPreference<Preference>(getString(R.string.return_card_subekey))?.setOnPreferenceClickListener {
            ConfirmDialogConfig(returningCardDialogAction(), noAction()).show(childFragmentManager, "returning_card_confirm_dialog_fragment")
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is taken from the theme's colorSurface attribute.
        view.setBackgroundColor(view.resolveColor(R.attr.colorSurface))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while
        // switchPreference may outlive it.
        viewModel.subeDigitalData.observe(viewLifecycleOwner) { result ->

            // Solo se habilita cuando los datos de la tarjeta son conocidos y están disponibles
            val isEnabled = !result.isLoading &&
                result.value !is SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable &&
                result.value !is SubeDigitalData.Unknown

            // The switch is enabled and selectable only when loading has finished and the state is
            // neither Unavailable nor Unknown.
            switchPreference?.let {
                it.isEnabled = isEnabled
                it.isSelectable = isEnabled
            }
        }

        // Each error message from the view model is shown anchored to this fragment's root view.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            uiUtils.showError(view, errorMessage!!)
        }
    }

}
