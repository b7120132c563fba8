/*
 * An error screen that asks the user to report a map point in the wrong place, built on a shared
 * error-fragment base that inflates its binding. Navigation arguments give a marker type, and the
 * type picks the word set into the message. initGui then wires both buttons to shared listeners,
 * and observeViewModel observes nothing.
 */
package com.quadero.maps.ui

import androidx.navigation.fragment.navArgs
import com.quadero.maps.R
import com.quadero.maps.databinding.FragmentMapDenunciaPuntoErrorBinding
import app.seldadex.BaseErrorFragment
import app.seldadex.DialogButtonClickListener
import app.seldadex.ErrorFragmentArgs
import app.seldadex.ErrorFragmentClickListener

class MapDenunciaDePuntoErrorFragment : BaseErrorFragment<FragmentMapDenunciaPuntoErrorBinding>(
    FragmentMapDenunciaPuntoErrorBinding::inflate
) {

    /**
     * navArgs reads the arguments lazily, so they are parsed only when initGui first reads
     * markerType.
     */
    private val args: ErrorFragmentArgs
            by navArgs()

    override fun initGui() {
        // Marker type 4 selects the feminine word and any other value the masculine one, so type 3
        // gives masculine_into.
        val initWord = if (args.markerType == 4) {
            getString(R.string.feminine_into)
        } else {
            getString(R.string.masculine_into)
        }

        binding.apply {
            // The chosen word fills the format argument of report_point_in_wrong_place.
            frgMessageTv.text = getString(R.string.report_point_in_wrong_place, initWord)
            binding.frgLlSecondaryButton.setOnClickListener(
                DialogButtonClickListener(this@MapDenunciaDePuntoErrorFragment, 0)
            )
            frgLlPrimaryButton.setOnClickListener(
                ErrorFragmentClickListener(this@MapDenunciaDePuntoErrorFragment)
            )
        }
    }

    override fun observeViewModel() {
    }
}
