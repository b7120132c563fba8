package com.quadero.maps.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadero.maps.databinding.FragmentMapDenunciaPuntoBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object handed to the base fragment so it can inflate this binding; it only forwards its
 * three arguments to inflate.
 */
object MapDenunciaDePuntoMotivoBindingInflater :
    FunctionReferenceImpl(3, FragmentMapDenunciaPuntoBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quadero/maps/databinding/FragmentMapDenunciaPuntoBinding;", 0),
    Function3<LayoutInflater, ViewGroup, Boolean, FragmentMapDenunciaPuntoBinding> {

    override fun invoke(p0: LayoutInflater, p1: ViewGroup, p2: Boolean): FragmentMapDenunciaPuntoBinding {
        return FragmentMapDenunciaPuntoBinding.inflate(p0, p1, p2)
    }
}
