/*
 * Fills the status screen from navigation arguments. The message is label_denuncia_success with
 * one of two labels inserted, picked by whether markerType is 4. The title shows nroGestion, and
 * the button's clicks go to DenunciaSuccessClickListener built with this fragment.
 * observeViewModel does nothing here.
 */
package com.quadero.maps.ui

import androidx.navigation.fragment.navArgs
import com.quadero.maps.R
import app.ui.binding.FragmentStatusBinding as FragmentDenunciaPuntoSuccessBinding
import app.seldadex.BaseSuccessFragment
import app.seldadex.MapDenunciaDePuntoSuccessFragmentArgs as DenunciaSuccessArgs
import app.seldadex.DenunciaSuccessClickListener

class MapDenunciaDePuntoSuccessFragment :
    BaseSuccessFragment<FragmentDenunciaPuntoSuccessBinding>(MapDenunciaDePuntoSuccessBindingInflater) {

    private val args: DenunciaSuccessArgs by navArgs()

    override fun initGui() {

        val motiveType = if(args.markerType == 4){
            getString(R.string.label_point_stop)
        }else{
            getString(R.string.label_point_this)
        }
        val message = getString(R.string.label_denuncia_success, motiveType)

        binding.messageView.text = message
        binding.titleView.text = args.nroGestion
        binding.actionButton.setOnClickListener(DenunciaSuccessClickListener(this))
    }

    override fun observeViewModel() {

    }
}
