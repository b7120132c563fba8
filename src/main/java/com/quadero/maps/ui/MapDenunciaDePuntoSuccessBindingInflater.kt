package com.quadero.maps.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadero.maps.databinding.FragmentDenunciaPuntoSuccessBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object handed to the base fragment so it can inflate the success binding; it only
 * forwards its arguments to inflate.
 */
object MapDenunciaDePuntoSuccessBindingInflater :
    FunctionReferenceImpl(3, FragmentDenunciaPuntoSuccessBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quadero/maps/databinding/FragmentDenunciaPuntoSuccessBinding;", 0),
    Function3<LayoutInflater, ViewGroup, Boolean, FragmentDenunciaPuntoSuccessBinding> {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup, p2: Boolean): FragmentDenunciaPuntoSuccessBinding {
        return FragmentDenunciaPuntoSuccessBinding.inflate(p0, p1, p2)
    }
}
