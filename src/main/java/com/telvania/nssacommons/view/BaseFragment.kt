package com.telvania.nssacommons.view

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The plain base of the shared screens that need no binding or view model of their own. */
abstract class BaseFragment : Fragment() {

    /** Goes back to the screen before this one. */
    fun back() {
        findNavController().navigateUp()
    }
}
