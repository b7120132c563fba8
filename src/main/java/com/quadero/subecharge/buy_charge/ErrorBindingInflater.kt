/*
 * Adapts the error binding's inflate call into a Function3 for BaseBindingFragment; the shared
 * INFLATER instance holds no state.
 */
package com.quadero.subecharge.buy_charge

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quadero.subecharge.databinding.FragmentAldaDorErrorBinding


class ErrorBindingInflater:
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAldaDorErrorBinding> {
    /**
     * Passes all three arguments to inflate unchanged, so the caller decides whether the view is
     * attached to its parent.
     */
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentAldaDorErrorBinding =
        FragmentAldaDorErrorBinding.inflate(p0,p1,p2)

    companion object {
        val INFLATER = ErrorBindingInflater()
    }
}
