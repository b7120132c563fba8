/*
 * Singleton function passed to the reason fragment's base class; it inflates the list screen
 * binding with the given inflater, parent and attach flag, unchanged.
 */
package com.quadero.maps.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ListScreenBinding as FragmentMapDenunciaPuntoBinding

object MapDenunciaDePuntoMotivoBindingInflater :
    Function3<LayoutInflater, ViewGroup, Boolean, FragmentMapDenunciaPuntoBinding> {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup, p2: Boolean): FragmentMapDenunciaPuntoBinding {
        return FragmentMapDenunciaPuntoBinding.inflate(p0, p1, p2)
    }
}
