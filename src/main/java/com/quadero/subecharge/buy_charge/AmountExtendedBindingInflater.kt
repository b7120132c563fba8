/*
 * Wraps the generated binding's inflate call in a Function3, so a base fragment can take it as a
 * constructor argument; INFLATER is one shared instance that holds no state.
 */
package com.quadero.subecharge.buy_charge

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quadero.subecharge.databinding.FragmentAldaDorAmountExtendedBinding


class AmountExtendedBindingInflater:
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAldaDorAmountExtendedBinding> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentAldaDorAmountExtendedBinding =
        FragmentAldaDorAmountExtendedBinding.inflate(p0,p1,p2)

    /**
     * Holds a single instance that every fragment using this binding can reuse.
     */
    companion object {
        val INFLATER = AmountExtendedBindingInflater()
    }
}
