/*
 * Shows the screen after a benefit transfer finishes and picks its main action from what the
 * device's NFC hardware supports. onViewCreated classifies the device into an NfcCompatibility
 * value, then gives the action button either a card-interaction deep link or a maps deep link with
 * a different subtitle. Both deep links go through navigateToDeepLink, which clears the current
 * graph's entries before navigating, while the accept button only navigates up.
 */
package com.quadero.app.benefits.transfer.ui

import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import com.quadero.app.R
import com.quadero.app.databinding.FragmentTransferBenefitProcessCompletedBinding

class TransferBenefitProcessCompletedFragment : Fragment() {
    lateinit var binding: FragmentTransferBenefitProcessCompletedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransferBenefitProcessCompletedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The branches are checked in order, so a device with no adapter is reported as
        // NO_NFC_ADAPTER even if it lists the "com.nxp.mifare" feature; only a device with both
        // gets NFC_NXP_SUPPORTED.
        val nfcCompatibility = when {
            NfcAdapter.getDefaultAdapter(context) == null -> NfcCompatibility.NO_NFC_ADAPTER
            !context.packageManager.hasSystemFeature("com.nxp.mifare") -> NfcCompatibility.NO_NXP_SUPPORTED
            else -> NfcCompatibility.NFC_NXP_SUPPORTED
        }

        // Every value except NFC_NXP_SUPPORTED falls into the maps branch, so NO_NFC_ADAPTER and
        // NO_NXP_SUPPORTED look the same here.
        when (nfcCompatibility) {
            NfcCompatibility.NFC_NXP_SUPPORTED -> {
                setupActionButton(getString(R.string.transfer_benefit_completed_action_button_apply)) {
                    navigateToDeepLink("android-app://subecardinteraction/sube_card_interaction_main_fragment/1")
                }
            }
            else -> {
                // Only this branch replaces the subtitle; the card branch keeps whatever text the
                // layout provides.
                setupSubTitleTextView(getString(R.string.transfer_benefit_process_completed_subtittle_map))
                setupActionButton(getString(R.string.transfer_benefit_completed_action_button_maps)) {
                    navigateToDeepLink("android-app://maps/sube_maps_fragment")
                }
            }
        }

        binding.acceptTextButtom.setOnClickListener {
            navigateBack()
        }
    }

    /**
     * Sets both label and click behaviour in one place, so the two branches differ only in the
     * text and lambda they pass.
     */
    private fun setupActionButton(text: String, action: () -> Unit) {
        binding.actionButtom.text = text
        binding.actionButtom.setOnClickListener { action() }
    }

    private fun setupSubTitleTextView(text: String) {
        binding.subTitleTextView.text = text
    }

    private fun navigateToDeepLink(url: String) {
        val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(url)).build()

        // Popping up to the graph's own id with inclusive false removes the destinations stacked
        // inside this graph, so going back from the deep-linked screen does not return to this
        // completion screen.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(findNavController().graph.id, false)
            .build()

        findNavController().navigate(request, navOptions)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }
}
