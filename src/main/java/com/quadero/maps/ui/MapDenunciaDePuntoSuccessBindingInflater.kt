/*
 * Singleton function passed to the success fragment's base class; it inflates the status screen
 * binding with the given inflater, parent and attach flag, unchanged.
 */
package com.quadero.maps.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentStatusBinding as FragmentDenunciaPuntoSuccessBinding

object MapDenunciaDePuntoSuccessBindingInflater :
    Function3<LayoutInflater, ViewGroup, Boolean, FragmentDenunciaPuntoSuccessBinding> {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup, p2: Boolean): FragmentDenunciaPuntoSuccessBinding {
        return FragmentDenunciaPuntoSuccessBinding.inflate(p0, p1, p2)
    }
}
