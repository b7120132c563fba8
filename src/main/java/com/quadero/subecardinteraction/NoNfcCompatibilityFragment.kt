/*
 * Shows why card interaction is unavailable, using the message resource of the NfcCompatibility
 * passed in the arguments, and closes with navigateUp when accepted.
 */
package com.quadero.subecardinteraction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import com.quadero.app.R
import databinding.FragmentNoNfcCompatibilityBinding

class NoNfcCompatibilityFragment : Fragment() {
    private lateinit var binding: FragmentNoNfcCompatibilityBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNoNfcCompatibilityBinding.bind(
            inflater.inflate(R.layout.fragment_no_nfc_compatibility, null, false),
        )

        // The argument is required: the non-null cast throws if "nfcCompatibility" is missing or
        // holds another type, which also covers a null arguments bundle.
        val nfcCompatibility = arguments?.get("nfcCompatibility") as NfcCompatibility
        val messageResId = nfcCompatibility.messageResId
        val messageText = getString(messageResId)
        binding.textView.text = messageText
        binding.accept.setOnClickListener { findNavController().navigateUp() }
        return binding.root
    }
}
