/*
 * Shows the trip-token status and switches the screen between a loading state and one drawn for
 * each DigitalCardState it observes from the view model. A ConnectivityObserver tied to the view
 * lifecycle calls onConnectivityChanged, which shows or hides the offline text. showState later
 * reads that text's visibility to decide whether manual update may be enabled, so the text is the
 * shared record of connectivity. Each state also picks the action the manual update button runs,
 * and onResume rechecks NFC for the settings button.
 */
package com.quadero.subedigital.status.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.connectivity.ConnectivityObserver
import app.resource.ResourceStatus
import app.travel.TripNotifier
import app.trip.state.DigitalCardState
import app.version.SnackbarHelper
import com.quadero.app.R
import databinding.TripTokenStatusBinding
import nfc.NfcUtils
import tripstatus.DisableButtonLambda
import tripstatus.DraviTraStatusViewModel
import tripstatus.FunctionClickListener
import tripstatus.LogMustCreateCardLambda
import tripstatus.NavigateDraviTraLambda
import tripstatus.NavigateDraviTraPaymentLambda
import tripstatus.OpenNfcSettingsLambda
import tripstatus.ShowDialogDisableButtonLambda
import tripstatus.ShowManualUpdateDialogLambda

/**
 * The trip-token (DraviTra) status tab of the digital card.
 */
class DraviTraStatusFragment : Hilt_DraviTraStatusFragment(), DraviTraStatusFragment.ConnectivityCallback {

    /**
     * Told whether the network is available: once on each resume by ConnectivityObserver, then on
     * each connectivity broadcast by ConnectivityReceiver.
     */
    interface ConnectivityCallback {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    lateinit var uiUtils: SnackbarHelper
    /**
     * Read in onResume, so it must be assigned before the first resume; reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var nfcUtils: NfcUtils

    /**
     * Typed as the general ViewBinding, so every use casts it to TripTokenStatusBinding; it is
     * assigned in onCreateView and read only afterwards.
     */
    lateinit var binding: ViewBinding
    /**
     * Scoped to this fragment; the factory comes from getDefaultViewModelProviderFactory, which
     * the superclass overrides.
     */
    private val viewModel: DraviTraStatusViewModel by viewModels()

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached, because the fragment adds the returned root itself.
        binding = TripTokenStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local cast copy shadows the field, so the lambdas below capture the typed binding
        // of this view.
        val binding = binding as TripTokenStatusBinding
        binding.payButton.setOnClickListener(FunctionClickListener(NavigateDraviTraPaymentLambda(this)))
        binding.qrButton.setOnClickListener(FunctionClickListener(NavigateDraviTraLambda(this)))
        binding.nfcSettingsButton.setOnClickListener(FunctionClickListener(OpenNfcSettingsLambda(this)))
        // Registered on the view lifecycle, so it follows the view rather than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(ConnectivityObserver(requireContext(), this))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A
        // non-loading resource with null data leaves the screen unchanged.
        viewModel.status.observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResourceStatus.LOADING) {
                binding.manualUpdateButton.isEnabled = false
                binding.statusBar.setBlueWarn(getString(R.string.trip_token_status_loading))
            } else {
                resource.data?.let { showState(binding, it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // NFC may have been switched on in the system settings meanwhile
        (binding as TripTokenStatusBinding).nfcSettingsButton.visibility =
            if (nfcUtils.isNfcAvailable() && !nfcUtils.isNfcEnabledOnAdapter()) View.VISIBLE else View.GONE
    }

    /**
     * Offline: offlineText shows and manual update is disabled. Online reverses both.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        val binding = binding as TripTokenStatusBinding
        binding.offlineText.visibility = if (isConnected) View.GONE else View.VISIBLE
        binding.manualUpdateButton.isEnabled = isConnected
    }

    private fun showState(binding: TripTokenStatusBinding, state: DigitalCardState) {
        // Uses the offline text as the connectivity flag: if onConnectivityChanged last reported
        // offline, the button stays disabled even after fresh data arrives.
        binding.manualUpdateButton.isEnabled = binding.offlineText.visibility != View.VISIBLE
        // True for any UsableState, and only then are the pay and QR buttons shown.
        val usable = state is DigitalCardState.MessageState.ActiveState.UsableState
        binding.payButton.visibility = if (usable) View.VISIBLE else View.GONE
        binding.qrButton.visibility = if (usable) View.VISIBLE else View.GONE
        // Hidden before the branches run; the blocked and other message states don't touch it
        // again, so it stays hidden for them.
        binding.statusProgressBar.visibility = View.GONE
        // A valid token is refreshed after a confirm; any other state right away
        val onUpdate: () -> Unit = when (state) {
            is DigitalCardState.MessageState.ActiveState.UsableState.EnabledState -> {
                // Example: an EnabledState shows a green check and fills the bar with
                // percentStatus and the formatted remainingSeconds in white, and its manual update
                // goes through ShowManualUpdateDialogLambda.
                binding.statusBar.setGreenCheck(state.statusMessage)
                binding.statusProgressBar.setStatus(R.drawable.status_linear_vector, state.percentStatus,
                    TripNotifier.formatRemainingTime(state.remainingSeconds), android.R.color.white)
                ShowManualUpdateDialogLambda(this)
            }
            is DigitalCardState.MessageState.ActiveState.UsableState.ThresholdReachedState -> {
                binding.statusBar.setYellowWarn(state.statusMessage)
                binding.statusProgressBar.setStatus(R.drawable.status_threshold_reached_linear_vector, state.percentStatus,
                    TripNotifier.formatRemainingTime(state.remainingSeconds), android.R.color.black)
                ShowDialogDisableButtonLambda(this)
            }
            is DigitalCardState.MessageState.ActiveState.ExpiredState -> {
                binding.statusBar.setRedWarn(state.statusMessage)
                // Expired: the bar is drawn at 0 with an empty label and no text color.
                binding.statusProgressBar.setStatus(R.drawable.status_zero_linear_vector, 0, "", null)
                DisableButtonLambda(this)
            }
            is DigitalCardState.MessageState.BlockedState.WithoutCardState -> {
                LogMustCreateCardLambda()
                binding.statusBar.setBlueWarn(state.statusMessage)
                // A branch's value is its last expression, so this, not the line before, becomes
                // the update action.
                DisableButtonLambda(this)
            }
            is DigitalCardState.MessageState -> {
                // Branches are tested in order, so this general case must stay below the specific
                // ones, or any of them that are MessageState subtypes would land here.
                binding.statusBar.setRedWarn(state.statusMessage)
                DisableButtonLambda(this)
            }
            else -> DisableButtonLambda(this)
        }
        // Replaced on every state, so a click always runs the action of the latest state.
        binding.manualUpdateButton.setOnClickListener(FunctionClickListener(onUpdate))
    }
}
