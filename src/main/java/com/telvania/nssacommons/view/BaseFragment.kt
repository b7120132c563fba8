package com.telvania.nssacommons.view

import androidx.fragment.app.Fragment

/** The plain base of the shared screens that need no binding or view model of their own. */
abstract class BaseFragment : Fragment()
