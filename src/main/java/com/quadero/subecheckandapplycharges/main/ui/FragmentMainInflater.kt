/*
 * Wraps the generated binding's static inflate call in a three-argument function type, so the main
 * screen's layout can be passed wherever such a function is expected.
 */
package com.quadero.subecheckandapplycharges.main.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadero.subecheckandapplycharges.databinding.FragmentMainBinding

class FragmentMainInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, parent, attachToParent)
    }
}
