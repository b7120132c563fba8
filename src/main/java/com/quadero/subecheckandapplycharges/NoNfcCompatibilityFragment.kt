/*
 * Tells the user why NFC can't be used. It reads an NfcCompatibility from the "nfcCompatibility"
 * argument and shows the string resource that value names. Its button gets a
 * NoNfcRetryClickListener built from this fragment and 0.
 */
package com.quadero.subecheckandapplycharges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import nfclisteners.NoNfcRetryClickListener
import viewbinding.NoNfcCompatibilityBinding

class NoNfcCompatibilityFragment : Fragment() {

    lateinit var binding: NoNfcCompatibilityBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NoNfcCompatibilityBinding.inflate(inflater)

        val arguments = arguments

        // The cast to a non-null NfcCompatibility throws if the arguments bundle is missing or
        // lacks this key.
        val compatibility = arguments?.get("nfcCompatibility")
                            as NfcCompatibility

        // messageId is the string resource of the message for that state.
        binding.textView.text = getString(compatibility.messageId)

        binding.button.setOnClickListener(NoNfcRetryClickListener(this, 0))

        return binding.root
    }//end on create view
}
